/*
 * Bridges a list adapter's load-more event to an editor fragment: onLoadMore casts the stored
 * fragment according to kind and asks it to load the next page. Kind 0 calls loadMoreTemplates on
 * an EditorBuildTabFragment; any other kind calls loadMoreGames on an EditorMainFragment, so the
 * fragment must match its kind or the cast throws.
 */
package binding;

import com.meta.box.ui.editor.BaseEditorFragment;
import com.meta.box.ui.editor.EditorBuildTabFragment;
import com.meta.box.ui.editor.tab.EditorMainFragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class EditorFragmentAction implements OnLoadMoreListener {
    // Selects which fragment callback a() forwards to.
    public final int kind;
    public final Object fragment;

    public EditorFragmentAction(BaseEditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        switch (kind) {
            case 0:
                ((EditorBuildTabFragment) fragment).loadMoreTemplates();
                return;
            default:
                ((EditorMainFragment) fragment).loadMoreGames();
                return;
        }
    }
}
