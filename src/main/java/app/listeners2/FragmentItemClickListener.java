/*
 * Bridges the item-click callback d_2, with its adapter, view and position, to one of two static
 * fragment handlers chosen by kind.
 */
package app.listeners2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.archived.all.ArchivedMyBuildAllFragment;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.gameassistant.main.BaseMenuMainFragment;

import n3.d_2;

public final class FragmentItemClickListener implements d_2 {
    public final int kind;
    public final Object fragment;

    public FragmentItemClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        // Only kind 0 reaches the archive item handler. Every other kind casts to
        // BaseMenuMainFragment, so a mismatched fragment fails with ClassCastException on the
        // first click.
        switch (kind) {
            case 0:
                ArchivedMyBuildAllFragment.onItemClick((ArchivedMyBuildAllFragment)fragment, adapter, view, position);
                return;
            default:
                BaseMenuMainFragment.onMenuItemClick((BaseMenuMainFragment)fragment, adapter, view, position);
                return;
        }
    }
}
