/*
 * Binds the adapter_card_game_detail_cover_img layout, whose FrameLayout root is exposed twice: as
 * rootView and as flCardGameDetailCoverVideoWrapper. Inflation ends in bind, which looks up three
 * ImageViews and an OutlineTextView by ID. bind throws on the first one missing, naming its
 * resource, and getRoot returns the root typed as FrameLayout.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.OutlineTextView;

public final class AdapterCardGameDetailCoverImgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Same instance as rootView: bind passes the root for both parameters, so there is no child
     * lookup for this field.
     */
    @NonNull
    public final FrameLayout flCardGameDetailCoverVideoWrapper;
    @NonNull
    public final ImageView ivCardGameDetailCoverImgHorizontal;
    @NonNull
    public final ImageView ivCardGameDetailCoverImgVertical;
    @NonNull
    public final ImageView ivCoverBackground;
    @NonNull
    public final OutlineTextView tvGameNameHead;

    private AdapterCardGameDetailCoverImgBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull OutlineTextView outlineTextView) {
        this.rootView = frameLayout;
        this.flCardGameDetailCoverVideoWrapper = frameLayout2;
        this.ivCardGameDetailCoverImgHorizontal = imageView;
        this.ivCardGameDetailCoverImgVertical = imageView2;
        this.ivCoverBackground = imageView3;
        this.tvGameNameHead = outlineTextView;
    }

    @NonNull
    public static AdapterCardGameDetailCoverImgBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before any child is searched.
        FrameLayout frameLayout = (FrameLayout) view;
        // i starts at the first child's ID and is replaced before each later lookup, so the
        // exception names the child that was being sought.
        int i = R.id.iv_card_game_detail_cover_img_horizontal;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_card_game_detail_cover_img_horizontal);
        if (imageView != null) {
            i = R.id.iv_card_game_detail_cover_img_vertical;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_card_game_detail_cover_img_vertical);
            if (imageView2 != null) {
                i = R.id.iv_cover_background;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover_background);
                if (imageView3 != null) {
                    i = R.id.tv_game_name_head;
                    OutlineTextView outlineTextView = (OutlineTextView) ViewBindings.findChildViewById(view, R.id.tv_game_name_head);
                    if (outlineTextView != null) {
                        // frameLayout fills both the root slot and the wrapper slot, so work done
                        // through either field acts on one view.
                        return new AdapterCardGameDetailCoverImgBinding(frameLayout, frameLayout, imageView, imageView2, imageView3, outlineTextView);
                    }
                }
            }
        }
        // Example: if both cover images are found but iv_cover_background is missing, i is
        // R.id.iv_cover_background, the message names that resource, and tv_game_name_head is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AdapterCardGameDetailCoverImgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is neither attached nor given container
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterCardGameDetailCoverImgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached so the FrameLayout root itself is returned; a non-null viewGroup still
        // supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.adapter_card_game_detail_cover_img, viewGroup, false);
        // Attaches only when z is true, so viewGroup must be non-null in that case; bind then runs
        // on the attached view.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
