package app.observers;

import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.parental.GameCategorySearchResultListFragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * 统一的无参回调封装类
 * 通过构造函数传入的编号选择要调用的操作
 */
public final class FragmentAction implements OnLoadMoreListener {
    /**
     * 5 is the parental game search results' next page, the only kind the app builds (the other
     * pages load more through their own lambdas).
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
        ((GameCategorySearchResultListFragment) owner).loadNextPageData();
    }
}
