package app.ui.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.meta.android.bobtail.ui.activity.BobFullScreenActivity;
import com.meta.android.bobtail.ui.view.AppDownloadDialog;
import com.meta.android.bobtail.ui.view.EndingPageView;
import com.meta.android.bobtail.ui.view.VideoBottomView;
import com.meta.box.ad.entrance.activity.fragment.BrandVideoFragment;
import com.meta.box.ad.relive.ReliveVideoActivity;
import com.meta.box.data.model.game.BraroRiaInfoRec;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.video.PlayableWrapper;
import com.meta.box.data.model.video.VideoItem;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.aboutus.AboutUsFragment;
import com.meta.box.ui.archived.ArchivedHomeTabFragment;
import com.meta.box.ui.archived.all.ArchivedAllDialog;
import com.meta.box.ui.community.profile.EditProfileFragment;
import com.meta.box.ui.detail.base.FullScreenGameDetailVideoPlayFragment;
import com.meta.box.ui.detail.card.CardGameDetailCoverVideoPlayerControllerView;
import com.meta.box.ui.developer.DemoFragment;
import com.meta.box.ui.developer.DeveloperSelectDialog;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.login.LoginFragment;
import com.meta.box.ui.pswd.AccountPasswordFindFragment;
import com.meta.box.ui.search.SearchHistoryFragment;
import com.meta.box.ui.videofeed.BridgedVideoFragmentArgs;
import com.meta.box.ui.view.PinEntryEditText;

import imagegrid.ImageAdapterCallback;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import kotlin.Pair;

import ui.listener.InOutVideoController;

import kotlin.jvm.internal.Intrinsics;

/** Routes a click to the handler selected by {@code kind}, passing {@code target}. */
public final class ZenleLor implements View.OnClickListener {
    /**
     * target must match the type cast in the branch for this kind, or the click throws a
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ZenleLor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 19 and above all reach default and expect a PinEntryEditText.
        switch (this.kind) {
            case 0:
                // This kind takes an ImageAdapterCallback, not the adapter itself.
                PictureImageGridAdapter.c((ImageAdapterCallback) this.target, view);
                return;
            case 1:
                BobFullScreenActivity.handleSkipClick((BobFullScreenActivity) this.target, view);
                return;
            case 2:
                EndingPageView.handleCloseClick((EndingPageView) this.target, view);
                return;
            case 3:
                VideoBottomView.callOnTipClick((VideoBottomView) this.target, view);
                return;
            case 4:
                AppDownloadDialog.handleCloseClick((AppDownloadDialog) this.target, view);
                return;
            case 5:
                BrandVideoFragment.onPlayClick((BrandVideoFragment) this.target, view);
                return;
            case 6:
                ReliveVideoActivity.onButtonClick((ReliveVideoActivity) this.target, view);
                return;
            case 7:
                AboutUsFragment.onDevEnvClick((AboutUsFragment) this.target, view);
                return;
            case 8:
                ArchivedHomeTabFragment.onViewClick((ArchivedHomeTabFragment) this.target, view);
                return;
            case 9:
                ArchivedAllDialog.cancelClick((ArchivedAllDialog) this.target, view);
                return;
            case 10:
                EditProfileFragment.onTimeCancelClick((EditProfileFragment) this.target, view);
                return;
            case 11:
                FullScreenGameDetailVideoPlayFragment.onMuteClick((FullScreenGameDetailVideoPlayFragment) this.target, view);
                return;
            case 12:
                CardGameDetailCoverVideoPlayerControllerView cardGameDetailCoverVideoPlayerControllerView = (CardGameDetailCoverVideoPlayerControllerView) this.target;
                int defaultValue = CardGameDetailCoverVideoPlayerControllerView.DEFAULT_VALUE;
                // A null target fails here rather than later in the branch.
                Intrinsics.checkNotNullParameter(cardGameDetailCoverVideoPlayerControllerView, "this$0");
                InOutVideoController inOutVideoController = cardGameDetailCoverVideoPlayerControllerView.controller;
                // Without a controller or a playable wrapper the click does nothing, and no event
                // is sent.
                if (inOutVideoController != null) {
                    PlayableWrapper playableWrapper = inOutVideoController.playableWrapper;
                    if (playableWrapper != null) {
                        MetaAppInfoEntity gameInfo = playableWrapper.getGameInfo();
                        BraroRiaInfoRec playableSource = playableWrapper.getPlayerContainer().getPlayableSource();
                        EventNames eventNames = EventNames.instance;
                        // The click is tracked before branching, so it is recorded whether the
                        // click navigates or toggles playback.
                        EventDescriptor event = EventNames.DETAIL_COVER_VIDEO_CLICK;
                        Pair[] params = new Pair[1];
                        Long gameId = gameInfo.getId();
                        params[0] = new Pair<>("gameId", gameId);
                        Intrinsics.checkNotNullParameter(event, "event");
                        EventBuilder eventBuilder = Pandora.instance.track(event);
                        // Each pair becomes one event parameter, with its first value as the key.
                        for (int i = 0; i < 1; i++) {
                            Pair param = params[i];
                            eventBuilder.put((String) param.getFirst(), param.getSecond());
                        }
                        eventBuilder.send();
                        // The toggle chooses between opening the bridged video feed and toggling
                        // playback in place.
                        if (PandoraToggle.INSTANCE.isDetailClickToVideoFeed()) {
                            ResIdBean resIdBean = new ResIdBean();
                            resIdBean.categoryId = 5601;
                            // The game id is stored as a string, while the tracked event keeps the
                            // Long.
                            resIdBean.gameId = String.valueOf(gameInfo.getId());
                            resIdBean.paramExtra = gameInfo.getPackageName();
                            Fragment fragment = inOutVideoController.fragment2;
                            // The feed gets exactly one item, built from the current source and
                            // game.
                            VideoItem videoItem = inOutVideoController.viewModel.buildVideoItem(playableSource, gameInfo);
                            Intrinsics.checkNotNullParameter(fragment, "fragment");
                            Intrinsics.checkNotNullParameter(videoItem, "video");
                            Bundle bundle = new BridgedVideoFragmentArgs(new VideoItem[]{videoItem}, resIdBean).toBundle();
                            // findNavController throws an IllegalStateException if the fragment is
                            // not inside a navigation host.
                            FragmentKt.findNavController(fragment).navigate(R.id.bridged_video_fragment, bundle);
                        } else {
                            inOutVideoController.togglePlayback();
                        }
                    }
                }
                return;
            case 13:
                DemoFragment.hideDallaVel((DemoFragment) this.target, view);
                return;
            case 14:
                DeveloperSelectDialog.onDoneClick((DeveloperSelectDialog) this.target, view);
                return;
            case 15:
                MetaVerseFragment.onStartGameClick((MetaVerseFragment) this.target, view);
                return;
            case 16:
                LoginFragment.onViewClick((LoginFragment) this.target, view);
                return;
            case 17:
                AccountPasswordFindFragment.onBackClick((AccountPasswordFindFragment) this.target, view);
                return;
            case 18:
                SearchHistoryFragment.onClearHistoryClick((SearchHistoryFragment) this.target, view);
                return;
            default:
                PinEntryEditText.onViewClick((PinEntryEditText) this.target, view);
                return;
        }
    }
}
