/*
 * Toggles the camera view's selector between the default back and front cameras, switching only
 * when the target camera is reported present; any other selector is left unchanged.
 */
package camera.view.listeners;

import android.view.View;

import androidx.camera.core.CameraSelector;

import com.luck.picture.lib.camera.CustomCameraView;

public class SwitchCameraClickListener implements View.OnClickListener {
    public final CustomCameraView cameraView;

    public SwitchCameraClickListener(CustomCameraView cameraView1) {
        this.cameraView = cameraView1;
    }

    @Override
    public void onClick(View view) {
        CustomCameraView customCameraView = this.cameraView;
        if (customCameraView.d.getCameraSelector() == CameraSelector.DEFAULT_BACK_CAMERA) {
            if (customCameraView.d.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                customCameraView.d.setCameraSelector(CameraSelector.DEFAULT_FRONT_CAMERA);
                // This return is needed: without it, the next check would see the front selector
                // just set and switch straight back to the back camera.
                return;
            }
        }
        if (customCameraView.d.getCameraSelector() == CameraSelector.DEFAULT_FRONT_CAMERA) {
            if (customCameraView.d.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                customCameraView.d.setCameraSelector(CameraSelector.DEFAULT_BACK_CAMERA);
            }
        }
    }
}
