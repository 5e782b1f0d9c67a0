/*
 * Binds a RelativeLayout-rooted profile block to twenty-nine typed final fields: image views,
 * layout rows, text views, an app-specific FlowLayout and one plain View. inflate builds the
 * layout and hands the new root to bind, and bind can also wrap a view already inflated elsewhere.
 * bind looks up each child by its snake_case id in alphabetical order, stops at the first one
 * missing and throws with that id's resource name. The private constructor is reached only when
 * every lookup succeeded, so a binding either has every field set or is never created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.FlowLayout;

public final class IncludeCircleHomepageDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view bind searched, cast to RelativeLayout, so every
     * public field is a descendant of it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as com.meta.box.ui.view.FlowLayout, so the view under fl_label_show_comm_home_page
     * must be that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final FlowLayout flLabelShowCommHomePage;

    @NonNull
    public final ImageView ivCommHomePageUserIcon;

    @NonNull
    public final ImageView ivCoverCommHomePage;

    @NonNull
    public final LinearLayout llElementFollow;

    @NonNull
    public final LinearLayout llElementFollower;

    @NonNull
    public final LinearLayout llElementLike;

    @NonNull
    public final LinearLayout llHomePage233Id;

    @NonNull
    public final LinearLayout llHomePageMyPageButtons;

    @NonNull
    public final LinearLayout llHomePageOtherPageButtons;

    @NonNull
    public final LinearLayout llThreeElementCommHomePage;

    /**
     * Despite its pb prefix this field is an ImageView, so only ImageView methods are reachable
     * through it, and the view under pb_comm_home_page_top_follow must be an ImageView.
     */
    @NonNull
    public final ImageView pbCommHomePageTopFollow;

    @NonNull
    public final RelativeLayout rlCommHomePageTopFollow;

    @NonNull
    public final RelativeLayout rlCommHomePageTopFriend;

    @NonNull
    public final RelativeLayout rlCommHomePageUserIcon;

    /**
     * Typed ConstraintLayout, so the view with id rl_cover_comm_home_page must be a
     * ConstraintLayout or a subclass.
     */
    @NonNull
    public final ConstraintLayout rlCoverCommHomePage;

    /**
     * Typed LinearLayout even though it carries an rl prefix; its lookup casts to LinearLayout.
     */
    @NonNull
    public final LinearLayout rlTopUserDetailCommHomePage;

    @NonNull
    public final TextView tvCommHomePageTopAddFriend;

    @NonNull
    public final TextView tvCommHomePageTopEditProfile;

    @NonNull
    public final TextView tvCommHomePageTopFollow;

    @NonNull
    public final TextView tvCommHomePageTopSendMessage;

    @NonNull
    public final TextView tvCommHomePageTopUnfollow;

    @NonNull
    public final TextView tvElementFollowNum;

    @NonNull
    public final TextView tvElementFollowerNum;

    @NonNull
    public final TextView tvElementLikeNum;

    @NonNull
    public final TextView tvHomePage233Id;

    @NonNull
    public final TextView tvMyHomePageProfileIsCheckingSign;

    @NonNull
    public final TextView tvUserNameHomePage;

    @NonNull
    public final TextView tvUserSignHomePage;

    /**
     * Declared as plain View, so the lookup for view_comm_home_page_user_icon can never fail its
     * cast; only its presence is checked.
     */
    @NonNull
    public final View viewCommHomePageUserIcon;

    /**
     * Called only from bind, after all twenty-nine lookups returned non-null, so no public field
     * is ever null. Arguments must keep the same order as the fields: many share the TextView or
     * LinearLayout type, so a swap would still compile and silently bind the wrong views.
     */
    private IncludeCircleHomepageDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull FlowLayout flLabelShowCommHomePage, @NonNull ImageView ivCommHomePageUserIcon,
            @NonNull ImageView ivCoverCommHomePage, @NonNull LinearLayout llElementFollow,
            @NonNull LinearLayout llElementFollower, @NonNull LinearLayout llElementLike,
            @NonNull LinearLayout llHomePage233Id, @NonNull LinearLayout llHomePageMyPageButtons,
            @NonNull LinearLayout llHomePageOtherPageButtons,
            @NonNull LinearLayout llThreeElementCommHomePage,
            @NonNull ImageView pbCommHomePageTopFollow,
            @NonNull RelativeLayout rlCommHomePageTopFollow,
            @NonNull RelativeLayout rlCommHomePageTopFriend,
            @NonNull RelativeLayout rlCommHomePageUserIcon,
            @NonNull ConstraintLayout rlCoverCommHomePage,
            @NonNull LinearLayout rlTopUserDetailCommHomePage,
            @NonNull TextView tvCommHomePageTopAddFriend,
            @NonNull TextView tvCommHomePageTopEditProfile,
            @NonNull TextView tvCommHomePageTopFollow,
            @NonNull TextView tvCommHomePageTopSendMessage,
            @NonNull TextView tvCommHomePageTopUnfollow, @NonNull TextView tvElementFollowNum,
            @NonNull TextView tvElementFollowerNum, @NonNull TextView tvElementLikeNum,
            @NonNull TextView tvHomePage233Id, @NonNull TextView tvMyHomePageProfileIsCheckingSign,
            @NonNull TextView tvUserNameHomePage, @NonNull TextView tvUserSignHomePage,
            @NonNull View viewCommHomePageUserIcon) {
        // The fields are final, so a binding always refers to the views it was built with, even if
        // the view tree changes later.
        this.rootView = rootView;
        this.flLabelShowCommHomePage = flLabelShowCommHomePage;
        this.ivCommHomePageUserIcon = ivCommHomePageUserIcon;
        this.ivCoverCommHomePage = ivCoverCommHomePage;
        this.llElementFollow = llElementFollow;
        this.llElementFollower = llElementFollower;
        this.llElementLike = llElementLike;
        this.llHomePage233Id = llHomePage233Id;
        this.llHomePageMyPageButtons = llHomePageMyPageButtons;
        this.llHomePageOtherPageButtons = llHomePageOtherPageButtons;
        this.llThreeElementCommHomePage = llThreeElementCommHomePage;
        this.pbCommHomePageTopFollow = pbCommHomePageTopFollow;
        this.rlCommHomePageTopFollow = rlCommHomePageTopFollow;
        this.rlCommHomePageTopFriend = rlCommHomePageTopFriend;
        this.rlCommHomePageUserIcon = rlCommHomePageUserIcon;
        this.rlCoverCommHomePage = rlCoverCommHomePage;
        this.rlTopUserDetailCommHomePage = rlTopUserDetailCommHomePage;
        this.tvCommHomePageTopAddFriend = tvCommHomePageTopAddFriend;
        this.tvCommHomePageTopEditProfile = tvCommHomePageTopEditProfile;
        this.tvCommHomePageTopFollow = tvCommHomePageTopFollow;
        this.tvCommHomePageTopSendMessage = tvCommHomePageTopSendMessage;
        this.tvCommHomePageTopUnfollow = tvCommHomePageTopUnfollow;
        this.tvElementFollowNum = tvElementFollowNum;
        this.tvElementFollowerNum = tvElementFollowerNum;
        this.tvElementLikeNum = tvElementLikeNum;
        this.tvHomePage233Id = tvHomePage233Id;
        this.tvMyHomePageProfileIsCheckingSign = tvMyHomePageProfileIsCheckingSign;
        this.tvUserNameHomePage = tvUserNameHomePage;
        this.tvUserSignHomePage = tvUserSignHomePage;
        this.viewCommHomePageUserIcon = viewCommHomePageUserIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCircleHomepageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into layout params, and
        // the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCircleHomepageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because inflate with true would return parent
        // instead of the new root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.include_circle_homepage_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCircleHomepageDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each break jumps past the return to the lines after the block, so code there runs only
        // when a lookup failed, and id then holds that lookup's id.
        missingId: {
            // Ids here are the snake_case names, while fields use camelCase; checks run in
            // alphabetical order of these ids, and that order decides which id an error reports.
            id = R.id.fl_label_show_comm_home_page;
            // findChildViewById searches only below rootView, not rootView itself. Its generic
            // result is cast on assignment, so a view of the wrong class throws ClassCastException
            // instead of taking this null branch.
            FlowLayout flLabelShowCommHomePage = ViewBindings.findChildViewById(rootView, id);
            if (flLabelShowCommHomePage == null) {
                break missingId;
            }

            // iv_comm_home_page_user_icon, rl_comm_home_page_user_icon and
            // view_comm_home_page_user_icon are three distinct ids, and each has its own required
            // lookup.
            id = R.id.iv_comm_home_page_user_icon;
            ImageView ivCommHomePageUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCommHomePageUserIcon == null) {
                break missingId;
            }

            id = R.id.iv_cover_comm_home_page;
            ImageView ivCoverCommHomePage = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverCommHomePage == null) {
                break missingId;
            }

            id = R.id.ll_element_follow;
            LinearLayout llElementFollow = ViewBindings.findChildViewById(rootView, id);
            if (llElementFollow == null) {
                break missingId;
            }

            id = R.id.ll_element_follower;
            LinearLayout llElementFollower = ViewBindings.findChildViewById(rootView, id);
            if (llElementFollower == null) {
                break missingId;
            }

            id = R.id.ll_element_like;
            LinearLayout llElementLike = ViewBindings.findChildViewById(rootView, id);
            if (llElementLike == null) {
                break missingId;
            }

            id = R.id.ll_home_page_233_id;
            LinearLayout llHomePage233Id = ViewBindings.findChildViewById(rootView, id);
            if (llHomePage233Id == null) {
                break missingId;
            }

            // Both button rows are required; a row hidden at runtime still passes, but one removed
            // from the layout makes bind throw.
            id = R.id.ll_home_page_my_page_buttons;
            LinearLayout llHomePageMyPageButtons = ViewBindings.findChildViewById(rootView, id);
            if (llHomePageMyPageButtons == null) {
                break missingId;
            }

            id = R.id.ll_home_page_other_page_buttons;
            LinearLayout llHomePageOtherPageButtons = ViewBindings.findChildViewById(rootView, id);
            if (llHomePageOtherPageButtons == null) {
                break missingId;
            }

            id = R.id.ll_three_element_comm_home_page;
            LinearLayout llThreeElementCommHomePage = ViewBindings.findChildViewById(rootView, id);
            if (llThreeElementCommHomePage == null) {
                break missingId;
            }

            // This id maps to an ImageView, so a ProgressBar placed under it fails the cast on the
            // next line.
            id = R.id.pb_comm_home_page_top_follow;
            ImageView pbCommHomePageTopFollow = ViewBindings.findChildViewById(rootView, id);
            if (pbCommHomePageTopFollow == null) {
                break missingId;
            }

            id = R.id.rl_comm_home_page_top_follow;
            RelativeLayout rlCommHomePageTopFollow = ViewBindings.findChildViewById(rootView, id);
            if (rlCommHomePageTopFollow == null) {
                break missingId;
            }

            id = R.id.rl_comm_home_page_top_friend;
            RelativeLayout rlCommHomePageTopFriend = ViewBindings.findChildViewById(rootView, id);
            if (rlCommHomePageTopFriend == null) {
                break missingId;
            }

            id = R.id.rl_comm_home_page_user_icon;
            RelativeLayout rlCommHomePageUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (rlCommHomePageUserIcon == null) {
                break missingId;
            }

            id = R.id.rl_cover_comm_home_page;
            ConstraintLayout rlCoverCommHomePage = ViewBindings.findChildViewById(rootView, id);
            if (rlCoverCommHomePage == null) {
                break missingId;
            }

            id = R.id.rl_top_user_detail_comm_home_page;
            LinearLayout rlTopUserDetailCommHomePage = ViewBindings.findChildViewById(rootView, id);
            if (rlTopUserDetailCommHomePage == null) {
                break missingId;
            }

            id = R.id.tv_comm_home_page_top_add_friend;
            TextView tvCommHomePageTopAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvCommHomePageTopAddFriend == null) {
                break missingId;
            }

            id = R.id.tv_comm_home_page_top_edit_profile;
            TextView tvCommHomePageTopEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvCommHomePageTopEditProfile == null) {
                break missingId;
            }

            id = R.id.tv_comm_home_page_top_follow;
            TextView tvCommHomePageTopFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvCommHomePageTopFollow == null) {
                break missingId;
            }

            id = R.id.tv_comm_home_page_top_send_message;
            TextView tvCommHomePageTopSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCommHomePageTopSendMessage == null) {
                break missingId;
            }

            id = R.id.tv_comm_home_page_top_unfollow;
            TextView tvCommHomePageTopUnfollow = ViewBindings.findChildViewById(rootView, id);
            if (tvCommHomePageTopUnfollow == null) {
                break missingId;
            }

            // The three counter TextViews come after every tv_comm_home_page_top id, because
            // tv_comm sorts before tv_element.
            id = R.id.tv_element_follow_num;
            TextView tvElementFollowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvElementFollowNum == null) {
                break missingId;
            }

            id = R.id.tv_element_follower_num;
            TextView tvElementFollowerNum = ViewBindings.findChildViewById(rootView, id);
            if (tvElementFollowerNum == null) {
                break missingId;
            }

            id = R.id.tv_element_like_num;
            TextView tvElementLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvElementLikeNum == null) {
                break missingId;
            }

            // tv_home_page_233_id is a different id from ll_home_page_233_id, which was checked
            // earlier; both must be present.
            id = R.id.tv_home_page_233_id;
            TextView tvHomePage233Id = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePage233Id == null) {
                break missingId;
            }

            id = R.id.tv_my_home_page_profile_is_checking_sign;
            TextView tvMyHomePageProfileIsCheckingSign = ViewBindings.findChildViewById(rootView, id);
            if (tvMyHomePageProfileIsCheckingSign == null) {
                break missingId;
            }

            id = R.id.tv_user_name_home_page;
            TextView tvUserNameHomePage = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameHomePage == null) {
                break missingId;
            }

            id = R.id.tv_user_sign_home_page;
            TextView tvUserSignHomePage = ViewBindings.findChildViewById(rootView, id);
            if (tvUserSignHomePage == null) {
                break missingId;
            }

            id = R.id.view_comm_home_page_user_icon;
            View viewCommHomePageUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewCommHomePageUserIcon == null) {
                break missingId;
            }

            // The root cast runs last, after every child is found, so a layout whose root is not a
            // RelativeLayout throws ClassCastException only once all children exist.
            return new IncludeCircleHomepageDetailBinding((RelativeLayout) rootView,
                    flLabelShowCommHomePage, ivCommHomePageUserIcon, ivCoverCommHomePage,
                    llElementFollow, llElementFollower, llElementLike, llHomePage233Id,
                    llHomePageMyPageButtons, llHomePageOtherPageButtons,
                    llThreeElementCommHomePage, pbCommHomePageTopFollow, rlCommHomePageTopFollow,
                    rlCommHomePageTopFriend, rlCommHomePageUserIcon, rlCoverCommHomePage,
                    rlTopUserDetailCommHomePage, tvCommHomePageTopAddFriend,
                    tvCommHomePageTopEditProfile, tvCommHomePageTopFollow,
                    tvCommHomePageTopSendMessage, tvCommHomePageTopUnfollow, tvElementFollowNum,
                    tvElementFollowerNum, tvElementLikeNum, tvHomePage233Id,
                    tvMyHomePageProfileIsCheckingSign, tvUserNameHomePage, tvUserSignHomePage,
                    viewCommHomePageUserIcon);
        }
        // getResourceName gives the package:type/entry form. If tv_user_name_home_page and
        // view_comm_home_page_user_icon were both absent, the message would name only
        // tv_user_name_home_page, which is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a NullPointerException rather than a null return, so callers of bind
        // and inflate get either a binding with every field set or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
