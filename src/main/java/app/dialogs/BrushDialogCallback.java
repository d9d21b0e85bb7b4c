/*
 * Opens a brush-size picker when its entry is selected in the paint editor. A plain Dialog, titled
 * from the Brush and Size strings, gets four size buttons. Each button's listener receives this
 * callback and the dialog, so it can reach the editor and close the picker.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageButton;

import app.ads.ActionClickListener;
import com.next.babyphotoframes.R;
import com.next.bean.Sticker;

public final class BrushDialogCallback implements Sticker.StickerListener {

    public final PaintDialog editor;

    public BrushDialogCallback(PaintDialog editor) {
        this.editor = editor;
    }

    // Fırça boyutu seçim dialogunu gösterir
    @Override
    public final void onSelected(Sticker category) {
        Dialog dialog = new Dialog(editor.activity);
        Context context = editor.activity;

        String title = context.getString(R.string.Brush) + " " + context.getString(R.string.Size) + ":";
        dialog.setTitle(title);
        dialog.setContentView(R.layout.dialogne_paintbrush);

        ImageButton btnSmall = (ImageButton) dialog.findViewById(R.id.small_brush);
        // The small button's OptionClickListener with action 0 sets the editor's paint width from
        // the small_size integer resource and then dismisses this dialog.
        btnSmall.setOnClickListener(new OptionClickListener(this, dialog, 0));

        ImageButton btnMedium = (ImageButton) dialog.findViewById(R.id.medium_brush);
        btnMedium.setOnClickListener(new ClickDispatcher(this, 1, dialog));

        ImageButton btnLarge = (ImageButton) dialog.findViewById(R.id.large_brush);
        btnLarge.setOnClickListener(new DialogClickListener(this, dialog, 1));

        ImageButton btnExtraLarge = (ImageButton) dialog.findViewById(R.id.largex_brush);
        btnExtraLarge.setOnClickListener(new ActionClickListener(this, 2, dialog));

        dialog.show();
    }
}
