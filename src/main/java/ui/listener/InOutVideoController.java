/*
 * A cover-video player controller for the in-out game detail page. It keeps the fragment and a
 * non-null GameDetailInOutViewModel next to what the superclass holds. Two constructors differ
 * only in the third argument they pass to the superclass.
 */
package ui.listener;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.data.model.video.PlayableWrapper;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.inout.GameDetailInOutViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public class InOutVideoController extends GameDetailCoverVideoPlayerController {
    public final Fragment fragment;
    public final GameDetailInOutViewModel viewModel;

    /**
     * Passes null to the superclass as the third argument; only the fragment and function0 are
     * handed on.
     */
    public InOutVideoController(Fragment fragment, GameDetailInOutViewModel gameDetailInOutViewModel, kotlin.jvm.functions.Function0 function0, Function1 function1, int i) {
        super(fragment, function0, null);
        // Throws if the view model is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(gameDetailInOutViewModel, "vm");
        this.fragment = fragment;
        this.viewModel = gameDetailInOutViewModel;
    }

    /**
     * Passes the player-view callback function1 through to the superclass.
     */
    public InOutVideoController(Fragment fragment, GameDetailInOutViewModel gameDetailInOutViewModel, kotlin.jvm.functions.Function0<PlayableWrapper> function0, Function1<? super StyledPlayerView, Unit> function1) {
        super(fragment, function0, function1);
        Intrinsics.checkNotNullParameter(gameDetailInOutViewModel, "vm");
        this.fragment = fragment;
        this.viewModel = gameDetailInOutViewModel;
    }
}
