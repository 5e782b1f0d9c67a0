package app.observers;

import com.meta.box.ui.archived.main.ArchivedMainFragment;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchResultFragment;
import com.meta.box.ui.editorschoice.choice.ChoiceHomeFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.friendsearch.FriendSearchFragment;
import com.meta.box.ui.parental.GameCategorySearchResultListFragment;

import listener.InternalPurchaseListener;

/**
 * 统一的无参回调封装类
 * 通过构造函数传入的编号选择要调用的操作
 */
public final class FragmentAction implements InternalPurchaseListener {
    /**
     * Values 0 to 4 select a specific fragment. Every other value reaches the default branch.
     */
    private final int kind;
    private final Object owner;

    /**
     * owner must be an instance of the fragment class that kind selects. Otherwise the cast in
     * onLoadMore throws ClassCastException.
     */
    public FragmentAction(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLoadMore() {
        switch (kind) {
            case 0: ArchivedMainFragment.onLoadMoreRequested((ArchivedMainFragment) owner); return;
            case 1: GameDetailShareCircleSearchResultFragment.onLoadMoreRequested((GameDetailShareCircleSearchResultFragment) owner); return;
            case 2: ChoiceHomeFragment.forwardLoadMore((ChoiceHomeFragment) owner); return;
            case 3: HomeFragment.onRecommendLoadMoreBridge((HomeFragment) owner); return;
            case 4: FriendSearchFragment.retrySearch((FriendSearchFragment) owner); return;
            default: GameCategorySearchResultListFragment.onSearchResultRefresh((GameCategorySearchResultListFragment) owner); return;
        }
    }
}
