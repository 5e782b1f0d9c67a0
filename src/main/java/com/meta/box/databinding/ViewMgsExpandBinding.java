/*
 * Binds the expanded MGS panel layout, whose root is an MgsExpandLinearLayout, to typed fields.
 * The inflate overloads build the tree from view_mgs_expand, and bind looks up each child in
 * order, stopping at the first missing id with an exception. The root is exposed twice: through
 * getRoot and as the metaMgsRlRoom field.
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

public final class ViewMgsExpandBinding implements ViewBinding {
    @NonNull
    private final MgsExpandLinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView ivQuitGame;

    /**
     * Refers to the same object as rootView, not to a separate child view.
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

    private ViewMgsExpandBinding(@NonNull MgsExpandLinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull ImageView ivQuitGame, @NonNull MgsExpandLinearLayout metaMgsRlRoom,
            @NonNull RelativeLayout rlMgsExpandLayer, @NonNull RelativeLayout rlMgsTop,
            @NonNull MgsTabLayout tlMgsExpand, @NonNull View vMgsExpandSpace,
            @NonNull CommonViewPager vpMgs) {
        this.rootView = rootView;
        this.imgClose = imgClose;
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
    public static ViewMgsExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMgsExpandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_mgs_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMgsExpandBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every lookup must succeed before the return is reached; any null breaks to the error
        // path with id naming that view.
        missingId: {
            id = R.id.img_close;
            // findChildViewById searches below the root and returns null when no view has the id.
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.iv_quit_game;
            ImageView ivQuitGame = ViewBindings.findChildViewById(rootView, id);
            if (ivQuitGame == null) {
                break missingId;
            }

            // Taken by casting the root rather than by lookup, so it needs no id check; it throws
            // ClassCastException if the root is not an MgsExpandLinearLayout.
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

            // The root is cast a second time for the rootView field, so both fields hold one
            // object.
            return new ViewMgsExpandBinding((MgsExpandLinearLayout) rootView, imgClose, ivQuitGame,
                    metaMgsRlRoom, rlMgsExpandLayer, rlMgsTop, tlMgsExpand, vMgsExpandSpace, vpMgs);
        }
        // Reports only the first id that failed, as a package:type/entry name; any lookups after
        // it were never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
