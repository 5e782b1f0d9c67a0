/*
 * Binds the article author layout, which holds an avatar, user and floor containers, a follow area
 * with its own progress indicator, author labels, a time text and a user view. The root here is a
 * RelativeLayout, so getRoot returns that type. Both inflate paths hand the new root to bind. bind
 * resolves twelve children in declaration order and throws on the first missing one. Every
 * reference is fixed once the binding is built, and callers drive visibility and text through
 * these fields.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class ViewArticleAutherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is a Material ShapeableImageView, so the view under img_article_author must be that
     * class or a subclass.
     */
    @NonNull
    public final ShapeableImageView imgArticleAuthor;

    @NonNull
    public final LinearLayout llUser;

    @NonNull
    public final LinearLayout llUserFloor;

    /**
     * Despite its name, this is typed as ImageView, and the view with id progress_bar must be an
     * ImageView for the lookup to assign.
     */
    @NonNull
    public final ImageView progressBar;

    /**
     * rlAuthorFollow and rlUserHead are looked up by id like any other child, unlike the root,
     * which is never searched for.
     */
    @NonNull
    public final RelativeLayout rlAuthorFollow;

    @NonNull
    public final RelativeLayout rlUserHead;

    /**
     * tvAuthorConcern and tvAuthorUnconcern are separate views, and bind requires both to exist.
     */
    @NonNull
    public final TextView tvAuthorConcern;

    @NonNull
    public final TextView tvAuthorFloor;

    @NonNull
    public final TextView tvAuthorTop;

    @NonNull
    public final TextView tvAuthorUnconcern;

    @NonNull
    public final TextView tvTime;

    /**
     * It is typed as a plain View, so any view kind with the id view_user satisfies bind.
     */
    @NonNull
    public final View viewUser;

    /**
     * The constructor is private, so instances come only from bind, with all twelve children
     * non-null.
     */
    private ViewArticleAutherBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView imgArticleAuthor, @NonNull LinearLayout llUser,
            @NonNull LinearLayout llUserFloor, @NonNull ImageView progressBar,
            @NonNull RelativeLayout rlAuthorFollow, @NonNull RelativeLayout rlUserHead,
            @NonNull TextView tvAuthorConcern, @NonNull TextView tvAuthorFloor,
            @NonNull TextView tvAuthorTop, @NonNull TextView tvAuthorUnconcern,
            @NonNull TextView tvTime, @NonNull View viewUser) {
        this.rootView = rootView;
        this.imgArticleAuthor = imgArticleAuthor;
        this.llUser = llUser;
        this.llUserFloor = llUserFloor;
        this.progressBar = progressBar;
        this.rlAuthorFollow = rlAuthorFollow;
        this.rlUserHead = rlUserHead;
        this.tvAuthorConcern = tvAuthorConcern;
        this.tvAuthorFloor = tvAuthorFloor;
        this.tvAuthorTop = tvAuthorTop;
        this.tvAuthorUnconcern = tvAuthorUnconcern;
        this.tvTime = tvTime;
        this.viewUser = viewUser;
    }

    /**
     * This returns the RelativeLayout root, matching the cast bind performs when it builds the
     * binding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This inflates with no parent, so the root gets no parent layout params until a caller adds
     * it somewhere.
     */
    @NonNull
    public static ViewArticleAutherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewArticleAutherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching happens below so that bind
        // always receives the inflated root itself.
        View root = inflater.inflate(R.layout.view_article_auther, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewArticleAutherBinding bind(@NonNull View rootView) {
        // This holds the id under lookup, so after a break it identifies the first absent child.
        int id;
        missingId: {
            id = R.id.img_article_author;
            ShapeableImageView imgArticleAuthor = ViewBindings.findChildViewById(rootView, id);
            if (imgArticleAuthor == null) {
                break missingId;
            }

            id = R.id.ll_user;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.ll_user_floor;
            LinearLayout llUserFloor = ViewBindings.findChildViewById(rootView, id);
            if (llUserFloor == null) {
                break missingId;
            }

            // Worked case: if progress_bar is missing, the first three lookups succeed, id stays
            // at R.id.progress_bar, the block breaks, and that name goes into the exception.
            id = R.id.progress_bar;
            ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_author_follow;
            RelativeLayout rlAuthorFollow = ViewBindings.findChildViewById(rootView, id);
            if (rlAuthorFollow == null) {
                break missingId;
            }

            id = R.id.rl_user_head;
            RelativeLayout rlUserHead = ViewBindings.findChildViewById(rootView, id);
            if (rlUserHead == null) {
                break missingId;
            }

            id = R.id.tv_author_concern;
            TextView tvAuthorConcern = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorConcern == null) {
                break missingId;
            }

            id = R.id.tv_author_floor;
            TextView tvAuthorFloor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorFloor == null) {
                break missingId;
            }

            id = R.id.tv_author_top;
            TextView tvAuthorTop = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorTop == null) {
                break missingId;
            }

            id = R.id.tv_author_unconcern;
            TextView tvAuthorUnconcern = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorUnconcern == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // This is the last lookup, so the root cast below runs only after all twelve children
            // have been found.
            id = R.id.view_user;
            View viewUser = ViewBindings.findChildViewById(rootView, id);
            if (viewUser == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the root is another type,
            // and that happens only after every id has resolved.
            return new ViewArticleAutherBinding((RelativeLayout) rootView, imgArticleAuthor, llUser,
                    llUserFloor, progressBar, rlAuthorFollow, rlUserHead, tvAuthorConcern,
                    tvAuthorFloor, tvAuthorTop, tvAuthorUnconcern, tvTime, viewUser);
        }
        // getResourceName turns the stored id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
