package app.ui.click2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.search.SearchRelateFragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The search page's related-words item clicks (type 1, the only type the app builds; the share
 * friends list clicks through its own lambda).
 */
public final class SearchItemClickDispatcher implements OnItemClickListener {
    public final int type;
    public final Object target;

    public SearchItemClickDispatcher(Fragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SearchRelateFragment.handleItemClick((SearchRelateFragment) target, adapter, view, position);
    }
}
