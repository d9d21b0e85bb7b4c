/*
 * One click listener shared by several screens, whose action code picks both the behaviour and the
 * type the target is cast to: 0 dismisses an ExitDialog through DialogStyler, 1 bakes a solid
 * border around a BorderDialog photo and hands the result to its callback, and any other value
 * shows a promo for an NE_ResuitActivity.
 */
package app.dialogs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.promo.AdManager;
import com.next.main.NE_ResuitActivity;
import photoframe.DialogStyler;

public final class ActionClickListener3 implements View.OnClickListener {
    public final Object target;  // action'a göre dialog ya da activity
    public final int action;

    public ActionClickListener3(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ExitDialog dialog = (ExitDialog) target;
                DialogStyler.dismiss(dialog);
                break;

            case 1:
                BorderDialog borderDialog = (BorderDialog) target;

                    BorderDialog.BitmapCallback callback = borderDialog.callback;
                    // With no callback set, the click does nothing and the border dialog stays
                    // open.
                    if (callback != null) {
                        // The border is added on both sides of each axis: a 100x80 photo with
                        // borderSize 10 gives a 120x100 bitmap, and drawing the photo at (10,10)
                        // leaves a 10-pixel band of borderColor all round.
                        int newWidth = borderDialog.photo.getWidth() + 2 * borderDialog.borderSize;
                        int newHeight = borderDialog.photo.getHeight() + 2 * borderDialog.borderSize;
                        Bitmap resultBitmap = Bitmap.createBitmap(newWidth, newHeight, borderDialog.photo.getConfig());
                        Canvas canvas = new Canvas(resultBitmap);
                        canvas.drawColor(borderDialog.borderColor);
                        canvas.drawBitmap(borderDialog.photo, borderDialog.borderSize, borderDialog.borderSize, null);
                        // The source photo is recycled before the callback runs, so the callback
                        // has only resultBitmap to work with.
                        if (!borderDialog.photo.isRecycled()) {
                            borderDialog.photo.recycle();
                        }
                        callback.accept(resultBitmap);
                        borderDialog.dismiss();
                    }
                break;

            default:
                NE_ResuitActivity activity = (NE_ResuitActivity) target;
                AdManager.showPromo(activity);
                break;
        }
    }
}
