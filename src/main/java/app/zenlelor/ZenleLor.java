/*
 * One click listener type shared by many screens: index selects which handler runs, and target is
 * the screen object that handler receives, cast to the type that index expects. Indexes 0 to 8
 * each map to a fixed handler, and any other value, including negatives, reaches the password
 * visibility handler of RegisterFragment. Pairing an index with a target of a different class
 * throws ClassCastException only when the view is clicked, not when the listener is built.
 */
package app.zenlelor;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.ad.entrance.activity.fragment.BrandVideoFragment;
import com.meta.box.ad.relive.ReliveImgDialog;
import com.meta.box.data.model.video.PlayableWrapper;
import com.meta.box.party.R;
import com.meta.box.ui.archived.all.ArchivedAllDialog;
import com.meta.box.ui.archived.published.ArchivedPublishDialog;
import com.meta.box.ui.community.profile.EditProfileFragment;
import com.meta.box.ui.detail.base.FullScreenGameDetailVideoPlayFragment;
import com.meta.box.ui.detail.base.FullScreenGameDetailVideoPlayFragmentArgs;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView;
import com.meta.box.ui.detail.sharev2.GameDetailShareBitmapDialog;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.register.RegisterFragment;

public final class ZenleLor implements View.OnClickListener {

    /**
     * Fixed at construction; chooses the switch case in onClick.
     */
    public final int index;
    /**
     * Untyped so one class can serve every case; each case casts it.
     */
    public final Object target;


    public ZenleLor(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BrandVideoFragment.onToWebClick((BrandVideoFragment) this.target, view);
                return;
            case 1:
                ReliveImgDialog.onViewClick((ReliveImgDialog) this.target, view);
                return;
            case 2:
                ArchivedAllDialog.deleteClick((ArchivedAllDialog) this.target, view);
                return;
            case 3:
                ArchivedPublishDialog.onDeleteClick((ArchivedPublishDialog) this.target, view);
                return;
            case 4:
                EditProfileFragment.onCityCancelClick((EditProfileFragment) this.target, view);
                return;
            case 5:
                FullScreenGameDetailVideoPlayFragment.onFullScreenClick((FullScreenGameDetailVideoPlayFragment) this.target, view);
                return;
            case 6: {
                // Unlike the other cases, this branch navigates inline instead of delegating to a
                // static handler, and it ignores the clicked view.
                GameDetailCoverVideoPlayerControllerView controllerView = (GameDetailCoverVideoPlayerControllerView) this.target;
                GameDetailCoverVideoPlayerController controller = controllerView.controller;
                // A missing controller or playable wrapper makes the click do nothing.
                if (controller != null) {
                    PlayableWrapper playableWrapper = controller.playableWrapper;
                    if (playableWrapper != null) {
                        // Passes 6 as the full-screen fragment's argument when the playable source
                        // is horizontal, and 7 otherwise.
                        int orientation = playableWrapper.getPlayerContainer().getPlayableSource().isHor() ? 6 : 7;
                        Fragment fragment = controller.fragment;
                        // Navigation goes through the controller's fragment, so that fragment must
                        // be hosted under a NavController or findNavController throws
                        // IllegalStateException.
                        FragmentKt.findNavController(fragment)
                                .navigate(R.id.game_detail_full_screen_video_play_fragment,
                                        new FullScreenGameDetailVideoPlayFragmentArgs(orientation).toBundle());
                    }
                }
                return;
            }
            case 7:
                GameDetailShareBitmapDialog.onCloseClicked((GameDetailShareBitmapDialog) this.target, view);
                return;
            case 8:
                ConversationFragment.onViewClick((ConversationFragment) this.target, view);
                return;
            // Reached for index 9 and for any value outside 0 to 8.
            default:
                RegisterFragment.onPasswordVisibilityClick((RegisterFragment) this.target, view);
                return;
        }
    }
}
