/*
 * Binds layout_game_detail_share_bitmap, whose root is a LinearLayout, to typed fields for its ten
 * children. These include two ImageViews, a nested LinearLayout, a RelativeLayout, several text
 * views and a RatingView. inflate builds the tree and forwards its root to bind. bind checks each
 * child by ID in a fixed order and constructs the binding only when every lookup succeeds.
 * Otherwise it throws with the name of the first ID that was not found.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.RatingView;

/**
 * Instances exist only through bind or either inflate overload, because the constructor is
 * private.
 */
public final class LayoutGameDetailShareBitmapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivGameDetailGameIcon;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final LinearLayout llImagesContainer;
    @NonNull
    public final RelativeLayout rlGameInfo;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvGameDetailGameName;
    @NonNull
    public final AppCompatTextView tvGameDetailGameRattingCount;
    @NonNull
    public final AppCompatTextView tvGameDetailInfo;
    @NonNull
    public final TextView tvQrCodeDes;
    @NonNull
    public final RatingView vGameDetailRatting;

    /**
     * The argument order matches the lookup order in bind. Several parameters share a type (two
     * ImageViews, three TextViews, two AppCompatTextViews), so swapping two of them would still
     * compile but would wire the wrong view to a field.
     */
    private LayoutGameDetailShareBitmapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameDetailGameIcon, @NonNull ImageView ivQrCode, @NonNull LinearLayout llImagesContainer, @NonNull RelativeLayout rlGameInfo, @NonNull TextView tvDes, @NonNull TextView tvGameDetailGameName, @NonNull AppCompatTextView tvGameDetailGameRattingCount, @NonNull AppCompatTextView tvGameDetailInfo, @NonNull TextView tvQrCodeDes, @NonNull RatingView vGameDetailRatting) {
        this.rootView = rootView;
        this.ivGameDetailGameIcon = ivGameDetailGameIcon;
        this.ivQrCode = ivQrCode;
        this.llImagesContainer = llImagesContainer;
        this.rlGameInfo = rlGameInfo;
        this.tvDes = tvDes;
        this.tvGameDetailGameName = tvGameDetailGameName;
        this.tvGameDetailGameRattingCount = tvGameDetailGameRattingCount;
        this.tvGameDetailInfo = tvGameDetailInfo;
        this.tvQrCodeDes = tvQrCodeDes;
        this.vGameDetailRatting = vGameDetailRatting;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookups run strictly in sequence, each inside the previous success. If, for example,
     * tvDes is missing, i is R.id.tvDes at the throw, and the five later IDs are never looked up.
     */
    @NonNull
    public static LayoutGameDetailShareBitmapBinding bind(@NonNull View view) {
        int i = R.id.iv_game_detail_game_icon;
        ImageView ivGameDetailGameIcon = ViewBindings.findChildViewById(view, i);
        if (ivGameDetailGameIcon != null) {
            i = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(view, i);
            if (ivQrCode != null) {
                i = R.id.llImagesContainer;
                LinearLayout llImagesContainer = ViewBindings.findChildViewById(view, i);
                if (llImagesContainer != null) {
                    i = R.id.rlGameInfo;
                    RelativeLayout rlGameInfo = ViewBindings.findChildViewById(view, i);
                    if (rlGameInfo != null) {
                        i = R.id.tvDes;
                        TextView tvDes = ViewBindings.findChildViewById(view, i);
                        if (tvDes != null) {
                            i = R.id.tv_game_detail_game_name;
                            TextView tvGameDetailGameName = ViewBindings.findChildViewById(view, i);
                            if (tvGameDetailGameName != null) {
                                i = R.id.tv_game_detail_game_ratting_count;
                                AppCompatTextView tvGameDetailGameRattingCount = ViewBindings.findChildViewById(view, i);
                                if (tvGameDetailGameRattingCount != null) {
                                    i = R.id.tv_game_detail_info;
                                    AppCompatTextView tvGameDetailInfo = ViewBindings.findChildViewById(view, i);
                                    if (tvGameDetailInfo != null) {
                                        i = R.id.tvQrCodeDes;
                                        TextView tvQrCodeDes = ViewBindings.findChildViewById(view, i);
                                        if (tvQrCodeDes != null) {
                                            i = R.id.v_game_detail_ratting;
                                            RatingView vGameDetailRatting = ViewBindings.findChildViewById(view, i);
                                            if (vGameDetailRatting != null) {
                                                // The root must be a LinearLayout for this cast to
                                                // succeed. The same view object is the one all ten
                                                // children were searched under.
                                                return new LayoutGameDetailShareBitmapBinding((LinearLayout) view, ivGameDetailGameIcon, ivQrCode, llImagesContainer, rlGameInfo, tvDes, tvGameDetailGameName, tvGameDetailGameRattingCount, tvGameDetailInfo, tvQrCodeDes, vGameDetailRatting);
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
        // This is reached only after some lookup returned null. The message carries the resource
        // name of the ID held in i at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutGameDetailShareBitmapBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and without attaching, so the returned root has no
        // container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGameDetailShareBitmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so bind receives the inflated root itself. The
        // optional addView happens before bind, and attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_game_detail_share_bitmap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
