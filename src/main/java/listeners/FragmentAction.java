/*
 * Binds one fragment to one of four fragment actions, chosen by kind, and runs that action when
 * a() is called. The constructor stores both values unchanged, so kind must match the fragment's
 * real class or the cast inside a() throws ClassCastException.
 */
package listeners;

import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.community.article.ArticleDetailFragment;
import com.meta.box.ui.editorschoice.top.RankListFragment;
import com.meta.box.ui.im.ConversationListFragment;
import com.meta.box.ui.parental.GameCategorySearchEmptyFragment;

public final class FragmentAction implements n3.f_2 {
    public final int kind;
    public final Object fragment;

    public FragmentAction(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void a() {
        // Kinds 0, 1 and 2 select explicit cases; every other value, negatives included, falls to
        // the default branch.
        switch (this.kind) {
            case 0:
                ArticleDetailFragment.retryLoadMoreComment((ArticleDetailFragment) this.fragment);
                return;
            case 1:
                RankListFragment.onLoadMore((RankListFragment) this.fragment);
                return;
            case 2:
                ConversationListFragment.onRefresh((ConversationListFragment) this.fragment);
                return;
            default:
                GameCategorySearchEmptyFragment.onLockHistoryLoadMore((GameCategorySearchEmptyFragment) this.fragment);
                return;
        }
    }
}
