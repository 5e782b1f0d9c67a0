/*
 * Routes each LiveData change to one of two fragments by the type fixed at construction. Type 0
 * applies a MetaAppInfoEntity to a VideoFragment through applyAppInfo. Any other type passes a
 * Pair to VirtualMyGameListFragment.onGameListChanged.
 */
package com.meta.box.ui.videofeed;

import androidx.lifecycle.Observer;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.virtualspace.mygame.installed.VirtualMyGameListFragment;

public final class VideoListObserver implements Observer {
    // Selects which fragment callback receives the observed value
    public final int type;
    public final Object target;

    /**
     * The target is stored as the given BaseFragment and cast only in onChanged, so a type that
     * does not match the fragment fails there with a ClassCastException.
     */
    public VideoListObserver(BaseFragment baseFragment, int type) {
        this.type = type;
        this.target = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ((VideoFragment) this.target).applyAppInfo((MetaAppInfoEntity) obj);
                return;
            default:
                ((VirtualMyGameListFragment) this.target).onGameListChanged((kotlin.Pair) obj);
                return;
        }
    }
}
