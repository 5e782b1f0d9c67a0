/*
 * Binds the item_article_detail_comment layout, whose LinearLayout root holds an HonorLabelView,
 * two images, several nested layouts, eight TextViews and five plain Views. bind resolves twenty
 * child ids in a fixed order and fills a holder with twenty-one views. The root itself is exposed
 * twice, as rootView and as llContent. Both inflate methods end in bind, so every caller gets
 * either a fully populated holder or an exception. When a child id is missing, the
 * NullPointerException names the first id that failed, and the lookups after it are skipped.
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
import com.meta.box.ui.view.HonorLabelView;

public final class ItemArticleDetailCommentBinding implements ViewBinding {
    /**
     * Returned by getRoot. llContent holds the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HonorLabelView articleCommentLabel;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ShapeableImageView imgUser;

    @NonNull
    public final LinearLayout llCommentLike;

    /**
     * Not looked up as a child: bind assigns the root view here, so changes made through llContent
     * affect the whole item.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout llUser;

    @NonNull
    public final RelativeLayout rlUser;

    /**
     * Declared as a LinearLayout, so the view under rv_comment_two must be a LinearLayout or a
     * subclass of it for bind to succeed.
     */
    @NonNull
    public final LinearLayout rvCommentTwo;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvCommentFloor;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvReplay;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUp;

    @NonNull
    public final View viewArticleCommentDiver;

    @NonNull
    public final View viewArticleDiver;

    @NonNull
    public final View viewDiver0;

    @NonNull
    public final View viewDiver1;

    @NonNull
    public final View viewDiver2;

    /**
     * Arguments are positional and share several types. Swapping two TextView or View arguments
     * would compile but would wire the wrong views to the fields, so the order must match the call
     * at the end of bind.
     */
    private ItemArticleDetailCommentBinding(@NonNull LinearLayout rootView,
                                            @NonNull HonorLabelView articleCommentLabel, @NonNull ImageView imgLike,
                                            @NonNull ShapeableImageView imgUser, @NonNull LinearLayout llCommentLike,
                                            @NonNull LinearLayout llContent, @NonNull RelativeLayout llUser,
                                            @NonNull RelativeLayout rlUser, @NonNull LinearLayout rvCommentTwo,
                                            @NonNull TextView tvAuthor, @NonNull TextView tvCommentFloor,
                                            @NonNull TextView tvContent, @NonNull TextView tvDelete,
                                            @NonNull TextView tvLikeCount, @NonNull TextView tvReplay,
                                            @NonNull TextView tvTime, @NonNull TextView tvUp,
                                            @NonNull View viewArticleCommentDiver, @NonNull View viewArticleDiver,
                                            @NonNull View viewDiver0, @NonNull View viewDiver1,
                                            @NonNull View viewDiver2) {
        this.rootView = rootView;
        this.articleCommentLabel = articleCommentLabel;
        this.imgLike = imgLike;
        this.imgUser = imgUser;
        this.llCommentLike = llCommentLike;
        this.llContent = llContent;
        this.llUser = llUser;
        this.rlUser = rlUser;
        this.rvCommentTwo = rvCommentTwo;
        this.tvAuthor = tvAuthor;
        this.tvCommentFloor = tvCommentFloor;
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
        this.tvLikeCount = tvLikeCount;
        this.tvReplay = tvReplay;
        this.tvTime = tvTime;
        this.tvUp = tvUp;
        this.viewArticleCommentDiver = viewArticleCommentDiver;
        this.viewArticleDiver = viewArticleDiver;
        this.viewDiver0 = viewDiver0;
        this.viewDiver1 = viewDiver1;
        this.viewDiver2 = viewDiver2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not attached to any parent, and its layout params are not shaped by one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // parent is only a source of layout params here. Attachment, when requested, happens
        // through addView, so the returned binding always wraps the inflated root.
        View root = inflater.inflate(R.layout.item_article_detail_comment, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleDetailCommentBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // Each lookup stores its id before searching, so a break carries the failing id out of the
        // block. For example, if tv_comment_floor is missing, the nine lookups before it succeed,
        // id is set to R.id.tv_comment_floor, the search returns null, and the remaining ten ids
        // are never searched.
        missingId: {
            id = R.id.articleCommentLabel;
            // findChildViewById looks only at descendants of rootView and returns null when no
            // child has the id.
            HonorLabelView articleCommentLabel = ViewBindings.findChildViewById(rootView, id);
            if (articleCommentLabel == null) {
                break missingId;
            }

            id = R.id.img_like;
            ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.img_user;
            ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
            if (imgUser == null) {
                break missingId;
            }

            id = R.id.ll_comment_like;
            LinearLayout llCommentLike = ViewBindings.findChildViewById(rootView, id);
            if (llCommentLike == null) {
                break missingId;
            }

            // The root is cast in place, with no lookup and no change to id. If the root is not a
            // LinearLayout, a ClassCastException is thrown here after four successful lookups, and
            // the missing-view message is never produced.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.ll_user;
            RelativeLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.rl_user;
            RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
            if (rlUser == null) {
                break missingId;
            }

            id = R.id.rv_comment_two;
            LinearLayout rvCommentTwo = ViewBindings.findChildViewById(rootView, id);
            if (rvCommentTwo == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_comment_floor;
            TextView tvCommentFloor = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentFloor == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_replay;
            TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
            if (tvReplay == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_up;
            TextView tvUp = ViewBindings.findChildViewById(rootView, id);
            if (tvUp == null) {
                break missingId;
            }

            // The five View lookups that close the sequence accept any view class, so only their
            // absence, not their type, can fail these steps.
            id = R.id.view_article_comment_diver;
            View viewArticleCommentDiver = ViewBindings.findChildViewById(rootView, id);
            if (viewArticleCommentDiver == null) {
                break missingId;
            }

            id = R.id.view_article_diver;
            View viewArticleDiver = ViewBindings.findChildViewById(rootView, id);
            if (viewArticleDiver == null) {
                break missingId;
            }

            id = R.id.view_diver0;
            View viewDiver0 = ViewBindings.findChildViewById(rootView, id);
            if (viewDiver0 == null) {
                break missingId;
            }

            id = R.id.view_diver1;
            View viewDiver1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDiver1 == null) {
                break missingId;
            }

            id = R.id.view_diver2;
            View viewDiver2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDiver2 == null) {
                break missingId;
            }

            // This line is reached only when all twenty lookups returned a view. The root cast
            // repeats the one made for llContent, so it succeeds whenever that earlier cast did.
            return new ItemArticleDetailCommentBinding((LinearLayout) rootView, articleCommentLabel, imgLike, imgUser,
                    llCommentLike, llContent, llUser, rlUser, rvCommentTwo, tvAuthor, tvCommentFloor, tvContent,
                    tvDelete, tvLikeCount, tvReplay, tvTime, tvUp, viewArticleCommentDiver, viewArticleDiver,
                    viewDiver0, viewDiver1, viewDiver2);
        }
        // Maps the id left in place by the break to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
