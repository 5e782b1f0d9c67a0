package app.listener;

import android.view.View;

import com.meta.android.bobtail.ui.view.BannerAdView;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView;

import braroria.SharedVideoPlayerController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener: kind 1 a banner ad's click, kind 4 the cover video's play toggle. The
 * shrinker's other kinds (overflow layout, ad card, five screens and the search view) are cut: their
 * targets exist nowhere or keep their own click lambdas.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 1:
                BannerAdView.handleClick((BannerAdView) target, v);
                break;
            case 4:
                // Playback toggles only when both the controller and the player exist. Event 0 is
                // reported and auto-hide is rescheduled even when they do not exist.
                GameDetailCoverVideoPlayerControllerView controllerView1 = (GameDetailCoverVideoPlayerControllerView) target;
                int defaultState = GameDetailCoverVideoPlayerControllerView.DEFAULT_STATE;
                // A null target fails at this check, before any field is read.
                Intrinsics.checkNotNullParameter(controllerView1, "this$0");
                GameDetailCoverVideoPlayerController controller = controllerView1.controller;
                if (controller != null) {
                    SharedVideoPlayerController player = controller.player;
                    if (player != null) {
                        player.togglePlaybackState();
                    }
                }
                controllerView1.reportPlayEvent(0);
                controllerView1.scheduleAutoHide();
                break;
            default:
        }
    }

    public ViewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
