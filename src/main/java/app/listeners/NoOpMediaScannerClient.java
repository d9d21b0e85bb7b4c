/*
 * Media scanner client whose connect and scan-complete callbacks both have empty bodies, so a scan
 * runs with no follow-up on the path or uri.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpMediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public NoOpMediaScannerClient() {
    }

    @Override
    public final void onMediaScannerConnected() {
    }

    @Override
    public final void onScanCompleted(final String path, final Uri uri) {
    }
}
