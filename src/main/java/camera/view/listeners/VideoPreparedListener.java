/*
 * Starts the prepared video and resizes the view m so that, at m's current width, its height
 * matches the video's proportions.
 */
package camera.view.listeners;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.luck.picture.lib.camera.CustomCameraView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final CustomCameraView cameraView;

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        // fit the preview height to the video's aspect ratio
        float ratio = mediaPlayer.getVideoWidth() * 1.0F / mediaPlayer.getVideoHeight();
        int width = cameraView.m.getWidth();
        ViewGroup.LayoutParams layoutParams = cameraView.m.getLayoutParams();
        // For example, a 1280 by 720 video gives a ratio of 1.777..., so a width of 1080 yields
        // 607.5, truncated to a height of 607.
        layoutParams.height = (int) (width / ratio);
        cameraView.m.setLayoutParams(layoutParams);
    }

    public VideoPreparedListener(CustomCameraView customCameraView) {
        this.cameraView = customCameraView;
    }
}
