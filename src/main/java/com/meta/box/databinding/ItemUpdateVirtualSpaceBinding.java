/*
 * Gives typed access to the views of the item_update_virtual_space layout, including a
 * DownloadProgressButton, a ShapeableImageView and six text views. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up eleven required children in a fixed order
 * and passes them, with the root, to the private constructor. The binding only holds these
 * references and reads or changes none of them. A child that cannot be found makes bind throw, so
 * no partly filled binding is returned.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;
import com.meta.box.ui.view.DownloadProgressButton;

public final class ItemUpdateVirtualSpaceBinding implements ViewBinding {
    /**
     * Private root, reachable only through getRoot; it is the very view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clParentInfo;
    @NonNull
    public final DownloadProgressButton dpnUpdate;
    @NonNull
    public final ImageView ivFold;
    @NonNull
    public final ShapeableImageView ivGameIcon;
    @NonNull
    public final LinearLayout llParentUpdateContent;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameSize;
    @NonNull
    public final TextView tvGameVersion;
    @NonNull
    public final TextView tvIgnore;
    @NonNull
    public final TextView tvUpdateContent;
    @NonNull
    public final TextView tvUpdateDesc;

    /**
     * bind is the only path in, and it calls this only after all eleven lookups returned non-null.
     */
    private ItemUpdateVirtualSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParentInfo, @NonNull DownloadProgressButton dpnUpdate, @NonNull ImageView ivFold, @NonNull ShapeableImageView ivGameIcon, @NonNull LinearLayout llParentUpdateContent, @NonNull TextView tvGameName, @NonNull TextView tvGameSize, @NonNull TextView tvGameVersion, @NonNull TextView tvIgnore, @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateDesc) {
        this.rootView = rootView;
        this.clParentInfo = clParentInfo;
        this.dpnUpdate = dpnUpdate;
        this.ivFold = ivFold;
        this.ivGameIcon = ivGameIcon;
        this.llParentUpdateContent = llParentUpdateContent;
        this.tvGameName = tvGameName;
        this.tvGameSize = tvGameSize;
        this.tvGameVersion = tvGameVersion;
        this.tvIgnore = tvIgnore;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateDesc = tvUpdateDesc;
    }

    @NonNull
    public static ItemUpdateVirtualSpaceBinding bind(@NonNull View view) {
        // Before every lookup its id is written to i, so a failed null check leaves i on the
        // missing view. For instance, if cl_parent_info, dpn_update and iv_fold are found but
        // iv_game_icon is not, control drops to the error with i equal to R.id.iv_game_icon.
        int i = R.id.cl_parent_info;
        ConstraintLayout clParentInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (clParentInfo != null) {
            i = R.id.dpn_update;
            // Each cast assumes the layout declares this id on a view of that type; a different
            // type throws ClassCastException.
            DownloadProgressButton dpnUpdate = (DownloadProgressButton) ViewBindings.findChildViewById(view, i);
            if (dpnUpdate != null) {
                i = R.id.iv_fold;
                ImageView ivFold = (ImageView) ViewBindings.findChildViewById(view, i);
                if (ivFold != null) {
                    i = R.id.iv_game_icon;
                    ShapeableImageView ivGameIcon = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                    if (ivGameIcon != null) {
                        i = R.id.ll_parent_update_content;
                        LinearLayout llParentUpdateContent = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (llParentUpdateContent != null) {
                            i = R.id.tv_game_name;
                            TextView tvGameName = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tvGameName != null) {
                                i = R.id.tv_game_size;
                                TextView tvGameSize = (TextView) ViewBindings.findChildViewById(view, i);
                                if (tvGameSize != null) {
                                    i = R.id.tv_game_version;
                                    TextView tvGameVersion = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (tvGameVersion != null) {
                                        i = R.id.tv_ignore;
                                        TextView tvIgnore = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (tvIgnore != null) {
                                            i = R.id.tv_update_content;
                                            TextView tvUpdateContent = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (tvUpdateContent != null) {
                                                i = R.id.tv_update_desc;
                                                TextView tvUpdateDesc = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (tvUpdateDesc != null) {
                                                    // Reached only after the eleventh check; the root is
                                                    // cast to ConstraintLayout, matching the type of
                                                    // rootView.
                                                    return new ItemUpdateVirtualSpaceBinding((ConstraintLayout) view, clParentInfo, dpnUpdate, ivFold, ivGameIcon, llParentUpdateContent, tvGameName, tvGameSize, tvGameVersion, tvIgnore, tvUpdateContent, tvUpdateDesc);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the missing id to its resource name so the exception message identifies which
        // view the layout lacked.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemUpdateVirtualSpaceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root carries no layout params from its
        // layout_ attributes.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemUpdateVirtualSpaceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root rather than the parent; the
        // parent is used only to create fitting layout params.
        View root = layoutInflater.inflate(R.layout.item_update_virtual_space, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true; the root is added before bind,
        // so a throw from bind leaves it in the parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
