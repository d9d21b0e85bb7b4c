// Stands in for the system's delete confirmation that MediaStore.createDeleteRequest's PendingIntent opens (API 30+).
package com.next.stubmedia;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Opened by the PendingIntent of MediaProvider's "create_delete_request": the user here always
 * allows, so it deletes the listed images through the media provider and answers RESULT_OK.
 */
public class DeleteRequestActivity extends Activity {
    static final String EXTRA_URIS = "uris";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Uri> uris = getIntent().getParcelableArrayListExtra(EXTRA_URIS);
        for (Uri uri : uris) {
            getContentResolver().delete(uri, null, null);
        }
        // Finishes inside onCreate without showing any screen, so the requester gets RESULT_OK
        // with no user step.
        setResult(RESULT_OK);
        finish();
    }
}
