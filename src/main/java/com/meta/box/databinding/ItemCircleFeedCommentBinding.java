/*
 * Binds the item_circle_feed_comment layout, whose root is a RelativeLayout, to typed references
 * for its comment text, name text, comment container and view-more text. Both inflate overloads
 * funnel into bind. bind looks up each child by ID and throws if any is missing, so a constructed
 * instance always holds four non-null children plus the root.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemCircleFeedCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView comment;
    @NonNull
    public final TextView commentName;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final TextView tvViewMore;

    /**
     * Private, so instances come only from bind, which has already checked every looked-up view
     * for null.
     */
    private ItemCircleFeedCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView comment, @NonNull TextView commentName, @NonNull LinearLayout llComment, @NonNull TextView tvViewMore) {
        this.rootView = rootView;
        this.comment = comment;
        this.commentName = commentName;
        this.llComment = llComment;
        this.tvViewMore = tvViewMore;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCircleFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleFeedCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root rather than the parent,
        // and the parent only supplies layout parameters. Attaching happens separately below, so a
        // true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_circle_feed_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleFeedCommentBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out and reports its resource name.
        int id;
        // Lookups run in a fixed order, so when several views are missing only the first is
        // reported. With comment_name and tv_view_more both absent, id holds comment_name when the
        // break fires, and tv_view_more is never searched for.
        missingId: {
            id = R.id.comment;
            TextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.comment_name;
            TextView commentName = ViewBindings.findChildViewById(rootView, id);
            if (commentName == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.tv_view_more;
            TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
            if (tvViewMore == null) {
                break missingId;
            }

            // The cast throws ClassCastException, not the missing-view exception, if the layout's
            // root is not a RelativeLayout.
            return new ItemCircleFeedCommentBinding((RelativeLayout) rootView, comment, commentName,
                    llComment, tvViewMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
