/*
 * Turns the n3.b_2 item-child click into a call on one of two fragment types, chosen by the int
 * given at construction. The adapter, view and int are passed through unchanged.
 */
package ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.detail.inout.GameDetailInOutFragment;
import com.meta.box.ui.home.HomeFragment;

import n3.b_2;

public final class FragmentClickListener implements b_2 {
    public final Object fragment;
    public final int kind;

    // kind selects which fragment the click is forwarded to.
    @Override
    public final void a(BaseQuickAdapter adapter, View view, int i) {
        switch (this.kind) {
            case 0:
                // The stored fragment is cast, so kind 0 with another fragment type throws
                // ClassCastException.
                GameDetailInOutFragment.onPageItemChildClick((GameDetailInOutFragment) this.fragment, adapter, view, i);
                break;
            // Every kind other than 0 goes to HomeFragment, with the same cast risk.
            default:
                HomeFragment.onRecommendChildClickBridge((HomeFragment) this.fragment, adapter, view, i);
                break;
        }
    }

    /**
     * The fragment is stored as Object and is cast only when a click arrives.
     */
    public FragmentClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }
}
