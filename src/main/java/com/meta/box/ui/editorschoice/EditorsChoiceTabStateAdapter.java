/*
 * Backs a ViewPager2 with one page per factory function in the list; the page count is the list
 * size, and each page's fragment is built by invoking the factory at its position.
 */
package com.meta.box.ui.editorschoice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class EditorsChoiceTabStateAdapter extends FragmentStateAdapter {

    /**
     * This holds the list reference that was passed in, so later changes to that list change the
     * page count.
     */
    private final List<Function0<Fragment>> fragmentCreators;

    public EditorsChoiceTabStateAdapter(
            final List<? extends Function0<? extends Fragment>> fragmentCreators,
            FragmentManager fragmentManager,
            Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentCreators = (List<Function0<Fragment>>) fragmentCreators;
    }

    @Override
    public Fragment createFragment(int position) {
        // The factory is invoked on every call, so each call returns a new fragment.
        return this.fragmentCreators.get(position).invoke();
    }

    @Override
    public int getItemCount() {
        return this.fragmentCreators.size();
    }
}
