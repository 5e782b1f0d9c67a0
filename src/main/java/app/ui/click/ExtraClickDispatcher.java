package app.ui.click;

import android.view.View;

import braroria.SharedVideoPlayerController;

import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.camera.view.CaptureLayout;
import com.meta.android.bobtail.ui.view.PrivacyPolicyDialog;
import com.meta.box.ad.entrance.adfree.view.MemberExposureView;
import com.meta.box.ui.auth.LoginConfirmFragment;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView;
import com.meta.box.ui.mgs.view.MgsTabLayout;
import com.meta.box.ui.pswd.AccountPasswordChangeFragment;
import com.meta.box.ui.pswd.AccountPasswordSetFragment;

import app.talnonia.QuitGameDialog;

import app.realname.RechargeWarningDialog;

import capture.CaptureClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/** Routes a click to the handler selected by {@code kind}, passing {@code target}. */
public final class ExtraClickDispatcher implements View.OnClickListener {
    /**
     * target must match the type cast in the branch for this kind, or the click throws a
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ExtraClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 10 and above all reach default and expect a RechargeWarningDialog.
        switch (this.kind) {
            case 0:
                PictureSimpleFragmentAdapter.b((PictureSimpleFragmentAdapter) this.target, view);
                return;
            case 1:
                CaptureClickListener captureListener = ((CaptureLayout) this.target).d;
                // With no capture listener set the click does nothing.
                if (captureListener != null) {
                    captureListener.onClick();
                    return;
                }
                return;
            case 2:
                PrivacyPolicyDialog.handleCloseClick((PrivacyPolicyDialog) this.target, view);
                return;
            case 3:
                // Here target is a callback, not a view; a null callback makes the click a no-op.
                Function1 function1 = (Function1) this.target;
                int stateNone = MemberExposureView.STATE_NONE;
                if (function1 != null) {
                    // The callback always receives true from this click.
                    function1.invoke(Boolean.TRUE);
                    return;
                }
                return;
            case 4:
                LoginConfirmFragment.onLoginClick((LoginConfirmFragment) this.target, view);
                return;
            case 5:
                GameDetailCoverVideoPlayerControllerView gameDetailCoverVideoPlayerControllerView = (GameDetailCoverVideoPlayerControllerView) this.target;
                int defaultState = GameDetailCoverVideoPlayerControllerView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(gameDetailCoverVideoPlayerControllerView, "this$0");
                GameDetailCoverVideoPlayerController gameDetailCoverVideoPlayerController = gameDetailCoverVideoPlayerControllerView.controller;
                // The volume changes only when both a controller and a player exist.
                if (gameDetailCoverVideoPlayerController != null) {
                    SharedVideoPlayerController sharedVideoPlayerController = gameDetailCoverVideoPlayerController.player;
                    if (sharedVideoPlayerController != null) {
                        sharedVideoPlayerController.toggleVolume();
                    }
                }
                // The mute event is reported even when nothing above toggled the volume.
                gameDetailCoverVideoPlayerControllerView.reportMuteEvent(1);
                return;
            case 6:
                QuitGameDialog quitGameDialog = (QuitGameDialog) this.target;
                int defaultMode = QuitGameDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(quitGameDialog, "this$0");
                // The confirm callback runs before the dialog closes; a null callback throws and
                // the dialog stays open.
                quitGameDialog.callback.onConfirm();
                quitGameDialog.dismiss();
                return;
            case 7:
                MgsTabLayout.onExpandFriendTabSecondaryClick((MgsTabLayout) this.target, view);
                return;
            case 8:
                AccountPasswordChangeFragment.onEyesClick((AccountPasswordChangeFragment) this.target, view);
                return;
            case 9:
                AccountPasswordSetFragment.onNextStepClick((AccountPasswordSetFragment) this.target, view);
                return;
            default:
                // A null target fails at the check below rather than inside removeView.
                RechargeWarningDialog rechargeWarningDialog = (RechargeWarningDialog) this.target;
                Intrinsics.checkNotNullParameter(rechargeWarningDialog, "this$0");
                rechargeWarningDialog.removeView();
                return;
        }
    }
}
