/*
 * Shared MediaRecorder error listener that only logs the what and extra codes. It does not stop,
 * reset or release the recorder.
 */
package screenrecord;

import android.media.MediaRecorder;

import logging.Logger2;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public static final RecorderErrorListener INSTANCE = new RecorderErrorListener();

    @Override // android.media.MediaRecorder.OnErrorListener
    public final void onError(MediaRecorder recorder, int what, int extra) {
        Logger2.AppLog.debug("what:" + what + "  extra:" + extra, new Object[0]);
    }
}
