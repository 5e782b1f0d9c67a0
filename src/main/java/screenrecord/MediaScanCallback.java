/*
 * Client for the shared media scanner connection held in ScreenRecorder.mediaScanner. Once
 * connected, it asks the scanner to scan the recorded file at path as video, and when the scan
 * completes it disconnects that connection.
 */
package screenrecord;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import logging.Logger2;

public final class MediaScanCallback implements MediaScannerConnection.MediaScannerConnectionClient {
    public final String path;

    public MediaScanCallback(String path) {
        this.path = path;
    }

    @Override
    public void onMediaScannerConnected() {
        String path = this.path;
        // With a null path nothing is scanned, and this client never disconnects the connection.
        if (path != null) {
            Logger2.AppLog.debug(new StringBuilder("onMediaScannerConnected: 连接成功 ").append(new File(path).exists()).toString(), new Object[0]);
            MediaScannerConnection mediaScannerConnection = ScreenRecorder.mediaScanner;
            if (mediaScannerConnection != null) {
                mediaScannerConnection.scanFile(this.path, "video/*");
            }
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Logger2.AppLog.debug("onScanCompleted: " + path + ", uri:" + uri, new Object[0]);
        MediaScannerConnection mediaScannerConnection = ScreenRecorder.mediaScanner;
        if (mediaScannerConnection != null) {
            mediaScannerConnection.disconnect();
        }
    }
}
