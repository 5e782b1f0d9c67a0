/*
 * Relays a capture layout's record and zoom events to the layout's a_4 listener, skipping each
 * call while a_4 is null. Start and cancel also make the layout's l invisible, and record end
 * calls the layout's c after forwarding.
 */
package app.anim;

import android.view.View;

import com.luck.picture.lib.camera.view.CaptureLayout;

import camera.view.listeners.RecordListener;

public class CaptureLayoutListener implements RecordListener {
    /**
     * a_4 is read from the layout on every event, so a listener set or cleared later takes effect
     * on the next call.
     */
    public final CaptureLayout layout;
    
    public CaptureLayoutListener(CaptureLayout captureLayout) {
        this.layout = captureLayout;
    }
    
    @Override
    public void onZoom(float percentage) {
        if (this.layout.a_4 != null) {
            this.layout.a_4.onZoom(percentage);
        }
    }
    
    @Override
    public void onRecordProgress(long millisecond) {
        if (this.layout.a_4 != null) {
            this.layout.a_4.onRecordProgress(millisecond);
        }
    }
    
    @Override
    public void onRecordStart() {
        if (this.layout.a_4 != null) {
            this.layout.a_4.onRecordStart();
        }
        this.layout.l.setVisibility(View.INVISIBLE);
    }
    
    @Override
    public void onRecordPause() {
        if (this.layout.a_4 != null) {
            this.layout.a_4.onRecordPause();
        }
    }
    
    @Override
    public void onRecordEnd(long millisecond) {
        if (this.layout.a_4 != null) {
            this.layout.a_4.onRecordEnd(millisecond);
        }
        // Runs after a_4 has received the recorded duration, so a_4 sees the end first.
        this.layout.c();
    }
    
    @Override
    public void onRecordCancel() {
        if (this.layout.a_4 != null) {
            this.layout.a_4.onRecordCancel();
        }
        this.layout.l.setVisibility(View.INVISIBLE);
    }
}
