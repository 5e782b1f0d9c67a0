/*
 * Binds the dialog_game_detail_share_bitmap layout: a RelativeLayout root with two ImageViews
 * (ivClose, ivShow), a ConstraintLayout container and a share-platform RecyclerView. bind resolves
 * the four children by ID in a fixed order. It calls the private constructor only when every
 * lookup succeeds; otherwise it throws an exception naming the missing view. The inflate overloads
 * produce the view tree and then delegate to bind, so both entry points end in the same checks.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogGameDetailShareBitmapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivShow;
    /**
     * Found by the ID llPlatformLayout and cast to ConstraintLayout, so the layout must declare
     * that view type for this ID.
     */
    @NonNull
    public final ConstraintLayout llPlatformLayout;
    @NonNull
    public final RecyclerView rvSharePlatformList;

    private DialogGameDetailShareBitmapBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.ivClose = imageView;
        this.ivShow = imageView2;
        this.llPlatformLayout = constraintLayout;
        this.rvSharePlatformList = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGameDetailShareBitmapBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. If ivClose and ivShow resolve but llPlatformLayout
        // does not, id is R.id.llPlatformLayout when the exception is built, and the message names
        // that resource.
        int id = R.id.ivClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (imageView != null) {
            id = R.id.ivShow;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivShow);
            if (imageView2 != null) {
                id = R.id.llPlatformLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.llPlatformLayout);
                if (constraintLayout != null) {
                    id = R.id.rv_share_platform_list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_share_platform_list);
                    if (recyclerView != null) {
                        // Reached only when all four lookups returned non-null views. The root is
                        // cast to RelativeLayout, so a tree with another root type fails with
                        // ClassCastException.
                        return new DialogGameDetailShareBitmapBinding((RelativeLayout) view, imageView, imageView2, constraintLayout, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGameDetailShareBitmapBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGameDetailShareBitmapBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only shapes the layout params. Attaching happens below, and only
        // if the caller asks for it.
        View inflate = layoutInflater.inflate(R.layout.dialog_game_detail_share_bitmap, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
