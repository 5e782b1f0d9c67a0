/*
 * A ViewPager2 adapter whose pages come from a list of fragment factories. The page count is the
 * list size, and list order is page order. createFragment calls the factory at the requested
 * position, so each call yields a newly built fragment.
 */
package com.meta.box.ui.im;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FriendTabStateAdapter extends FragmentStateAdapter {
    private final List<Function0<Fragment>> fragmentCreators;

    public FriendTabStateAdapter(List<? extends Function0<? extends Fragment>> fragmentCreators,
        FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentCreators, "fragmentCreators");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // The given list is stored as-is, not copied, under an unchecked cast to the invariant
        // element type.
        this.fragmentCreators = (List<Function0<Fragment>>)fragmentCreators;
    }

    @Override
    public Fragment createFragment(int position) {
        // A position outside the list makes get throw IndexOutOfBoundsException.
        return this.fragmentCreators.get(position).invoke();
    }

    public final List<Function0<Fragment>> getFragmentCreators() {
        return this.fragmentCreators;
    }

    @Override
    public int getItemCount() {
        return this.fragmentCreators.size();
    }
}
