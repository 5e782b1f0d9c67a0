/*
 * Binds the views of the include_comm_home_slide_title_bar layout to typed fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the layout's root view and
 * hand it to bind. bind can also be called directly on a view that is already inflated. It finds
 * each required child by ID in a fixed order and throws at the first one it cannot find; otherwise
 * it passes them all to the private constructor. After that the object holds only final references
 * and does no further work.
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
import com.meta.box.ui.view.StatusBarPlaceHolderView;

public final class IncludeCommHomeSlideTitleBarBinding implements ViewBinding {
    /**
     * Declared as RelativeLayout so that getRoot can return that narrower type. bind passes the
     * same root object into this field and into rllSlideTopCommHomePage, so the two always refer
     * to one view.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgUserHomeReportClose;
    @NonNull
    public final ImageView imgUserHomeReportExpand;
    @NonNull
    public final ImageView ivCommHomePageSlideUser;
    @NonNull
    public final ImageView ivSlideBackBlack;
    @NonNull
    public final LinearLayout llCommHomePageSlideBack;
    @NonNull
    public final RelativeLayout llCommHomePageSlideBackBlack;
    @NonNull
    public final LinearLayout llUserHome;
    @NonNull
    public final ImageView pbCommHomePageSlideFollow;
    @NonNull
    public final RelativeLayout rlCommHomePageSlide;
    @NonNull
    public final RelativeLayout rlCommHomePageSlideFollow;
    @NonNull
    public final RelativeLayout rllSlideTopCommHomePage;
    @NonNull
    public final TextView tvCommHomePageSlideFollow;
    @NonNull
    public final TextView tvCommHomePageSlideName;
    @NonNull
    public final TextView tvCommHomePageSlideUnfollow;
    @NonNull
    public final StatusBarPlaceHolderView viewSlideTop;

    /**
     * Private, so instances come only from bind, which has already rejected null for every
     * argument. The constructor itself checks nothing and only stores references.
     */
    private IncludeCommHomeSlideTitleBarBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imgUserHomeReportClose,
            @NonNull ImageView imgUserHomeReportExpand,
            @NonNull ImageView ivCommHomePageSlideUser,
            @NonNull ImageView ivSlideBackBlack,
            @NonNull LinearLayout llCommHomePageSlideBack,
            @NonNull RelativeLayout llCommHomePageSlideBackBlack,
            @NonNull LinearLayout llUserHome,
            @NonNull ImageView pbCommHomePageSlideFollow,
            @NonNull RelativeLayout rlCommHomePageSlide,
            @NonNull RelativeLayout rlCommHomePageSlideFollow,
            @NonNull RelativeLayout rllSlideTopCommHomePage,
            @NonNull TextView tvCommHomePageSlideFollow,
            @NonNull TextView tvCommHomePageSlideName,
            @NonNull TextView tvCommHomePageSlideUnfollow,
            @NonNull StatusBarPlaceHolderView viewSlideTop
    ) {
        this.rootView = rootView;
        this.imgUserHomeReportClose = imgUserHomeReportClose;
        this.imgUserHomeReportExpand = imgUserHomeReportExpand;
        this.ivCommHomePageSlideUser = ivCommHomePageSlideUser;
        this.ivSlideBackBlack = ivSlideBackBlack;
        this.llCommHomePageSlideBack = llCommHomePageSlideBack;
        this.llCommHomePageSlideBackBlack = llCommHomePageSlideBackBlack;
        this.llUserHome = llUserHome;
        this.pbCommHomePageSlideFollow = pbCommHomePageSlideFollow;
        this.rlCommHomePageSlide = rlCommHomePageSlide;
        this.rlCommHomePageSlideFollow = rlCommHomePageSlideFollow;
        this.rllSlideTopCommHomePage = rllSlideTopCommHomePage;
        this.tvCommHomePageSlideFollow = tvCommHomePageSlideFollow;
        this.tvCommHomePageSlideName = tvCommHomePageSlideName;
        this.tvCommHomePageSlideUnfollow = tvCommHomePageSlideUnfollow;
        this.viewSlideTop = viewSlideTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCommHomeSlideTitleBarBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Passes a null parent, so the inflater has no parent to build LayoutParams from and the
        // root's layout_ attributes in XML are not applied. The three-argument form with a real
        // parent keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCommHomeSlideTitleBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attachToRoot false. Attaching through the inflater would return the
        // parent rather than the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.include_comm_home_slide_title_bar, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws
        // NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCommHomeSlideTitleBarBinding bind(
            @NonNull View rootView
    ) {
        // Holds the ID of the lookup in progress. After a break it still names the view that was
        // missing, and it is declared outside the labeled block so the code after the block can
        // read it.
        int id;
        missingId:
        {
            id = R.id.img_user_home_report_close;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. For example, if img_user_home_report_close is absent, this first check
            // breaks and none of the later views are looked up.
            ImageView imgUserHomeReportClose = ViewBindings.findChildViewById(rootView, id);
            if (imgUserHomeReportClose == null) break missingId;

            id = R.id.img_user_home_report_expand;
            ImageView imgUserHomeReportExpand = ViewBindings.findChildViewById(rootView, id);
            if (imgUserHomeReportExpand == null) break missingId;

            id = R.id.iv_comm_home_page_slide_user;
            ImageView ivCommHomePageSlideUser = ViewBindings.findChildViewById(rootView, id);
            if (ivCommHomePageSlideUser == null) break missingId;

            id = R.id.iv_slide_back_black;
            ImageView ivSlideBackBlack = ViewBindings.findChildViewById(rootView, id);
            if (ivSlideBackBlack == null) break missingId;

            id = R.id.ll_comm_home_page_slide_back;
            LinearLayout llCommHomePageSlideBack = ViewBindings.findChildViewById(rootView, id);
            if (llCommHomePageSlideBack == null) break missingId;

            id = R.id.ll_comm_home_page_slide_back_black;
            RelativeLayout llCommHomePageSlideBackBlack = ViewBindings.findChildViewById(rootView, id);
            if (llCommHomePageSlideBackBlack == null) break missingId;

            id = R.id.ll_user_home;
            LinearLayout llUserHome = ViewBindings.findChildViewById(rootView, id);
            if (llUserHome == null) break missingId;

            id = R.id.pb_comm_home_page_slide_follow;
            ImageView pbCommHomePageSlideFollow = ViewBindings.findChildViewById(rootView, id);
            if (pbCommHomePageSlideFollow == null) break missingId;

            id = R.id.rl_comm_home_page_slide;
            RelativeLayout rlCommHomePageSlide = ViewBindings.findChildViewById(rootView, id);
            if (rlCommHomePageSlide == null) break missingId;

            id = R.id.rl_comm_home_page_slide_follow;
            RelativeLayout rlCommHomePageSlideFollow = ViewBindings.findChildViewById(rootView, id);
            if (rlCommHomePageSlideFollow == null) break missingId;

            // This field is the root itself, so it is cast instead of searched for, because the
            // child lookup never matches the root. A root of another class throws
            // ClassCastException here, before the remaining four lookups run.
            RelativeLayout rllSlideTopCommHomePage = (RelativeLayout) rootView;

            id = R.id.tv_comm_home_page_slide_follow;
            TextView tvCommHomePageSlideFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvCommHomePageSlideFollow == null) break missingId;

            id = R.id.tv_comm_home_page_slide_name;
            TextView tvCommHomePageSlideName = ViewBindings.findChildViewById(rootView, id);
            if (tvCommHomePageSlideName == null) break missingId;

            id = R.id.tv_comm_home_page_slide_unfollow;
            TextView tvCommHomePageSlideUnfollow = ViewBindings.findChildViewById(rootView, id);
            if (tvCommHomePageSlideUnfollow == null) break missingId;

            id = R.id.view_slide_top;
            StatusBarPlaceHolderView viewSlideTop = ViewBindings.findChildViewById(rootView, id);
            if (viewSlideTop == null) break missingId;

            return new IncludeCommHomeSlideTitleBarBinding(
                    (RelativeLayout) rootView,
                    imgUserHomeReportClose,
                    imgUserHomeReportExpand,
                    ivCommHomePageSlideUser,
                    ivSlideBackBlack,
                    llCommHomePageSlideBack,
                    llCommHomePageSlideBackBlack,
                    llUserHome,
                    pbCommHomePageSlideFollow,
                    rlCommHomePageSlide,
                    rlCommHomePageSlideFollow,
                    rllSlideTopCommHomePage,
                    tvCommHomePageSlideFollow,
                    tvCommHomePageSlideName,
                    tvCommHomePageSlideUnfollow,
                    viewSlideTop
            );
        }
        // Reached only through a break, because the block otherwise ends in a return.
        // getResourceName turns the recorded ID into its package:type/entry form, so a missing
        // tv_comm_home_page_slide_name produces a message ending in
        // id/tv_comm_home_page_slide_name. The local missingId does not clash with the label of
        // the same name, because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so neither bind nor either inflate overload declares it. Any caller inflating
        // this layout fails here if the XML loses one of these IDs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
