package ui.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.community.game.AddGameFragment;
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchRelateFragment;
import com.meta.box.ui.editor.published.EditorPublishedFragment;

import listener.ItemClickListener;

/**
 * One listener class serves three fragments. kind picks the handler, and fragment must be the
 * matching type.
 */
public final class FragmentItemClickListener implements ItemClickListener {
    public final int kind;
    public final Object fragment;

    public FragmentItemClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kind 0 and kind 1 are exact. Every other value goes to EditorPublishedFragment, so a
        // wrong fragment only fails with ClassCastException at click time.
        switch (this.kind) {
            case 0:
                AddGameFragment.onSearchResultClick((AddGameFragment) this.fragment, adapter, view, position);
                return;
            case 1:
                GameDetailShareCircleSearchRelateFragment.onRelatedItemClick((GameDetailShareCircleSearchRelateFragment) this.fragment, adapter, view, position);
                return;
            default:
                EditorPublishedFragment.onChildItemClick((EditorPublishedFragment) this.fragment, adapter, view, position);
                return;
        }
    }
}
