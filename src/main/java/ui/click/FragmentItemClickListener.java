package ui.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchRelateFragment;

/**
 * Item clicks of the share-circle search's related list (kind 1, the only kind the app builds;
 * the add-game and published-works lists click through their own lambdas).
 */
public final class FragmentItemClickListener implements OnItemClickListener {
    public final int kind;
    public final Object fragment;

    public FragmentItemClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GameDetailShareCircleSearchRelateFragment.dispatchRelatedItemClick((GameDetailShareCircleSearchRelateFragment) this.fragment, adapter, view, position);
    }
}
