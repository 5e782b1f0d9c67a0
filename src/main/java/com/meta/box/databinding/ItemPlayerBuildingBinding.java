/*
 * Wraps an inflated layout whose root is itself the only bound image view, so getRoot and
 * ivBuilding return the same object. The inflate overloads build the view from the layout resource
 * and hand it to bind, which checks and casts it but looks nothing up.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

import java.util.Objects;

public final class ItemPlayerBuildingBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivBuilding;
    /**
     * Holds the same instance as ivBuilding, because bind passes one view for both.
     */
    @NonNull
    private final AppCompatImageView rootView;

    private ItemPlayerBuildingBinding(@NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2) {
        this.rootView = appCompatImageView;
        this.ivBuilding = appCompatImageView2;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPlayerBuildingBinding bind(@NonNull View view) {
        // Fails fast with a NullPointerException naming rootView; a root that is not an
        // AppCompatImageView throws ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        AppCompatImageView appCompatImageView = (AppCompatImageView) view;
        return new ItemPlayerBuildingBinding(appCompatImageView, appCompatImageView);
    }

    @NonNull
    public static ItemPlayerBuildingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with no parent and no attaching, so the returned root has no parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPlayerBuildingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so layout parameters come from it. Attaching is always left
        // false here and done by hand below, so z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_player_building, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
