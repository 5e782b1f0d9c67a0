/*
 * Turns the n3.f_2 callback a() into a load-more call on one of two fragment types, chosen by the
 * int given at construction.
 */
package ui.action;

import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.gameassistant.recommend.RecommendGameFragment;
import com.meta.box.ui.videofeed.VideoFeedFragment;

import n3.f_2;

public final class FragmentActionListener implements f_2 {
    public final Object fragment;
    public final int kind;

    // kind selects which fragment the callback is forwarded to.
    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                // The stored fragment is cast, so a kind of 0 paired with another fragment type
                // throws ClassCastException.
                RecommendGameFragment.loadMoreFromAdapter((RecommendGameFragment) this.fragment);
                break;
            // Every kind other than 0 lands here, not only 1.
            default:
                VideoFeedFragment.onLoadMoreRequested((VideoFeedFragment) this.fragment);
                break;
        }
    }

    public FragmentActionListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }
}
