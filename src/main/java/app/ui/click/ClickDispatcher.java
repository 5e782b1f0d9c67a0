package app.ui.click;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.meta.android.bobtail.ui.activity.BobRewardVideoActivity;
import com.meta.android.bobtail.ui.view.AppDownloadDialog;
import com.meta.box.ad.entrance.activity.fragment.BrandVideoFragment;
import com.meta.box.ad.relive.ReliveVideoActivity;
import com.meta.box.ui.aboutus.AboutUsFragment;
import com.meta.box.ui.detail.base.FullScreenGameDetailVideoPlayFragment;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.card.CardGameDetailCoverVideoPlayerControllerView;
import com.meta.box.ui.developer.DevPandoraToggleFragment;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.mgs.view.MgsTabLayout;
import com.meta.box.ui.parental.MetaGameSearchView;
import com.meta.box.ui.pswd.AccountPasswordFindFragment;
import com.meta.box.ui.videofeed.BigTitleClickLambda;
import com.meta.box.ui.videofeed.VideoItemPresenter;

import app.realname.RechargeResultDialog;

import share.VideoShareDialog;

import kotlin.jvm.internal.Intrinsics;

/** Routes a click to the handler selected by {@code kind}, passing {@code target}. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * target must be an instance of the type the matching branch casts to, or the click throws a
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every kind above 13 that is not 14 falls into default, which expects a
        // VideoItemPresenter.
        switch (this.kind) {
            case 0:
                PictureImageGridAdapter.a((PictureImageGridAdapter) this.target, view);
                return;
            case 1:
                BobRewardVideoActivity.handleFeedbackClick((BobRewardVideoActivity) this.target, view);
                return;
            case 2:
                AppDownloadDialog.handleCancelClick((AppDownloadDialog) this.target, view);
                return;
            case 3:
                BrandVideoFragment.onRewardOrCloseClick((BrandVideoFragment) this.target, view);
                return;
            case 4:
                ReliveVideoActivity.onViewClick((ReliveVideoActivity) this.target, view);
                return;
            case 5:
                AboutUsFragment.onDeveloperLongClick((AboutUsFragment) this.target, view);
                return;
            case 6:
                FullScreenGameDetailVideoPlayFragment.onBigPauseClick((FullScreenGameDetailVideoPlayFragment) this.target, view);
                return;
            case 7:
                CardGameDetailCoverVideoPlayerControllerView cardGameDetailCoverVideoPlayerControllerView = (CardGameDetailCoverVideoPlayerControllerView) this.target;
                int defaultValue = CardGameDetailCoverVideoPlayerControllerView.DEFAULT_VALUE;
                // A null target fails here rather than later inside the handler.
                Intrinsics.checkNotNullParameter(cardGameDetailCoverVideoPlayerControllerView, "this$0");
                GameDetailCoverVideoPlayerController gameDetailCoverVideoPlayerController = cardGameDetailCoverVideoPlayerControllerView.controller;
                // With no controller attached the click does nothing.
                if (gameDetailCoverVideoPlayerController != null) {
                    gameDetailCoverVideoPlayerController.togglePlayback();
                    return;
                }
                return;
            case 8:
                DevPandoraToggleFragment.onSearchClicked((DevPandoraToggleFragment) this.target, view);
                return;
            case 9:
                MetaVerseFragment.onLaunchGameByIdClick((MetaVerseFragment) this.target, view);
                return;
            case 10:
                MgsTabLayout.onFloatRoomTabClick((MgsTabLayout) this.target, view);
                return;
            case 11:
                MetaGameSearchView.onClearClick((MetaGameSearchView) this.target, view);
                return;
            case 12:
                AccountPasswordFindFragment.onKefuClick((AccountPasswordFindFragment) this.target, view);
                return;
            case 13:
                RechargeResultDialog rechargeResultDialog = (RechargeResultDialog) this.target;
                Intrinsics.checkNotNullParameter(rechargeResultDialog, "this$0");
                // The dialog removes its own view; nothing else is done on this click.
                rechargeResultDialog.removeView();
                return;
            case 14:
                VideoShareDialog videoShareDialog = (VideoShareDialog) this.target;
                int none = VideoShareDialog.NONE;
                Intrinsics.checkNotNullParameter(videoShareDialog, "this$0");
                // The share dialog closes without further action.
                videoShareDialog.dismiss();
                return;
            default:
                VideoItemPresenter videoItemPresenter = (VideoItemPresenter) this.target;
                Intrinsics.checkNotNullParameter(videoItemPresenter, "this$0");
                // The view lifecycle, not the fragment's, is used, so the work is tied to the
                // view's lifetime.
                LifecycleOwner viewLifecycleOwner = videoItemPresenter.fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "videoFragment.viewLifecycleOwner");
                // launchWhenCreated waits until the view lifecycle is at least CREATED and stops
                // with it once it is destroyed.
                LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenCreated(new BigTitleClickLambda(videoItemPresenter, null));
                return;
        }
    }
}
