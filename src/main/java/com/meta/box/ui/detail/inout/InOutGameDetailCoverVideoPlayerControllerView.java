/*
 * Decides what a tap on a game-detail cover video does. bindController keeps the bound controller
 * as an InOutVideoController, and toggleControllerVisibility reads its PlayableWrapper and game
 * info to choose a branch. Ad games (when that toggle is on) and metaverse games use the base
 * visibility toggle. Otherwise, when detail video is enabled, the tap logs a click event and then
 * either opens the bridged video feed or toggles playback in place. Taps do nothing until
 * bindController has run, because toggling returns early while controller2 is null.
 */
package com.meta.box.ui.detail.inout;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import com.meta.box.data.model.game.BraroRiaInfoRec;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.video.PlayableWrapper;
import com.meta.box.data.model.video.VideoItem;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView;
import com.meta.box.ui.videofeed.BridgedVideoFragmentArgs;

import kotlin.Pair;

import ui.listener.InOutVideoController;

public class InOutGameDetailCoverVideoPlayerControllerView extends GameDetailCoverVideoPlayerControllerView {

    public InOutVideoController controller2;

    @Override
    public void bindController(GameDetailCoverVideoPlayerController controller) {
        super.bindController(controller);
        // The cast needs the bound controller to be an InOutVideoController; any other type throws
        // ClassCastException after the base class has already bound it.
        controller2 = (InOutVideoController) controller;
    }

    @Override
    public void toggleControllerVisibility() {
        // Returns before binding, and also when no playable is attached, so the tap has no effect.
        if (controller2 == null) return;
        PlayableWrapper playableWrapper = this.controller2.getPlayableWrapper();
        if (playableWrapper == null) return;
        MetaAppInfoEntity gameInfo = playableWrapper.getGameInfo();
        // The ad-game case needs the showVideoForAdGame toggle as well, while a metaverse game
        // takes this branch whatever the toggles say.
        if ((PandoraToggle.INSTANCE.getShowVideoForAdGame() && gameInfo.isAdContentTypeGame()) ||
                 gameInfo.isMetaverseGame()) {
            super.toggleControllerVisibility();
        } else if (PandoraToggle.INSTANCE.isDetailShowVideo()) {
            // The playable source is read here so it can be turned into the feed's VideoItem
            // below.
            BraroRiaInfoRec braroRiaInfoRec = playableWrapper.getPlayerContainer().getPlayableSource();
            EventDescriptor event = EventNames.eventGameDetailCoverVideoClick;
            Pair[] params = new Pair[]{new Pair<>("gameId", gameInfo.getId())};
            EventBuilder eventBuilder = Pandora.INSTANCE.event(event);
            // Copies each key/value pair into the event, here only gameId.
            for (Pair param : params) {
                eventBuilder.put((String) param.getFirst(), param.getSecond());
            }
            eventBuilder.send();
            /*跳转到bridgedVideoFragment*/
            if (PandoraToggle.INSTANCE.isDetailClickToVideoFeed()) {
                ResIdBean mResIdBean;
                mResIdBean = new ResIdBean();
                // Tags the feed visit with fixed category 5601, the game id as text and the
                // package name as extra data.
                mResIdBean.categoryId = 5601;
                mResIdBean.gameId = String.valueOf(gameInfo.getId());
                mResIdBean.paramExtra = gameInfo.getPackageName();
                // The feed is opened with a one-element VideoItem array built from this game's
                // source.
                Bundle bundleArray = new BridgedVideoFragmentArgs(new VideoItem[]{controller2.viewModel.buildVideoItem(braroRiaInfoRec, gameInfo)}, mResIdBean).toBundle();
                Fragment fragment = controller2.fragment;
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                NavController navController = FragmentKt.findNavController(fragment);
                navController.navigate(R.id.bridged_video_fragment, bundleArray);
            }else {
                // With the feed jump turned off, the tap pauses or resumes the cover video without
                // leaving the page.
                controller2.togglePlayback();
            }
        }
    }

    public InOutGameDetailCoverVideoPlayerControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
