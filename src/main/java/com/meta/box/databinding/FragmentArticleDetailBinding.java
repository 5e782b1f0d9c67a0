/*
 * Holds typed references to forty-eight child views of the fragment_article_detail layout, which
 * is rooted at a RelativeLayout, so callers read fields instead of searching the hierarchy.
 * Control flows from either inflate overload into bind. bind looks up the children one at a time,
 * in alphabetical order of their field names, and then either hands all of them to the private
 * constructor or throws, naming the first id it could not find. Every field is final and assigned
 * once, so a binding stays tied to the single view hierarchy it was built from.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;
import com.meta.box.ui.view.FlowLayout;
import com.meta.box.ui.view.HonorLabelView;
import com.meta.box.ui.view.LoadingView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Instances come only
 * from the static factories, because the constructor is private.
 */
public final class FragmentArticleDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with the narrower RelativeLayout type. It is the
     * same object bind received, cast rather than looked up, so it is never one of the forty-eight
     * searched children.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final HonorLabelView articleDetailLabel;
    @NonNull
    public final CoordinatorLayout clArticle;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final ImageView contentImgDisgusting;
    @NonNull
    public final ImageView contentImgDizzy;
    @NonNull
    public final ImageView contentImgLike;
    @NonNull
    public final FlowLayout flLabelArticle;
    @NonNull
    public final ShapeableImageView imgArticleAuthor;
    @NonNull
    public final ImageView imgArticleComment;
    @NonNull
    public final ImageView imgArticleLike;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgEditEdit;
    @NonNull
    public final ShapeableImageView imgUser;
    @NonNull
    public final LinearLayout llArticleComment;
    @NonNull
    public final LinearLayout llArticleLike;
    @NonNull
    public final LinearLayout llDisgusting;
    @NonNull
    public final LinearLayout llDizzy;
    @NonNull
    public final LinearLayout llEmoj;
    @NonNull
    public final LinearLayout llLike;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final LinearLayout llUserFloor;
    @NonNull
    public final LoadingView lv;
    /**
     * Declared as an ImageView rather than a progress widget, so code using it has only ImageView
     * methods. The matching lookup in bind expects an ImageView, or a subclass, under
     * R.id.progress_bar.
     */
    @NonNull
    public final ImageView progressBar;
    @NonNull
    public final RelativeLayout rlArticleTop;
    @NonNull
    public final RelativeLayout rlAuthorFollow;
    @NonNull
    public final RelativeLayout rlButtom;
    @NonNull
    public final RelativeLayout rlUserHead;
    @NonNull
    public final RecyclerView ryArticleComment;
    @NonNull
    public final RecyclerView ryArticleContent;
    @NonNull
    public final NestedScrollView scollView;
    @NonNull
    public final TextView tvArticleCommentCount;
    @NonNull
    public final TextView tvArticleLikeCount;
    @NonNull
    public final TextView tvArticleReadCount;
    @NonNull
    public final TextView tvArticleTitle;
    @NonNull
    public final TextView tvAuthorConcern;
    @NonNull
    public final TextView tvAuthorFloor;
    @NonNull
    public final TextView tvAuthorTop;
    @NonNull
    public final TextView tvAuthorUnconcern;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvDisgustingCount;
    @NonNull
    public final TextView tvDizzyCount;
    @NonNull
    public final TextView tvEndLoadMore;
    @NonNull
    public final TextView tvHeadCommentCount;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as plain View, so any view class under R.id.view_user is accepted. bind checks only
     * that such a view exists.
     */
    @NonNull
    public final View viewUser;

    /**
     * Every argument is a view that bind has already found to be non-null; the constructor only
     * stores them. Being private, it is reached only through bind, so no binding exists with a
     * null field.
     */
    private FragmentArticleDetailBinding(@NonNull RelativeLayout rootView,
        @NonNull AppBarLayout appBarLayout, @NonNull HonorLabelView articleDetailLabel,
        @NonNull CoordinatorLayout clArticle,
        @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
        @NonNull ImageView contentImgDisgusting, @NonNull ImageView contentImgDizzy,
        @NonNull ImageView contentImgLike, @NonNull FlowLayout flLabelArticle,
        @NonNull ShapeableImageView imgArticleAuthor, @NonNull ImageView imgArticleComment,
        @NonNull ImageView imgArticleLike, @NonNull ImageView imgBack,
        @NonNull ImageView imgEditEdit, @NonNull ShapeableImageView imgUser,
        @NonNull LinearLayout llArticleComment, @NonNull LinearLayout llArticleLike,
        @NonNull LinearLayout llDisgusting, @NonNull LinearLayout llDizzy,
        @NonNull LinearLayout llEmoj, @NonNull LinearLayout llLike, @NonNull LinearLayout llUser,
        @NonNull LinearLayout llUserFloor, @NonNull LoadingView lv, @NonNull ImageView progressBar,
        @NonNull RelativeLayout rlArticleTop, @NonNull RelativeLayout rlAuthorFollow,
        @NonNull RelativeLayout rlButtom, @NonNull RelativeLayout rlUserHead,
        @NonNull RecyclerView ryArticleComment, @NonNull RecyclerView ryArticleContent,
        @NonNull NestedScrollView scollView, @NonNull TextView tvArticleCommentCount,
        @NonNull TextView tvArticleLikeCount, @NonNull TextView tvArticleReadCount,
        @NonNull TextView tvArticleTitle, @NonNull TextView tvAuthorConcern,
        @NonNull TextView tvAuthorFloor, @NonNull TextView tvAuthorTop,
        @NonNull TextView tvAuthorUnconcern, @NonNull TextView tvComment,
        @NonNull TextView tvDisgustingCount, @NonNull TextView tvDizzyCount,
        @NonNull TextView tvEndLoadMore, @NonNull TextView tvHeadCommentCount,
        @NonNull TextView tvLikeCount, @NonNull TextView tvTime, @NonNull TextView tvTitle,
        @NonNull View viewUser) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.articleDetailLabel = articleDetailLabel;
        this.clArticle = clArticle;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contentImgDisgusting = contentImgDisgusting;
        this.contentImgDizzy = contentImgDizzy;
        this.contentImgLike = contentImgLike;
        this.flLabelArticle = flLabelArticle;
        this.imgArticleAuthor = imgArticleAuthor;
        this.imgArticleComment = imgArticleComment;
        this.imgArticleLike = imgArticleLike;
        this.imgBack = imgBack;
        this.imgEditEdit = imgEditEdit;
        this.imgUser = imgUser;
        this.llArticleComment = llArticleComment;
        this.llArticleLike = llArticleLike;
        this.llDisgusting = llDisgusting;
        this.llDizzy = llDizzy;
        this.llEmoj = llEmoj;
        this.llLike = llLike;
        this.llUser = llUser;
        this.llUserFloor = llUserFloor;
        this.lv = lv;
        this.progressBar = progressBar;
        this.rlArticleTop = rlArticleTop;
        this.rlAuthorFollow = rlAuthorFollow;
        this.rlButtom = rlButtom;
        this.rlUserHead = rlUserHead;
        this.ryArticleComment = ryArticleComment;
        this.ryArticleContent = ryArticleContent;
        this.scollView = scollView;
        this.tvArticleCommentCount = tvArticleCommentCount;
        this.tvArticleLikeCount = tvArticleLikeCount;
        this.tvArticleReadCount = tvArticleReadCount;
        this.tvArticleTitle = tvArticleTitle;
        this.tvAuthorConcern = tvAuthorConcern;
        this.tvAuthorFloor = tvAuthorFloor;
        this.tvAuthorTop = tvAuthorTop;
        this.tvAuthorUnconcern = tvAuthorUnconcern;
        this.tvComment = tvComment;
        this.tvDisgustingCount = tvDisgustingCount;
        this.tvDizzyCount = tvDizzyCount;
        this.tvEndLoadMore = tvEndLoadMore;
        this.tvHeadCommentCount = tvHeadCommentCount;
        this.tvLikeCount = tvLikeCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewUser = viewUser;
    }

    /**
     * Returns the root the binding was built on. After inflate this is the inflated layout root,
     * whether or not it was also added to a parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a parent and is left
     * unattached. The caller must add it to a hierarchy itself if needed.
     */
    @NonNull
    public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the root is added with
     * parent.addView after inflation. Passing null together with true throws NullPointerException
     * before bind runs.
     */
    @NonNull
    public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without attaching anything. The call then returns the layout's own root rather
        // than parent. bind needs that, because it casts what it receives to RelativeLayout and
        // searches its children; if the parent were returned instead, the cast and the lookups
        // would run against the wrong view.
        View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, not only one produced by inflate. The view must be a RelativeLayout whose
     * descendants hold all forty-eight ids with view types that match the fields; a missing id
     * throws NullPointerException, and a wrong type throws ClassCastException.
     */
    @NonNull
    public static FragmentArticleDetailBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress, so after a break it names the
        // view that was missing. For example, if appBarLayout and articleDetailLabel are found but
        // cl_article is not, id equals R.id.cl_article when control reaches the error message
        // below.
        int id;
        // The labeled block lets each failed lookup jump straight past the constructor call to the
        // shared error path with a single break, instead of nesting forty-eight if statements.
        // Code after the block runs only when some lookup returned null.
        missingId: {
            id = R.id.appBarLayout;
            // ViewBindings.findChildViewById searches inside rootView's children rather than
            // matching rootView itself. Its generic result is cast to the declared local type at
            // this assignment, so a view of an unexpected class under this id throws
            // ClassCastException here rather than being reported as missing.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                // Breaking out leaves the later locals unassigned. Java's definite-assignment
                // rules allow this because none of them is read outside the block.
                break missingId;
            }

            id = R.id.articleDetailLabel;
            HonorLabelView articleDetailLabel = ViewBindings.findChildViewById(rootView, id);
            if (articleDetailLabel == null) {
                break missingId;
            }

            id = R.id.cl_article;
            CoordinatorLayout clArticle = ViewBindings.findChildViewById(rootView, id);
            if (clArticle == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.content_img_disgusting;
            ImageView contentImgDisgusting = ViewBindings.findChildViewById(rootView, id);
            if (contentImgDisgusting == null) {
                break missingId;
            }

            id = R.id.content_img_dizzy;
            ImageView contentImgDizzy = ViewBindings.findChildViewById(rootView, id);
            if (contentImgDizzy == null) {
                break missingId;
            }

            id = R.id.content_img_like;
            ImageView contentImgLike = ViewBindings.findChildViewById(rootView, id);
            if (contentImgLike == null) {
                break missingId;
            }

            // FlowLayout comes from com.meta.box.ui.view, so the view under R.id.fl_label_article
            // must be that class or a subclass for this assignment to succeed.
            id = R.id.fl_label_article;
            FlowLayout flLabelArticle = ViewBindings.findChildViewById(rootView, id);
            if (flLabelArticle == null) {
                break missingId;
            }

            id = R.id.img_article_author;
            ShapeableImageView imgArticleAuthor = ViewBindings.findChildViewById(rootView, id);
            if (imgArticleAuthor == null) {
                break missingId;
            }

            id = R.id.img_article_comment;
            ImageView imgArticleComment = ViewBindings.findChildViewById(rootView, id);
            if (imgArticleComment == null) {
                break missingId;
            }

            id = R.id.img_article_like;
            ImageView imgArticleLike = ViewBindings.findChildViewById(rootView, id);
            if (imgArticleLike == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_edit_edit;
            ImageView imgEditEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEditEdit == null) {
                break missingId;
            }

            // Both imgUser and imgArticleAuthor are typed as ShapeableImageView. A plain ImageView
            // in the layout under either id passes the null check but fails the cast at this
            // assignment.
            id = R.id.img_user;
            ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
            if (imgUser == null) {
                break missingId;
            }

            id = R.id.ll_article_comment;
            LinearLayout llArticleComment = ViewBindings.findChildViewById(rootView, id);
            if (llArticleComment == null) {
                break missingId;
            }

            id = R.id.ll_article_like;
            LinearLayout llArticleLike = ViewBindings.findChildViewById(rootView, id);
            if (llArticleLike == null) {
                break missingId;
            }

            id = R.id.ll_disgusting;
            LinearLayout llDisgusting = ViewBindings.findChildViewById(rootView, id);
            if (llDisgusting == null) {
                break missingId;
            }

            id = R.id.ll_dizzy;
            LinearLayout llDizzy = ViewBindings.findChildViewById(rootView, id);
            if (llDizzy == null) {
                break missingId;
            }

            id = R.id.ll_emoj;
            LinearLayout llEmoj = ViewBindings.findChildViewById(rootView, id);
            if (llEmoj == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
            if (llLike == null) {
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

            id = R.id.lv;
            LoadingView lv = ViewBindings.findChildViewById(rootView, id);
            if (lv == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_article_top;
            RelativeLayout rlArticleTop = ViewBindings.findChildViewById(rootView, id);
            if (rlArticleTop == null) {
                break missingId;
            }

            id = R.id.rl_author_follow;
            RelativeLayout rlAuthorFollow = ViewBindings.findChildViewById(rootView, id);
            if (rlAuthorFollow == null) {
                break missingId;
            }

            id = R.id.rl_buttom;
            RelativeLayout rlButtom = ViewBindings.findChildViewById(rootView, id);
            if (rlButtom == null) {
                break missingId;
            }

            id = R.id.rl_user_head;
            RelativeLayout rlUserHead = ViewBindings.findChildViewById(rootView, id);
            if (rlUserHead == null) {
                break missingId;
            }

            id = R.id.ry_article_comment;
            RecyclerView ryArticleComment = ViewBindings.findChildViewById(rootView, id);
            if (ryArticleComment == null) {
                break missingId;
            }

            id = R.id.ry_article_content;
            RecyclerView ryArticleContent = ViewBindings.findChildViewById(rootView, id);
            if (ryArticleContent == null) {
                break missingId;
            }

            id = R.id.scollView;
            NestedScrollView scollView = ViewBindings.findChildViewById(rootView, id);
            if (scollView == null) {
                break missingId;
            }

            id = R.id.tv_article_comment_count;
            TextView tvArticleCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_article_like_count;
            TextView tvArticleLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_article_read_count;
            TextView tvArticleReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleReadCount == null) {
                break missingId;
            }

            id = R.id.tv_article_title;
            TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleTitle == null) {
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

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            // The id names mix underscores and camelCase (tv_disgustingCount, tv_likeCount); the
            // R.id constant must match the layout's id spelling exactly, or this constant will not
            // exist.
            id = R.id.tv_disgustingCount;
            TextView tvDisgustingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDisgustingCount == null) {
                break missingId;
            }

            id = R.id.tv_dizzyCount;
            TextView tvDizzyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDizzyCount == null) {
                break missingId;
            }

            id = R.id.tv_end_load_more;
            TextView tvEndLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvEndLoadMore == null) {
                break missingId;
            }

            id = R.id.tv_head_comment_count;
            TextView tvHeadCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_likeCount;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is the last lookup. Getting past its check means all forty-eight views were
            // found, so the constructor below receives no nulls.
            id = R.id.view_user;
            View viewUser = ViewBindings.findChildViewById(rootView, id);
            if (viewUser == null) {
                break missingId;
            }

            // The root cast assumes the layout's top-level element is a RelativeLayout. A root of
            // another type gets through every lookup and only then throws ClassCastException.
            return new FragmentArticleDetailBinding((RelativeLayout) rootView, appBarLayout,
                articleDetailLabel, clArticle, collapsingToolbarLayout, contentImgDisgusting,
                contentImgDizzy, contentImgLike, flLabelArticle, imgArticleAuthor, imgArticleComment,
                imgArticleLike, imgBack, imgEditEdit, imgUser, llArticleComment, llArticleLike,
                llDisgusting, llDizzy, llEmoj, llLike, llUser, llUserFloor, lv, progressBar,
                rlArticleTop, rlAuthorFollow, rlButtom, rlUserHead, ryArticleComment,
                ryArticleContent, scollView, tvArticleCommentCount, tvArticleLikeCount,
                tvArticleReadCount, tvArticleTitle, tvAuthorConcern, tvAuthorFloor, tvAuthorTop,
                tvAuthorUnconcern, tvComment, tvDisgustingCount, tvDizzyCount, tvEndLoadMore,
                tvHeadCommentCount, tvLikeCount, tvTime, tvTitle, viewUser);
        }
        // Reached only through a break, so id is the first missing view in the alphabetical lookup
        // order, even if several are missing. getResourceName turns the numeric id into its full
        // package:type/entry name, which makes the message readable. The method throws rather than
        // returning a partial binding, which keeps the @NonNull guarantee on every field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
