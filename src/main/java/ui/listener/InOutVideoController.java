package ui.listener;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.data.model.video.PlayableWrapper;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.inout.GameDetailInOutViewModel;

import mn.n_2;

import xn.l_2;

import yn.i_2;

/**
 * Cover video controller that also keeps the hosting fragment and the in/out view model.
 */
public class InOutVideoController extends GameDetailCoverVideoPlayerController {
    public final Fragment fragment;
    public final GameDetailInOutViewModel viewModel;

    /**
     * This overload ignores function1 and i, and passes null to the superclass in place of the
     * view callback.
     */
    public InOutVideoController(Fragment fragment, GameDetailInOutViewModel gameDetailInOutViewModel, xn.a function0, l_2 function1, int i) {
        i_2.f(gameDetailInOutViewModel, "vm");
        super(fragment, function0, null);
        this.fragment = fragment;
        this.viewModel = gameDetailInOutViewModel;
    }

    public InOutVideoController(Fragment fragment, GameDetailInOutViewModel gameDetailInOutViewModel, xn.a<PlayableWrapper> function0, l_2<? super StyledPlayerView, n_2> function1) {
        i_2.f(gameDetailInOutViewModel, "vm");
        super(fragment, function0, function1);
        this.fragment = fragment;
        this.viewModel = gameDetailInOutViewModel;
    }
}
