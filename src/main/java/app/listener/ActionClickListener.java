/*
 * Click listener whose action, fixed at construction, picks the branch and so the type target is
 * cast to. Action 8 treats target as the cover video controller view: it starts its controller's
 * player when both exist, then reports play event 1 either way. Any other action does nothing.
 */
package app.listener;

import android.view.View;

import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView;

import braroria.SharedVideoPlayerController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener: kind 8 plays the cover video. The shrinker's other kinds (ExoPlayer's and
 * PictureSelector's own lambdas, nine screens whose sources keep their click lambdas) are cut.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 8 has a branch; other values fall to the empty default.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 8: {
                GameDetailCoverVideoPlayerControllerView controllerView = (GameDetailCoverVideoPlayerControllerView) target;
                int defaultState = GameDetailCoverVideoPlayerControllerView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(controllerView, "this$0");
                GameDetailCoverVideoPlayerController controller = controllerView.controller;
                // A missing controller or player skips playback only; the event at reportPlayEvent
                // is still sent.
                if (controller != null) {
                    SharedVideoPlayerController player = controller.player;
                    if (player != null) {
                        player.play();
                    }
                }
                controllerView.reportPlayEvent(1);
                break;
            }
            default:
        }
    }

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
