/*
 * Handles two clicks selected by kind. Kind 14 forwards the click to the developer select dialog,
 * and any other kind treats target as the card detail cover video view. For that view it logs a
 * cover-video click event carrying the game id. It then either opens the bridged video feed page
 * with the current video or toggles playback in place, depending on a remote toggle. Nothing
 * happens while the view has no controller or the controller has no playable wrapper.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.model.game.BraroRiaInfoRec;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.video.PlayableWrapper;
import com.meta.box.data.model.video.VideoItem;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.detail.card.CardGameDetailCoverVideoPlayerControllerView;
import com.meta.box.ui.developer.DeveloperSelectDialog;
import com.meta.box.ui.videofeed.BridgedVideoFragmentArgs;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import kotlin.Pair;

import ui.listener.InOutVideoController;

import kotlin.jvm.internal.Intrinsics;

/** The card detail page's cover-video click (kind 12) and the developer select dialog's done (14). */
public final class ZenleLor implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ZenleLor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only 14 is checked, so any other value falls through to the cover-video path and its
        // cast.
        if (this.kind == 14) {
            DeveloperSelectDialog.dispatchDoneClick((DeveloperSelectDialog) this.target, view);
            return;
        }
        CardGameDetailCoverVideoPlayerControllerView cardGameDetailCoverVideoPlayerControllerView = (CardGameDetailCoverVideoPlayerControllerView) this.target;
        int defaultValue = CardGameDetailCoverVideoPlayerControllerView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(cardGameDetailCoverVideoPlayerControllerView, "this$0");
        InOutVideoController inOutVideoController = cardGameDetailCoverVideoPlayerControllerView.controller;
        if (inOutVideoController != null) {
            PlayableWrapper playableWrapper = inOutVideoController.getPlayableWrapper();
            if (playableWrapper != null) {
                MetaAppInfoEntity gameInfo = playableWrapper.getGameInfo();
                BraroRiaInfoRec playableSource = playableWrapper.getPlayerContainer().getPlayableSource();
                EventNames eventNames = EventNames.instance;
                EventDescriptor event = EventNames.eventGameDetailCoverVideoClick;
                Pair[] params = new Pair[1];
                Long gameId = gameInfo.getId();
                params[0] = new Pair<>("gameId", gameId);
                Intrinsics.checkNotNullParameter(event, "event");
                // The event builder comes from the shared Pandora tracker; each pair's first item
                // is the parameter key and its second the value.
                EventBuilder eventBuilder = Pandora.instance.track(event);
                // The loop bound matches the one-element params array, so adding a parameter means
                // growing both.
                for (int i = 0; i < 1; i++) {
                    Pair param = params[i];
                    eventBuilder.put((String) param.getFirst(), param.getSecond());
                }
                eventBuilder.send();
                // When the toggle is on, the click leaves the page for the video feed instead of
                // pausing or resuming the cover video.
                if (PandoraToggle.INSTANCE.isDetailClickToVideoFeed()) {
                    // Category 5601, the game id as text and the package name go into the resource
                    // id passed to the feed.
                    ResIdBean resIdBean = new ResIdBean();
                    resIdBean.categoryId = 5601;
                    resIdBean.gameId = String.valueOf(gameInfo.getId());
                    resIdBean.paramExtra = gameInfo.getPackageName();
                    Fragment fragment = inOutVideoController.fragment;
                    VideoItem videoItem = inOutVideoController.viewModel.buildVideoItem(playableSource, gameInfo);
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    Intrinsics.checkNotNullParameter(videoItem, "video");
                    // The feed receives a one-item array built from the current playable source
                    // and game info, and navigation goes through the fragment's NavController.
                    Bundle bundle = new BridgedVideoFragmentArgs(new VideoItem[]{videoItem}, resIdBean).toBundle();
                    FragmentKt.findNavController(fragment).navigate(R.id.bridged_video_fragment, bundle);
                } else {
                    inOutVideoController.togglePlayback();
                }
            }
        }
    }
}
