package app.listener;

import android.view.View;

import com.meta.android.bobtail.ui.view.AdCardView;
import com.meta.android.bobtail.ui.view.BannerAdView;
import com.meta.box.ui.archived.guide.ArchivedBuildListGuideDialog;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView;
import com.meta.box.ui.detail.share.GameDetailShareDialog;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.editor.local.EditorLocalDialog;
import com.meta.box.ui.pswd.AccountPasswordChangeFragment;
import com.meta.box.ui.search.MetaSearchView;

import braroria.SharedVideoPlayerController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener. Any action outside 0 to 8 casts target to MetaSearchView.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                OverflowLayoutHelper helper = (OverflowLayoutHelper) target;
                OverflowLayoutHelper.onControlClick(helper, v);
                break;
            }
            case 1:
                BannerAdView.handleClick((BannerAdView) target, v);
                break;
            case 2:
                AdCardView.onViewClick((AdCardView) target, v);
                break;
            case 3:
                ArchivedBuildListGuideDialog.onCloseClick((ArchivedBuildListGuideDialog) target, v);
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
            case 5:
                GameDetailShareDialog.onCancelClick((GameDetailShareDialog) target, v);
                break;
            case 6:
                MetaVerseFragment.onClearUeViewGameIdClick((MetaVerseFragment) target, v);
                break;
            case 7:
                EditorLocalDialog.onCopyClick((EditorLocalDialog) target, v);
                break;
            case 8:
                AccountPasswordChangeFragment.onNextStepClick((AccountPasswordChangeFragment) target, v);
                break;
            default:
                MetaSearchView.onClearClick((MetaSearchView) target, v);
                break;
        }
    }

    public ViewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
