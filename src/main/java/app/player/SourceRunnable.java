/*
 * Runnable that runs one of several unrelated deferred actions, chosen by kind, on a single target
 * whose type that kind expects. Kinds 0 to 5 cover a loading period, a controls layout, a publish
 * screen, a cover video controller, a float ball view and a plain action. Any other kind calls
 * startSync on a download task. A target of the wrong type for its kind throws ClassCastException.
 */
package app.player;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.data.model.video.PlayableWrapper;
import com.meta.box.data.model.video.PlayerContainer;
import com.meta.box.ui.community.post.PublishPostFragment;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.mgs.ball.MgsFloatBallView;
import com.meta.box.ui.mgs.ball.MgsFloatBallView$initMotionBallListener$1;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTask;

import app.ext.ViewExtensions;
import app.functions.Invocable;
import app.log.Logger;
import app.ui.ControlsLayoutManager;
import app.util2.ToastUtils;
import braroria.SharedVideoPlayerController;
import braroria.VideoControllerCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SourceRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Kind is fixed at construction, so each instance always performs the same action each
        // time it runs.
        switch (this.kind) {
            case 0: {
                ProgressivePeriod period = ((ProgressivePeriod) this.target);
                // A released period is skipped, so loading is never requested after release.
                if (!period.released) {
                    Period.Callback callback = period.callback;
                    Objects.requireNonNull(callback);
                    callback.onContinueLoadingRequested(period);
                }
                break;
            }
            case 1: {
                ControlsLayoutManager manager = ((ControlsLayoutManager) this.target);
                manager.showAnimator.start();
                // Showing starts now, and hiding is queued through the manager's delayed-post
                // helper to run 2000 ms later.
                manager.postDelayedAction(manager.hideAction, 2000L);
                break;
            }
            case 2:
                PublishPostFragment.showTipsDelayed(((PublishPostFragment) this.target));
                break;
            case 3: {
                GameDetailCoverVideoPlayerController controller = ((GameDetailCoverVideoPlayerController) this.target);
                Intrinsics.checkNotNullParameter(controller, "this$0");
                PlayableWrapper wrapper = controller.wrapperProvider.invoke();
                // Nothing happens when the provider returns the wrapper that is already active;
                // otherwise the single player view moves from the old container to the new one.
                if (!Intrinsics.areEqual(wrapper, controller.activeWrapper)) {
                    Object[] args = {controller.activeWrapper, wrapper};
                    Logger.Tree tree = Logger.tree;
                    tree.debug("jdoe GameCoverVideoPlayerController#setActivePlayerContainer old:%s new:%s", args);
                    PlayableWrapper previous = controller.activeWrapper;
                    // The old container shows its cover again, and its controller view is unbound
                    // before the switch.
                    if (previous != null) {
                        PlayerContainer previousContainer = previous.getPlayerContainer();
                        ViewExtensions.setVisible(previousContainer.getIvCover(), true, false, 2);
                        previousContainer.getControllerView().unbind();
                    }
                    controller.activeWrapper = wrapper;
                    PlayerContainer playerContainer;
                    if (wrapper != null) {
                        playerContainer = wrapper.getPlayerContainer();
                    } else {
                        playerContainer = null;
                    }
                    ViewGroup vContainer;
                    if (playerContainer != null) {
                        vContainer = playerContainer.getVContainer();
                    } else {
                        vContainer = null;
                    }
                    FrameLayout playerView = controller.playerView;
                    if (playerView == null) {
                        // playerView is a late-initialized property, so reading it before it is
                        // set throws instead of yielding null.
                        Intrinsics.throwUninitializedPropertyAccessException("playerView");
                        throw null;
                    }
                    ViewParent parent = playerView.getParent();
                    ViewGroup group;
                    if (parent instanceof ViewGroup) {
                        group = (ViewGroup) parent;
                    } else {
                        group = null;
                    }
                    // The shared player view can have only one parent, so it is detached from its
                    // current parent before being added as the new container's first child, sized
                    // to match the parent in both directions (-1).
                    if (vContainer != null) {
                        if (group != null) {
                            StyledPlayerView styledView = controller.playerView;
                            if (styledView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerView");
                                throw null;
                            }
                            // removeViewInLayout skips the layout request that removeView makes,
                            // since the addView right after it requests layout anyway.
                            group.removeViewInLayout(styledView);
                        }
                        StyledPlayerView styledView = controller.playerView;
                        if (styledView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerView");
                            throw null;
                        }
                        vContainer.addView(styledView, 0, new ViewGroup.LayoutParams(-1, -1));
                    } else if (group != null) {
                        StyledPlayerView styledView = controller.playerView;
                        if (styledView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerView");
                            throw null;
                        }
                        group.removeView(styledView);
                    }
                    if (playerContainer != null) {
                        VideoControllerCallback controllerView = playerContainer.getControllerView();
                        if (controllerView != null) {
                            controllerView.bind(controller);
                        }
                    }
                    // A null wrapper clears the shared player's media items; otherwise playback is
                    // started again through the controller for the new wrapper.
                    if (wrapper == null) {
                        SharedVideoPlayerController sharedController = controller.sharedController;
                        Objects.requireNonNull(sharedController);
                        tree.trace("SharedVideoPlayerController clearMediaItems");
                        sharedController.player.clearMediaItems();
                    } else {
                        controller.startPlayback(false);
                    }
                }
                break;
            }
            case 4:
                MgsFloatBallView$initMotionBallListener$1.dispatchTransitionCompleted(((MgsFloatBallView) this.target));
                break;
            case 5: {
                Invocable action = ((Invocable) this.target);
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                // The wrapped action runs directly on whichever thread executes this runnable.
                action.invoke();
                break;
            }
            // Any kind outside 0 to 5 lands here and starts the download task.
            default:
                ((DownloadTask) this.target).startSync();
                break;
        }
        return;
    }

    public SourceRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        return;
    }
}
