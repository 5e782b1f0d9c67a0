/*
 * Gives ViewPager2 one RankListFragment for each RankInfo in the mutable data list, passing that
 * entry's rank id and name to the fragment factory. Callers fill the list through getData, and
 * nothing here adds or removes entries.
 */
package com.meta.box.ui.editorschoice.top;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.meta.box.data.model.rank.RankInfo;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RankTabStateAdapter extends FragmentStateAdapter {
    private final ArrayList<RankInfo> data = new ArrayList<>();

    public RankTabStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    @Override
    public Fragment createFragment(int i) {
        // The list is indexed directly, so the position must lie within data or the read throws.
        Object obj = this.data.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
        RankInfo rankInfo = (RankInfo) obj;
        return RankListFragment.Companion.newInstance(rankInfo.getRankId(), rankInfo.getRankName());
    }

    public final ArrayList<RankInfo> getData() {
        return this.data;
    }

    @Override
    public int getItemCount() {
        // Both branches give data.size(), because an empty list already has size 0.
        return getData().isEmpty() ^ true ? this.data.size() : 0;
    }
}
