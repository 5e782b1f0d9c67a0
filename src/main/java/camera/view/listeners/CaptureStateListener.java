/*
 * Implements CameraEventListener and only stores the CustomCameraView, which SaveVideoTask reads
 * through this object's cameraView field.
 */
package camera.view.listeners;

import com.luck.picture.lib.camera.CustomCameraView;

import listener.CameraEventListener;

public class CaptureStateListener implements CameraEventListener {
    public final CustomCameraView cameraView;

    public CaptureStateListener(CustomCameraView view) {
        this.cameraView = view;
    }
}
