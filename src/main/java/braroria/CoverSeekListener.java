/*
 * Seek bar listener for the cover video controls on a game detail screen. Touching the bar shows
 * the full controller and cancels the pending auto-hide. Releasing the bar seeks the player to the
 * bar's position and schedules the hide again. Progress changes during a drag do nothing, so the
 * video moves only once, on release.
 */
package braroria;

import android.widget.SeekBar;

import com.meta.box.party.R;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView;

import kotlin.jvm.internal.Intrinsics;

public final class CoverSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final GameDetailCoverVideoPlayerControllerView view;

    public CoverSeekListener(GameDetailCoverVideoPlayerControllerView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        view.getBinding().getRoot().transitionToState(R.id.show_full_controller);
        view.removeCallbacks(view.hideControllerRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // With no controller or no player nothing seeks, but the auto-hide is still scheduled.
        GameDetailCoverVideoPlayerController controller = view.controller;
        if (controller != null) {
            SharedVideoPlayerController videoPlayer = controller.player;
            if (videoPlayer != null) {
                // The bar's progress goes straight to seekTo, which takes milliseconds, so the
                // bar's max must be in the same unit as the video duration.
                long position = seekBar.getProgress();
                videoPlayer.player.seekTo(position);
            }
        }
        view.scheduleAutoHide();
    }

}
