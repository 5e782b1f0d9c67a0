/*
 * Provides a load-more footer that shows one view for every state, so the list shows no loading,
 * end or failure text. getRootView creates that view, a full-size inflated layout when matchParent
 * is set or a bare View otherwise, and stores it; the four state getters then return it.
 */
package widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.databinding.AdapterEmptyMatchParentBinding;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyLoadMoreView
        extends BaseLoadMoreView {
    public View emptyView;
    public final boolean matchParent;

    /** A footer sized to its content (matchParent false). */
    public EmptyLoadMoreView() {
        this(false, 1);
    }

    public EmptyLoadMoreView(boolean matchParent, int defaultsMask) {
        // Bit 0 of defaultsMask means matchParent was not given; it then defaults to false
        boolean useMatchParent = (defaultsMask & 1) != 0 ? false : matchParent;
        this.matchParent = useMatchParent;
    }

    @Override
    public View getLoadComplete(BaseViewHolder helper) {
        // Each state getter returns the same stored view, so a state change never changes what is
        // drawn.
        return this.getEmptyView();
    }

    @Override
    public View getLoadEndView(BaseViewHolder helper) {
        return this.getEmptyView();
    }

    @Override
    public View getLoadFailView(BaseViewHolder helper) {
        return this.getEmptyView();
    }

    @Override
    public View getLoadingView(BaseViewHolder helper) {
        return this.getEmptyView();
    }

    @Override
    public View getRootView(ViewGroup parent) {
        View view;
        if (matchParent) {
            // Inflated with attachToRoot false, so layout params come from parent but the view is
            // not added to it here.
            view = AdapterEmptyMatchParentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "{\n            AdapterEmp\u2026nt, false).root\n        }");
        } else {
            view = new View(parent.getContext());
        }
        // Each call replaces emptyView, so the state getters return the view from the latest
        // getRootView call.
        this.emptyView = view;
        return this.getEmptyView();
    }

    /**
     * Reading this before getRootView has created the view throws an uninitialized property exception.
     */
    public final View getEmptyView() {
        final View emptyView = this.emptyView;
        if (emptyView != null) {
            return emptyView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("emptyView");
        return null;
    }

    @Override
    public void convert(BaseViewHolder helper, int position, com.chad.library.adapter.base.loadmore.LoadMoreStatus loadMoreStatus) {
        // Binds nothing, because the view does not depend on status; only a null status is
        // rejected.
        Intrinsics.checkNotNullParameter(loadMoreStatus, "loadMoreStatus");
    }
}
