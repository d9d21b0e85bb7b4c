/*
 * Click handler whose kind chooses one of four close or menu actions. Kind 0 dismisses a color
 * picker, kind 1 dismisses a sticker category dialog, and kind 2 opens a multi-choice activity's
 * menu anchored on the clicked view. Any other kind finishes the crop activity. The target must
 * have the type that the chosen branch casts to.
 */
package app.dialogs;

import android.view.View;

import com.next.main.MultiChoiceActivity;
import com.next.main.NE_CropActivity;

public final class DismissClickListener2 implements View.OnClickListener {
    public final int  kind;

    public final Object  target;

    public DismissClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ColorPickerDialog colorDialog = (ColorPickerDialog)this.target;
                colorDialog.dismiss();
                break;
            case 1:
                StickerCategoryDialog stickerDialog = (StickerCategoryDialog)this.target;
                stickerDialog.dismiss();
                break;
            case 2:
                MultiChoiceActivity multiChoiceActivity = (MultiChoiceActivity)this.target;
                multiChoiceActivity.showMenu(view);
                break;
            // Every kind not matched above ends the crop screen.
            default:
                NE_CropActivity cropActivity = (NE_CropActivity)this.target;
                cropActivity.finish();
        }
    }
}
