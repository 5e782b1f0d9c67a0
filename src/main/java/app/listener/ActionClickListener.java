package app.listener;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.luck.picture.lib.camera.CustomCameraView;
import com.meta.box.ad.relive.ReliveImgDialog;
import com.meta.box.ui.archived.all.ArchivedAllDialog;
import com.meta.box.ui.archived.published.ArchivedPublishDialog;
import com.meta.box.ui.community.profile.EditProfileFragment;
import com.meta.box.ui.detail.base.FullScreenGameDetailVideoPlayFragment;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.idcard.IDCardScanFragment;
import com.meta.box.ui.realname.dialog.ConfirmClearRealNameDialog;
import com.meta.box.ui.videofeed.VideoFeedGameCardViewHelper;

import braroria.SharedVideoPlayerController;
import tracks.PlayerTrackSelector;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener. There is no case 2, so action 2 and any value outside 0 to 11 cast target
 * to VideoFeedGameCardViewHelper.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                StyledPlayerControlView.j_2 tracksAdapter = (StyledPlayerControlView.j_2) target;
                PlayerTrackSelector trackSelector = tracksAdapter.this$0$.t0;
                // Without a track selector the click does nothing, and q0 is not dismissed.
                if (trackSelector != null) {
                    PlayerTrackSelector.ParametersBuilder parametersBuilder = trackSelector.getParameters().buildUpon();
                    // Every renderer index in a loses its overrides and is disabled. All changes
                    // go through one setParameters call.
                    int i = 0;
                    while (true) {
                        if (i < tracksAdapter.a.size()) {
                            int rendererIndex = tracksAdapter.a.get(i).intValue();
                            parametersBuilder.clearOverrides(rendererIndex);
                            parametersBuilder.setRendererDisabled(rendererIndex, true);
                            i++;
                        } else {
                            break;
                        }
                    }
                    PlayerTrackSelector trackSelector2 = tracksAdapter.this$0$.t0;
                    // t0 is read again here, and a null value throws before any parameters are
                    // applied.
                    Objects.requireNonNull(trackSelector2);
                    trackSelector2.setParameters(parametersBuilder);
                    tracksAdapter.this$0$.q0.dismiss();
                }
                break;
            }
            case 1: {
                CustomCameraView cameraView = (CustomCameraView) target;
                // From 35 the next click gives 33. Any value below 35 just goes up by one, e.g. 33
                // becomes 34.
                int next = cameraView.a + 1;
                cameraView.a = next;
                if (next > 35) {
                    cameraView.a = 33;
                }
                cameraView.d();
                break;
            }
            case 3: {
                ReliveImgDialog.onViewClick((ReliveImgDialog) target, v);
                break;
            }
            case 4: {
                ArchivedAllDialog.publishClick((ArchivedAllDialog) target, v);
                break;
            }
            case 5: {
                ArchivedPublishDialog.onStartGameClick((ArchivedPublishDialog) target, v);
                break;
            }
            case 6: {
                EditProfileFragment.onCityFinishClick((EditProfileFragment) target, v);
                break;
            }
            case 7: {
                FullScreenGameDetailVideoPlayFragment.onBackClick((FullScreenGameDetailVideoPlayFragment) target, v);
                break;
            }
            case 8: {
                GameDetailCoverVideoPlayerControllerView controllerView = (GameDetailCoverVideoPlayerControllerView) target;
                int defaultState = GameDetailCoverVideoPlayerControllerView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(controllerView, "this$0");
                // Controller and player may each be null, and then nothing plays. Event 1 is
                // reported either way.
                GameDetailCoverVideoPlayerController controller = controllerView.controller;
                if (controller != null) {
                    SharedVideoPlayerController player = controller.player;
                    if (player != null) {
                        player.play();
                    }
                }
                controllerView.reportPlayEvent(1);
                break;
            }
            case 9: {
                MetaVerseFragment.onClearPlazaIdClick((MetaVerseFragment) target, v);
                break;
            }
            case 10: {
                IDCardScanFragment.handleBackClick((IDCardScanFragment) target, v);
                break;
            }
            case 11: {
                ConfirmClearRealNameDialog.onCancelClick((ConfirmClearRealNameDialog) target, v);
                break;
            }
            default: {
                VideoFeedGameCardViewHelper.forwardStartGameClick((VideoFeedGameCardViewHelper) target, v);
                break;
            }
        }
    }

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
