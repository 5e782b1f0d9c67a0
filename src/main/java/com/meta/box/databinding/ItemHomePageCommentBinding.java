/*
 * Binds the item_home_page_comment layout, a LinearLayout root whose children include image and
 * text views, nested linear and relative layouts, an HonorLabelView, a divider view and an
 * included layout wrapped in its own IncludeOneDotGrey99Binding. inflate creates the layout and
 * passes its root to bind. bind resolves fifteen children by id in a fixed order and throws on the
 * first one missing. The root itself is exposed twice, through getRoot and as
 * llHomePageCommentRoot, which are the same object.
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

import com.meta.box.party.R;
import com.meta.box.ui.view.HonorLabelView;

public final class ItemHomePageCommentBinding implements ViewBinding {
    /**
     * The cast root; the same object as llHomePageCommentRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HonorLabelView circleCommentHonor;

    @NonNull
    public final ImageView ivHomePageCommentPic;

    @NonNull
    public final ImageView ivHomePageCommentPicVideo;

    @NonNull
    public final ImageView ivHomePageCommentUserIcon;

    @NonNull
    public final LinearLayout llHomePageCommentCard;

    @NonNull
    public final LinearLayout llHomePageCommentContent;

    /**
     * Refers to the same object as rootView. bind takes it from the root directly rather than
     * through a child lookup.
     */
    @NonNull
    public final LinearLayout llHomePageCommentRoot;

    @NonNull
    public final RelativeLayout llHomePageCommentUser;

    @NonNull
    public final RelativeLayout rlHomePageCommentUser;

    @NonNull
    public final RelativeLayout rllHomePageCommentPic;

    @NonNull
    public final RelativeLayout rllHomePageCommentPicWord;

    @NonNull
    public final TextView tvHomePageCommentDescription;

    /**
     * Not a view but a nested binding for an included layout. The included layout's root is the
     * view with id tv_home_page_comment_time, and it is reached through this binding's getRoot.
     */
    @NonNull
    public final IncludeOneDotGrey99Binding tvHomePageCommentTime;

    @NonNull
    public final TextView tvHomePageCommentUname;

    @NonNull
    public final TextView tvPostDesc;

    /**
     * Typed as plain View, so any view class under view_comment_line satisfies bind.
     */
    @NonNull
    public final View viewCommentLine;

    /**
     * Private, so a binding is created only by bind once every part has been resolved. The
     * parameters follow field order.
     */
    private ItemHomePageCommentBinding(@NonNull LinearLayout rootView,
            @NonNull HonorLabelView circleCommentHonor, @NonNull ImageView ivHomePageCommentPic,
            @NonNull ImageView ivHomePageCommentPicVideo, @NonNull ImageView ivHomePageCommentUserIcon,
            @NonNull LinearLayout llHomePageCommentCard, @NonNull LinearLayout llHomePageCommentContent,
            @NonNull LinearLayout llHomePageCommentRoot, @NonNull RelativeLayout llHomePageCommentUser,
            @NonNull RelativeLayout rlHomePageCommentUser, @NonNull RelativeLayout rllHomePageCommentPic,
            @NonNull RelativeLayout rllHomePageCommentPicWord, @NonNull TextView tvHomePageCommentDescription,
            @NonNull IncludeOneDotGrey99Binding tvHomePageCommentTime, @NonNull TextView tvHomePageCommentUname,
            @NonNull TextView tvPostDesc, @NonNull View viewCommentLine) {
        this.rootView = rootView;
        this.circleCommentHonor = circleCommentHonor;
        this.ivHomePageCommentPic = ivHomePageCommentPic;
        this.ivHomePageCommentPicVideo = ivHomePageCommentPicVideo;
        this.ivHomePageCommentUserIcon = ivHomePageCommentUserIcon;
        this.llHomePageCommentCard = llHomePageCommentCard;
        this.llHomePageCommentContent = llHomePageCommentContent;
        this.llHomePageCommentRoot = llHomePageCommentRoot;
        this.llHomePageCommentUser = llHomePageCommentUser;
        this.rlHomePageCommentUser = rlHomePageCommentUser;
        this.rllHomePageCommentPic = rllHomePageCommentPic;
        this.rllHomePageCommentPicWord = rllHomePageCommentPicWord;
        this.tvHomePageCommentDescription = tvHomePageCommentDescription;
        this.tvHomePageCommentTime = tvHomePageCommentTime;
        this.tvHomePageCommentUname = tvHomePageCommentUname;
        this.tvPostDesc = tvPostDesc;
        this.viewCommentLine = viewCommentLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePageCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePageCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than the parent.
        // addView attaches it afterward when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_page_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePageCommentBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so the first failure leaves the right id for the
        // message. For example, if the pic view is found but iv_home_page_comment_pic_video is
        // not, the block ends there, and the user icon and all later views are never searched.
        missingId: {
            id = R.id.circleCommentHonor;
            // HonorLabelView is a custom view class. A view of any other class under this id would
            // fail with ClassCastException at this assignment instead of returning null.
            HonorLabelView circleCommentHonor = ViewBindings.findChildViewById(rootView, id);
            if (circleCommentHonor == null) {
                break missingId;
            }

            id = R.id.iv_home_page_comment_pic;
            ImageView ivHomePageCommentPic = ViewBindings.findChildViewById(rootView, id);
            if (ivHomePageCommentPic == null) {
                break missingId;
            }

            id = R.id.iv_home_page_comment_pic_video;
            ImageView ivHomePageCommentPicVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivHomePageCommentPicVideo == null) {
                break missingId;
            }

            id = R.id.iv_home_page_comment_user_icon;
            ImageView ivHomePageCommentUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHomePageCommentUserIcon == null) {
                break missingId;
            }

            id = R.id.ll_home_page_comment_card;
            LinearLayout llHomePageCommentCard = ViewBindings.findChildViewById(rootView, id);
            if (llHomePageCommentCard == null) {
                break missingId;
            }

            id = R.id.ll_home_page_comment_content;
            LinearLayout llHomePageCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (llHomePageCommentContent == null) {
                break missingId;
            }

            // Uses the root itself, with no lookup and no id assignment, so this step can never
            // break out. id still holds ll_home_page_comment_content from the step before.
            LinearLayout llHomePageCommentRoot = (LinearLayout) rootView;

            id = R.id.ll_home_page_comment_user;
            RelativeLayout llHomePageCommentUser = ViewBindings.findChildViewById(rootView, id);
            if (llHomePageCommentUser == null) {
                break missingId;
            }

            id = R.id.rl_home_page_comment_user;
            RelativeLayout rlHomePageCommentUser = ViewBindings.findChildViewById(rootView, id);
            if (rlHomePageCommentUser == null) {
                break missingId;
            }

            id = R.id.rll_home_page_comment_pic;
            RelativeLayout rllHomePageCommentPic = ViewBindings.findChildViewById(rootView, id);
            if (rllHomePageCommentPic == null) {
                break missingId;
            }

            id = R.id.rll_home_page_comment_pic_word;
            RelativeLayout rllHomePageCommentPicWord = ViewBindings.findChildViewById(rootView, id);
            if (rllHomePageCommentPicWord == null) {
                break missingId;
            }

            id = R.id.tv_home_page_comment_description;
            TextView tvHomePageCommentDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePageCommentDescription == null) {
                break missingId;
            }

            id = R.id.tv_home_page_comment_time;
            // Found as a plain View because it is the root of an included layout. The child
            // binding is built from it on the next line.
            View tvHomePageCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePageCommentTime == null) {
                break missingId;
            }
            // Built only after the null check, so the nested bind always receives a found view. If
            // the nested bind throws, its exception propagates directly and does not pass through
            // this method's error path.
            IncludeOneDotGrey99Binding binding_tvHomePageCommentTime = IncludeOneDotGrey99Binding.bind(tvHomePageCommentTime);

            id = R.id.tv_home_page_comment_uname;
            TextView tvHomePageCommentUname = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePageCommentUname == null) {
                break missingId;
            }

            id = R.id.tv_post_desc;
            TextView tvPostDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPostDesc == null) {
                break missingId;
            }

            id = R.id.view_comment_line;
            View viewCommentLine = ViewBindings.findChildViewById(rootView, id);
            if (viewCommentLine == null) {
                break missingId;
            }

            // For tvHomePageCommentTime the nested binding is passed, not the raw view. The root
            // is passed both as rootView and as llHomePageCommentRoot. The cast requires a
            // LinearLayout root.
            return new ItemHomePageCommentBinding((LinearLayout) rootView, circleCommentHonor, ivHomePageCommentPic,
                    ivHomePageCommentPicVideo, ivHomePageCommentUserIcon, llHomePageCommentCard,
                    llHomePageCommentContent, llHomePageCommentRoot, llHomePageCommentUser, rlHomePageCommentUser,
                    rllHomePageCommentPic, rllHomePageCommentPicWord, tvHomePageCommentDescription,
                    binding_tvHomePageCommentTime, tvHomePageCommentUname, tvPostDesc, viewCommentLine);
        }
        // getResourceName converts the failing numeric id to its readable name, so the exception
        // states exactly which view the inflated layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
