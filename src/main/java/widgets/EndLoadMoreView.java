/*
 * Inflates one footer layout that holds a separate child for each load-more state (loading,
 * failed, complete and end), and each state getter returns its child from the stored binding. The
 * complete and end getters also set their text from completeText or endText on each call, falling
 * back to built-in default strings when those are null.
 */
package widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.databinding.ViewControlEndLoadMoreBinding;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Load-more footer with optional custom texts. binding is assigned only in getRootView, so the
 * other getters must run after it.
 */
public final class EndLoadMoreView extends BaseLoadMoreView {
    /**
     * Holds the inflated layout; replaced on each getRootView call.
     */
    public ViewControlEndLoadMoreBinding binding;
    /**
     * Text for the end state; null selects the default. It is read on every getLoadEndView call,
     * so a change applies the next time the end view is requested.
     */
    public String endText;
    /**
     * Text for the complete state; null selects the default, and it is read on each
     * getLoadComplete call.
     */
    public String completeText;

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        TextView loadEarly = binding.loadEarly;
        String str = completeText;
        if (str == null) {
            str = "加载成功";
        }
        loadEarly.setText(str);
        FrameLayout loadMoreLoadCompleteView = binding.loadMoreLoadCompleteView;
        Intrinsics.checkNotNullExpressionValue(loadMoreLoadCompleteView, "binding.loadMoreLoadCompleteView");
        return loadMoreLoadCompleteView;
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        TextView tvEndLoadMore = binding.tvEndLoadMore;
        String str = endText;
        if (str == null) {
            str = "暂无更多";
        }
        tvEndLoadMore.setText(str);
        FrameLayout loadMoreLoadEndViewControlEnd = binding.loadMoreLoadEndViewControlEnd;
        Intrinsics.checkNotNullExpressionValue(loadMoreLoadEndViewControlEnd, "binding.loadMoreLoadEndViewControlEnd");
        return loadMoreLoadEndViewControlEnd;
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        // Failure and loading views are returned as laid out, with no text set here.
        FrameLayout loadMoreLoadFailView = binding.loadMoreLoadFailView;
        Intrinsics.checkNotNullExpressionValue(loadMoreLoadFailView, "binding.loadMoreLoadFailView");
        return loadMoreLoadFailView;
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        LinearLayout loadMoreLoadingView = binding.loadMoreLoadingView;
        Intrinsics.checkNotNullExpressionValue(loadMoreLoadingView, "binding.loadMoreLoadingView");
        return loadMoreLoadingView;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false, so the returned root is not yet added to parent.
        ViewControlEndLoadMoreBinding inflate = ViewControlEndLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        binding = inflate;
        FrameLayout frameLayout = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return frameLayout;
    }
}
