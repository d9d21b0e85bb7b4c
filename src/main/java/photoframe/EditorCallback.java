/*
 * Called when AdManager's wait closes. If the external editor is installed it opens a system photo
 * picker, whose result comes back to the activity as request code 305. Otherwise it sends the user
 * to the editor's store page.
 */
package photoframe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.promo.AdManager;
import app.promo.AppLauncher;

/**
 * Runs the home screen's external-editor action once the promo list has loaded: the editor's photo
 * picker (result 305) when the editor is installed, else its store page; then re-enables the button.
 */
public final class EditorCallback implements AdManager.Listener {
    public final Activity activity;
    public final View view;

    public EditorCallback(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClosed() {
        if (AppLauncher.isAppInstalled(activity, EditorLauncher.EDITOR_PACKAGE)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            activity.startActivityForResult(Intent.createChooser(intent, "Pick photo using"), 305);
        } else {
            AppLauncher.openStoreLink(activity, EditorLauncher.EDITOR_PACKAGE);
        }
        // Clears the callback so that a later close does not repeat this action, then re-enables
        // the view passed in so its button works again.
        AdManager.setCallback(activity, null);
        view.setEnabled(true);
    }
}
