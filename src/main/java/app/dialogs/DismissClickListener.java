/*
 * Click listener whose kind chooses the action. Kind 0 opens a store link for a fixed package
 * using an AdDialog's activity, kind 1 dismisses the dialog, and any other value dismisses it as a
 * SettingsDialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.promo.AppLauncher;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
          switch (this.kind)
          {
              case 0:
                  AdDialog adDialog = (AdDialog)this.dialog;
                  AppLauncher.openStoreLink(adDialog.activity, "com.example.photoeditor");
                  break;
              case 1:
                 this.dialog.dismiss();
                  break;
              default:
                  // For kinds other than 0 and 1, the cast requires the dialog to be a
                  // SettingsDialog.
                  SettingsDialog settingsDialog=(SettingsDialog)this.dialog;
                  settingsDialog.dismiss();
                  break;
          }
    }

    public DismissClickListener(Dialog dialog,int type) {
        this.kind=type;
        this.dialog = dialog;
    }

}
