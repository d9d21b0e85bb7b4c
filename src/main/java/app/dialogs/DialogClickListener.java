/*
 * Click handler for two dialogs, chosen by kind. Kind 0 validates and saves a folder name, using
 * the error TextView passed as extra. Any other kind sets the paint dialog's brush width to the
 * large size from integer resources and dismisses the dialog passed as extra.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.next.babyphotoframes.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int  kind;

    public final KeyEvent.Callback  extra;

    public final Object  target;

    public DialogClickListener(Object target, KeyEvent.Callback extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FolderNameDialog.saveFolderName((FolderNameDialog)this.target, (TextView)this.extra);
                break;
            default:
                BrushDialogCallback callback = (BrushDialogCallback)this.target;
                Dialog dialog = (Dialog)this.extra;
                PaintDialog paintDialog = callback.editor;
                // The width comes from the R.integer.large_size resource and is applied in dp
                // units.
                paintDialog.drawingView.setPaintWidthDp(paintDialog.activity.getResources().getInteger(R.integer.large_size));
                dialog.dismiss();
        }
    }
}
