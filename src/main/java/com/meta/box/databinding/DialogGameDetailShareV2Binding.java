/*
 * Binds the share dialog layout to typed references for its six child views. inflate loads
 * R.layout.dialog_game_detail_share_v2 and passes the root to bind. bind can also be called on a
 * root that is already inflated. bind looks the views up by id in field order and builds the
 * binding only when every lookup succeeds; otherwise it throws. After construction the fields
 * never change, and callers reach the views through them and getRoot.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogGameDetailShareV2Binding implements ViewBinding {
    /**
     * Kept private so callers reach the root only through getRoot, which returns it as a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View hLine;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RecyclerView rvShareGameCircleList;

    @NonNull
    public final RecyclerView rvSharePlatformList;

    @NonNull
    public final TextView tvCircleTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so no field ever holds
     * null.
     */
    private DialogGameDetailShareV2Binding(@NonNull ConstraintLayout rootView, @NonNull View hLine,
            @NonNull ImageView ivCancel, @NonNull RecyclerView rvShareGameCircleList,
            @NonNull RecyclerView rvSharePlatformList, @NonNull TextView tvCircleTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.hLine = hLine;
        this.ivCancel = ivCancel;
        this.rvShareGameCircleList = rvShareGameCircleList;
        this.rvSharePlatformList = rvSharePlatformList;
        this.tvCircleTitle = tvCircleTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGameDetailShareV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes get no LayoutParams from a parent, and
        // the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameDetailShareV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching later lets the inflater build LayoutParams from the
        // parent. When attachToParent is true, parent must be non-null, because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.dialog_game_detail_share_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameDetailShareV2Binding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // Any failed lookup breaks to the error path below. For example, if h_line is found but
        // iv_cancel is not, control leaves at the second check with id equal to R.id.iv_cancel,
        // and the four later ids are never searched.
        missingId: {
            id = R.id.h_line;
            View hLine = ViewBindings.findChildViewById(rootView, id);
            if (hLine == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.rv_share_game_circle_list;
            RecyclerView rvShareGameCircleList = ViewBindings.findChildViewById(rootView, id);
            if (rvShareGameCircleList == null) {
                break missingId;
            }

            id = R.id.rv_share_platform_list;
            RecyclerView rvSharePlatformList = ViewBindings.findChildViewById(rootView, id);
            if (rvSharePlatformList == null) {
                break missingId;
            }

            id = R.id.tv_circle_title;
            TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here instead of the missing-view error.
            return new DialogGameDetailShareV2Binding((ConstraintLayout) rootView, hLine, ivCancel,
                    rvShareGameCircleList, rvSharePlatformList, tvCircleTitle, tvTitle);
        }
        // Turns the numeric id into its full resource name for the message. An id unknown to these
        // resources would make getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
