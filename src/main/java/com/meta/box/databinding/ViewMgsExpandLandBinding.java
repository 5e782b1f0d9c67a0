/*
 * Binds the landscape variant of the expanded MGS panel, which adds an included share-way section
 * to the set of views in the portrait panel. The inflate overloads build the tree from
 * view_mgs_expand_land, and bind looks up each child in order. The included section is found as a
 * plain view, then handed to MgsIncludeShareWayBinding.bind, so this binding holds a nested
 * binding rather than a raw view. Any missing id stops binding with an exception that names it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.mgs.view.MgsExpandLinearLayout;
import com.meta.box.ui.mgs.view.MgsTabLayout;
import com.meta.box.ui.view.CommonViewPager;

public final class ViewMgsExpandLandBinding implements ViewBinding {
    @NonNull
    private final MgsExpandLinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    /**
     * A nested binding for the included share-way layout, built by bind from the view with id
     * include_share_way.
     */
    @NonNull
    public final MgsIncludeShareWayBinding includeShareWay;

    @NonNull
    public final ImageView ivQuitGame;

    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final MgsExpandLinearLayout metaMgsRlRoom;

    @NonNull
    public final RelativeLayout rlMgsExpandLayer;

    @NonNull
    public final RelativeLayout rlMgsTop;

    @NonNull
    public final MgsTabLayout tlMgsExpand;

    @NonNull
    public final View vMgsExpandSpace;

    @NonNull
    public final CommonViewPager vpMgs;

    private ViewMgsExpandLandBinding(@NonNull MgsExpandLinearLayout rootView,
            @NonNull ImageView imgClose, @NonNull MgsIncludeShareWayBinding includeShareWay,
            @NonNull ImageView ivQuitGame, @NonNull MgsExpandLinearLayout metaMgsRlRoom,
            @NonNull RelativeLayout rlMgsExpandLayer, @NonNull RelativeLayout rlMgsTop,
            @NonNull MgsTabLayout tlMgsExpand, @NonNull View vMgsExpandSpace,
            @NonNull CommonViewPager vpMgs) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.includeShareWay = includeShareWay;
        this.ivQuitGame = ivQuitGame;
        this.metaMgsRlRoom = metaMgsRlRoom;
        this.rlMgsExpandLayer = rlMgsExpandLayer;
        this.rlMgsTop = rlMgsTop;
        this.tlMgsExpand = tlMgsExpand;
        this.vMgsExpandSpace = vMgsExpandSpace;
        this.vpMgs = vpMgs;
    }

    @Override
    @NonNull
    public MgsExpandLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMgsExpandLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMgsExpandLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the root is attached below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_mgs_expand_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMgsExpandLandBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block to the error path, skipping the constructor and
        // returning nothing half-bound.
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.include_share_way;
            // The include is first located as a plain View, so its own class does not matter here.
            View includeShareWay = ViewBindings.findChildViewById(rootView, id);
            if (includeShareWay == null) {
                break missingId;
            }
            // Runs only after the null check, so MgsIncludeShareWayBinding.bind never receives
            // null from this step; it may throw for missing ids of its own before the lookups
            // below run.
            MgsIncludeShareWayBinding binding_includeShareWay = MgsIncludeShareWayBinding.bind(includeShareWay);

            id = R.id.iv_quit_game;
            ImageView ivQuitGame = ViewBindings.findChildViewById(rootView, id);
            if (ivQuitGame == null) {
                break missingId;
            }

            // Cast rather than looked up, so no id check applies; it throws ClassCastException if
            // the root is not an MgsExpandLinearLayout.
            MgsExpandLinearLayout metaMgsRlRoom = (MgsExpandLinearLayout) rootView;

            id = R.id.rlMgsExpandLayer;
            RelativeLayout rlMgsExpandLayer = ViewBindings.findChildViewById(rootView, id);
            if (rlMgsExpandLayer == null) {
                break missingId;
            }

            id = R.id.rl_mgs_top;
            RelativeLayout rlMgsTop = ViewBindings.findChildViewById(rootView, id);
            if (rlMgsTop == null) {
                break missingId;
            }

            id = R.id.tlMgsExpand;
            MgsTabLayout tlMgsExpand = ViewBindings.findChildViewById(rootView, id);
            if (tlMgsExpand == null) {
                break missingId;
            }

            id = R.id.vMgsExpandSpace;
            View vMgsExpandSpace = ViewBindings.findChildViewById(rootView, id);
            if (vMgsExpandSpace == null) {
                break missingId;
            }

            id = R.id.vp_mgs;
            CommonViewPager vpMgs = ViewBindings.findChildViewById(rootView, id);
            if (vpMgs == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and metaMgsRlRoom are one object.
            return new ViewMgsExpandLandBinding((MgsExpandLinearLayout) rootView, imgClose,
                    binding_includeShareWay, ivQuitGame, metaMgsRlRoom, rlMgsExpandLayer, rlMgsTop,
                    tlMgsExpand, vMgsExpandSpace, vpMgs);
        }
        // Names only the first missing id, as a package:type/entry name; the later lookups were
        // never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
