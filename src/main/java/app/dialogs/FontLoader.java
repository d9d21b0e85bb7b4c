/*
 * Runnable that lists the "fonts" asset folder, skips names containing "tahoma", prefixes each
 * remaining name with "fonts/" and sorts them by file name. It then uses the handler to append
 * them to the dialog's fontFiles and run a MainThreadTask of kind 1.
 */
package app.dialogs;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import tasks.MainThreadTask;

public final class FontLoader implements Runnable {
    public final FontPickerDialog owner;

    public final Handler  handler;

    @Override
    public final void run() {

        FontPickerDialog dialog = this.owner;
        String[] fileNames;
        try {
            fileNames = dialog.activity.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
            // A failed listing falls back to an empty array. The dialog still gets its refresh,
            // just with no fonts added.
            fileNames = new String[0];
        }
        ArrayList files = new ArrayList();

        int count;
      count = fileNames.length;
        for(int index = 0; index < count; ++index) {
            String fileName = fileNames[index];
            if (!fileName.contains("tahoma")) {
                files.add("fonts/" + fileName);
            }
        }

        // The list is filled and sorted on this thread and handed to fontFiles on the UI thread,
        // where the grid reads it, just before the refresh.
        Collections.sort(files,new FontNameComparator(dialog));
        MainThreadTask task = new MainThreadTask(1, dialog);
        this.handler.post(() -> {
            dialog.fontFiles.addAll(files);
            task.run();
        });

    }

    public FontLoader(FontPickerDialog owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

}
