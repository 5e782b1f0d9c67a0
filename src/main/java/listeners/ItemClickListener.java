/*
 * Forwards an adapter item click, with its adapter, view and position, to a static handler on the
 * stored fragment, picked by kind.
 */
package listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.community.article.ArticleDetailFragment;
import com.meta.box.ui.developer.DeveloperFragment;

public final class ItemClickListener implements n3.d_2 {
    public final int kind;
    public final Object fragment;

    public ItemClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only kind 0 goes to the article detail handler; any other kind is treated as the
        // developer screen, and a fragment of another class throws ClassCastException.
        switch (this.kind) {
            case 0:
                ArticleDetailFragment.onContentItemClick((ArticleDetailFragment) this.fragment, baseQuickAdapter, view, i);
                return;
            default:
                DeveloperFragment.handleItemClick((DeveloperFragment) this.fragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
