/*
 * Routes each LiveData change to one of two fragments by the type fixed at construction. Type 0
 * casts the target to VideoFeedFragment and passes a Pair to onVideoListUpdated. Any other type
 * hands a List to SearchRelateFragment.handleRelateWords.
 */
package com.meta.box.ui.videofeed;

import androidx.lifecycle.Observer;

import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.search.SearchRelateFragment;

import java.util.List;

public final class FeedRefreshObserver implements Observer {
    // Selects which fragment callback receives the observed value
    public final int type;
    public final Object target;

    /**
     * The type must match the fragment's real class, because the cast only happens in onChanged
     * and fails there with a ClassCastException.
     */
    public FeedRefreshObserver(BaseFragment baseFragment, int type) {
        this.type = type;
        this.target = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ((VideoFeedFragment) this.target).onVideoListUpdated((kotlin.Pair) obj);
                return;
            default:
                SearchRelateFragment.handleRelateWords((SearchRelateFragment) this.target, (List) obj);
                return;
        }
    }
}
