/*
 * Binds the include_three_dot_grey99 layout by holding typed references to its LinearLayout root,
 * four TextViews and three plain Views. Both inflate methods create the view tree and then call
 * bind; callers who already have the root can call bind directly. bind looks up the seven children
 * by id in a fixed order and builds the holder only when every lookup succeeds. If a child is
 * missing, bind stops at once and throws a NullPointerException that names that resource, so no
 * field is ever left null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class IncludeThreeDotGrey99Binding implements ViewBinding {
    /**
     * Private, and returned through getRoot, whose return type is narrowed to LinearLayout so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View tvPostContentDot1;

    @NonNull
    public final TextView tvThreeDotContentCircle;

    @NonNull
    public final TextView tvThreeDotContentComment;

    @NonNull
    public final View tvThreeDotContentDot2;

    @NonNull
    public final View tvThreeDotContentDot3;

    @NonNull
    public final TextView tvThreeDotContentTag;

    @NonNull
    public final TextView tvThreeDotContentTime;

    /**
     * Private so that instances come only from bind, after each view has been checked for null.
     */
    private IncludeThreeDotGrey99Binding(@NonNull LinearLayout rootView, @NonNull View tvPostContentDot1,
                                         @NonNull TextView tvThreeDotContentCircle,
                                         @NonNull TextView tvThreeDotContentComment, @NonNull View tvThreeDotContentDot2,
                                         @NonNull View tvThreeDotContentDot3, @NonNull TextView tvThreeDotContentTag,
                                         @NonNull TextView tvThreeDotContentTime) {
        this.rootView = rootView;
        this.tvPostContentDot1 = tvPostContentDot1;
        this.tvThreeDotContentCircle = tvThreeDotContentCircle;
        this.tvThreeDotContentComment = tvThreeDotContentComment;
        this.tvThreeDotContentDot2 = tvThreeDotContentDot2;
        this.tvThreeDotContentDot3 = tvThreeDotContentDot3;
        this.tvThreeDotContentTag = tvThreeDotContentTag;
        this.tvThreeDotContentTime = tvThreeDotContentTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeThreeDotGrey99Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no parent-based layout params and is not attached, so
        // the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeThreeDotGrey99Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater is always told not to attach. The parent is still passed so that the root's
        // layout params are built for that parent type, and attaching happens separately below.
        View root = inflater.inflate(R.layout.include_three_dot_grey99, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeThreeDotGrey99Binding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the failed id.
        // For example, if the circle TextView is absent, the first lookup succeeds, id becomes
        // tv_three_dot_content_circle, the second lookup returns null, and the exception names
        // that resource.
        missingId: {
            id = R.id.tv_post_content_dot1;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches.
            View tvPostContentDot1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPostContentDot1 == null) {
                break missingId;
            }

            id = R.id.tv_three_dot_content_circle;
            TextView tvThreeDotContentCircle = ViewBindings.findChildViewById(rootView, id);
            if (tvThreeDotContentCircle == null) {
                break missingId;
            }

            id = R.id.tv_three_dot_content_comment;
            TextView tvThreeDotContentComment = ViewBindings.findChildViewById(rootView, id);
            if (tvThreeDotContentComment == null) {
                break missingId;
            }

            id = R.id.tv_three_dot_content_dot2;
            View tvThreeDotContentDot2 = ViewBindings.findChildViewById(rootView, id);
            if (tvThreeDotContentDot2 == null) {
                break missingId;
            }

            id = R.id.tv_three_dot_content_dot3;
            View tvThreeDotContentDot3 = ViewBindings.findChildViewById(rootView, id);
            if (tvThreeDotContentDot3 == null) {
                break missingId;
            }

            id = R.id.tv_three_dot_content_tag;
            TextView tvThreeDotContentTag = ViewBindings.findChildViewById(rootView, id);
            if (tvThreeDotContentTag == null) {
                break missingId;
            }

            id = R.id.tv_three_dot_content_time;
            TextView tvThreeDotContentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvThreeDotContentTime == null) {
                break missingId;
            }

            // This line is reached only after all seven lookups succeed. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new IncludeThreeDotGrey99Binding((LinearLayout) rootView, tvPostContentDot1,
                    tvThreeDotContentCircle, tvThreeDotContentComment, tvThreeDotContentDot2, tvThreeDotContentDot3,
                    tvThreeDotContentTag, tvThreeDotContentTime);
        }
        // Converts the numeric id into its full resource name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
