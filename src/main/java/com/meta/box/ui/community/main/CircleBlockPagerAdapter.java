/*
 * Feeds a ViewPager2 with one CircleBlockFragment per CircleBlockTab, building each fragment on
 * demand from the tab at its position and passing that tab in the fragment's arguments.
 */
package com.meta.box.ui.community.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.meta.box.data.model.CircleBlockTab;
import com.meta.box.ui.community.block.CircleBlockFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CircleBlockPagerAdapter extends FragmentStateAdapter {
    private List<CircleBlockTab> items;

    public CircleBlockPagerAdapter(List<CircleBlockTab> items, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.items = items;
    }

    public final List<CircleBlockTab> getItems() {
        return this.items;
    }

    /**
     * Swaps the list reference without any notify call, so the pager reflects the new tabs only
     * after this adapter is notified of the change.
     */
    public final void setItems(List<CircleBlockTab> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public CircleBlockFragment createFragment(int position) {
        CircleBlockFragment fragment = new CircleBlockFragment();
        Bundle bundle = new Bundle();
        // The tab is handed over as a Parcelable under the key blockInfo, and a position outside
        // the list throws from get.
        bundle.putParcelable("blockInfo", this.items.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
