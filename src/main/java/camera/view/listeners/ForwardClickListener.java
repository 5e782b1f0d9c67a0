/*
 * Forwards CaptureClickListener clicks to the onClick of the camera view's field f; while f is
 * null, a click does nothing.
 */
package camera.view.listeners;

import com.luck.picture.lib.camera.CustomCameraView;

import listener.CaptureClickListener;

public class ForwardClickListener implements CaptureClickListener {
    public final CustomCameraView cameraView;

    public ForwardClickListener(CustomCameraView cameraView1) {
        this.cameraView = cameraView1;
    }

    @Override // listener.CaptureClickListener
    public void onClick() {
        if (this.cameraView.f != null) {
            this.cameraView.f.onClick();
        }
    }
}
