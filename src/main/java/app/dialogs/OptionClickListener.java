/*
 * Click listener whose action code sets how the target and view are cast. 0 treats them as
 * BrushDialogCallback and the brush dialog. Any other value treats them as TextEditDialog and the
 * Button that opens the font-size picker.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.next.babyphotoframes.R;

import java.util.ArrayList;

public final class OptionClickListener implements View.OnClickListener {

    public final KeyEvent.Callback view;
    public final Object target;
    public final int action;

    public OptionClickListener(Object target, KeyEvent.Callback view, int action) {
        this.action = action;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0: {
                BrushDialogCallback callback = (BrushDialogCallback) target;

                    Dialog dialog = (Dialog) view;
                    PaintDialog editor = callback.editor;
                    // The setter takes dp, so the small_size resource value is read as dp; the
                    // picker closes only after the width is set.
                    editor.drawingView.setPaintWidthDp(editor.activity.getResources().getInteger(R.integer.small_size));
                    dialog.dismiss();
                    break;
                }
            default:
                    TextEditDialog textDialog = (TextEditDialog) target;

                    Button button = (Button) view;
                    ArrayList list = new ArrayList();
                    list.add("12");
                    list.add("14");
                    list.add("16");
                    list.add("18");
                    list.add("20");
                    list.add("25");
                    list.add("30");
                    list.add("45");
                    list.add("60");
                    list.add("72");
                    list.add("85");
                    list.add("100");

                    // The picker is built once and then reused, so the list, listener and button
                    // given on the first click stay with it, and later clicks only refresh the
                    // selection.
                    if (textDialog.fontPicker == null) {
                        FontSizeSelectListener listener = new FontSizeSelectListener(textDialog, list, button);
                        Activity activity = textDialog.activity;
                        textDialog.fontPicker = new FontDialog(activity, list, listener);
                    }

                    // Mevcut yazı boyutunu seçili göster
                    textDialog.fontPicker.selectedIndex = list.indexOf(String.valueOf(textDialog.textSize));

                    textDialog.fontPicker.show();
                    break;

        }
    }
}
