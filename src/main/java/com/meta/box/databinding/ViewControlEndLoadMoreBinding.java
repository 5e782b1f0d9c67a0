/*
 * Binds a FrameLayout-rooted load-more footer that holds separate loading, complete, end and fail
 * containers plus their progress bar and text views. bind resolves nine children in declaration
 * order, each lookup guarded by the one before it, and throws naming the first id it cannot find.
 * The inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * then call bind. So a returned instance always has every field set.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewControlEndLoadMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView loadEarly;
    /**
     * The complete, end and fail states are FrameLayout containers, while the loading state is a
     * LinearLayout. The casts in bind require exactly these types under each id.
     */
    @NonNull
    public final FrameLayout loadMoreLoadCompleteView;
    @NonNull
    public final FrameLayout loadMoreLoadEndViewControlEnd;
    @NonNull
    public final FrameLayout loadMoreLoadFailView;
    @NonNull
    public final LinearLayout loadMoreLoadingView;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextView loadingText;
    @NonNull
    public final TextView tvEndLoadMore;
    @NonNull
    public final TextView tvPrompt;

    private ViewControlEndLoadMoreBinding(@NonNull FrameLayout root, @NonNull TextView loadEarly, @NonNull FrameLayout completeView, @NonNull FrameLayout endView, @NonNull FrameLayout failView, @NonNull LinearLayout loadingView, @NonNull ProgressBar progress, @NonNull TextView loadingText, @NonNull TextView tvEndLoadMore, @NonNull TextView tvPrompt) {
        this.rootView = root;
        this.loadEarly = loadEarly;
        this.loadMoreLoadCompleteView = completeView;
        this.loadMoreLoadEndViewControlEnd = endView;
        this.loadMoreLoadFailView = failView;
        this.loadMoreLoadingView = loadingView;
        this.loadingProgress = progress;
        this.loadingText = loadingText;
        this.tvEndLoadMore = tvEndLoadMore;
        this.tvPrompt = tvPrompt;
    }

    @NonNull
    public static ViewControlEndLoadMoreBinding bind(@NonNull View root) {
        // id tracks the lookup in progress: each branch sets it just before the search, so on
        // failure it names the missing view. For example, if load_early through
        // load_more_load_fail_view resolve but load_more_loading_view does not, the message uses
        // load_more_loading_view.
        int id = R.id.load_early;
        TextView loadEarly = (TextView) ViewBindings.findChildViewById(root, R.id.load_early);
        if (loadEarly != null) {
            id = R.id.load_more_load_complete_view;
            FrameLayout completeView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.load_more_load_complete_view);
            if (completeView != null) {
                id = R.id.load_more_load_end_view_control_end;
                FrameLayout endView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.load_more_load_end_view_control_end);
                if (endView != null) {
                    id = R.id.load_more_load_fail_view;
                    FrameLayout failView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.load_more_load_fail_view);
                    if (failView != null) {
                        id = R.id.load_more_loading_view;
                        LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(root, R.id.load_more_loading_view);
                        if (loadingView != null) {
                            id = R.id.loading_progress;
                            // A view that exists under loading_progress but is not a ProgressBar
                            // throws ClassCastException here, not the missing-view exception.
                            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.loading_progress);
                            if (progress != null) {
                                id = R.id.loading_text;
                                TextView loadingText = (TextView) ViewBindings.findChildViewById(root, R.id.loading_text);
                                if (loadingText != null) {
                                    id = R.id.tv_end_load_more;
                                    TextView tvEndLoadMore = (TextView) ViewBindings.findChildViewById(root, R.id.tv_end_load_more);
                                    if (tvEndLoadMore != null) {
                                        id = R.id.tv_prompt;
                                        TextView tvPrompt = (TextView) ViewBindings.findChildViewById(root, R.id.tv_prompt);
                                        if (tvPrompt != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null. The root must also be a FrameLayout for
                                            // this cast to succeed.
                                            return new ViewControlEndLoadMoreBinding((FrameLayout) root, loadEarly, completeView, endView, failView, loadingView, progress, loadingText, tvEndLoadMore, tvPrompt);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored integer id into its resource name for the message,
        // resolving it through the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewControlEndLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewControlEndLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The false flag keeps the inflater from attaching, so root is the layout's own
        // FrameLayout that bind expects. If attach is true, root is then added to parent, which
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.view_control_end_load_more, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
