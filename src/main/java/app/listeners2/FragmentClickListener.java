/*
 * Implements the no-argument callback f_2 by dispatching on an integer kind to one of three static
 * fragment handlers, casting the stored fragment to the class that handler takes.
 */
package app.listeners2;

import com.meta.box.ui.archived.all.ArchivedMyBuildAllFragment;
import com.meta.box.ui.archived.mylike.ArchivedILikeFragment;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.mygame.MyGamePageFragment;

import n3.f_2;

public final class FragmentClickListener implements f_2 {
    public final int kind;
    public final Object fragment;

    public FragmentClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // Kind 0 and kind 1 go to the two archive handlers, and every other value falls to the
        // played-games handler. The stored fragment must be the class its kind implies, or the
        // cast throws ClassCastException.
        switch (kind) {
            case 0:
                ArchivedMyBuildAllFragment.onLoadMore((ArchivedMyBuildAllFragment)fragment);
                return;
            case 1:
                ArchivedILikeFragment.onRetryLoad((ArchivedILikeFragment)fragment);
                return;
            default:
                MyGamePageFragment.loadMorePlayedGames2((MyGamePageFragment)fragment);
                return;
        }
    }
}
