/*
 * Routes an adapter item click to the handler of one of three fragments, chosen by the kind given
 * at construction: 0 for the add-game fragment, 1 for the home fragment, and any other value for
 * the search-result fragment.
 */
package ui.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.community.game.AddGameFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.search.SearchResultFragment;

import listener.ItemClickListener;

public final class FeedItemClickListener implements ItemClickListener {
    public final int kind;
    public final Object fragment;

    public FeedItemClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The fragment is cast only at click time, so a kind that does not match the stored
        // fragment's type fails here with a ClassCastException.
        switch (this.kind) {
            case 0:
                AddGameFragment.onMyPlayGameClick((AddGameFragment) this.fragment, adapter, view, position);
                return;
            case 1:
                HomeFragment.onGameItemClickBridge((HomeFragment) this.fragment, adapter, view, position);
                return;
            default:
                SearchResultFragment.onResultItemClick((SearchResultFragment) this.fragment, adapter, view, position);
                return;
        }
    }
}
