/*
 * Binds the item_comment_replay layout, a LinearLayout root, to typed references for a
 * ShapeableImageView, two LinearLayouts, a RelativeLayout and two text views. Both inflate
 * overloads funnel into bind, which looks up five children by ID and throws on the first missing
 * one. The llItem field is the root itself rather than a looked-up child, so getRoot and llItem
 * return the same view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class ItemCommentReplayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShapeableImageView imgUser;
    @NonNull
    public final LinearLayout llContent;
    /**
     * Same instance as rootView; bind takes it from the root with no lookup.
     */
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final RelativeLayout rlUser;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;

    /**
     * Private; instances come only from bind.
     */
    private ItemCommentReplayBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView imgUser, @NonNull LinearLayout llContent, @NonNull LinearLayout llItem, @NonNull RelativeLayout rlUser, @NonNull TextView tvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgUser = imgUser;
        this.llContent = llContent;
        this.llItem = llItem;
        this.rlUser = rlUser;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentReplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passes false so inflate returns the layout's root for bind instead of the parent.
        // Attaching is then done explicitly, and a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.item_comment_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentReplayBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out and reports its resource name.
        int id;
        // Lookups follow field order, so with rl_user and tv_name both missing, the thrown message
        // names rl_user, the third lookup.
        missingId: {
            id = R.id.img_user;
            ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
            if (imgUser == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // The cast comes before the remaining lookups, so a root that is not a LinearLayout
            // throws ClassCastException even when rl_user, tv_content or tv_name are missing.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.rl_user;
            RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
            if (rlUser == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemCommentReplayBinding((LinearLayout) rootView, imgUser, llContent,
                    llItem, rlUser, tvContent, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
