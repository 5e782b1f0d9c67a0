/*
 * Binds layout_game_detail_info, a ConstraintLayout, to typed fields for its eight children: an
 * ImageView, a LinearLayoutCompat, a LottieAnimationView, a RelativeLayout, a TextView, two
 * AppCompatTextViews and a RatingView. inflate creates the tree and passes its root to bind. bind
 * resolves the children by ID in a fixed order and builds the binding only once all of them are
 * found. Nothing is cached between calls, so each bind call produces a new binding over whatever
 * view it receives.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meta.box.party.R;
import com.meta.box.ui.view.RatingView;

/**
 * Each public field is non-null by construction, because bind calls the constructor only after
 * every lookup has succeeded.
 */
public final class LayoutGameDetailInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivGameDetailGameIcon;
    @NonNull
    public final LinearLayoutCompat llGameDetailRating;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RelativeLayout rlLottie;
    @NonNull
    public final TextView tvGameDetailGameName;
    @NonNull
    public final AppCompatTextView tvGameDetailGameRattingCount;
    @NonNull
    public final AppCompatTextView tvGameDetailInfo;
    @NonNull
    public final RatingView vGameDetailRatting;

    private LayoutGameDetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGameDetailGameIcon, @NonNull LinearLayoutCompat llGameDetailRating, @NonNull LottieAnimationView lottieView, @NonNull RelativeLayout rlLottie, @NonNull TextView tvGameDetailGameName, @NonNull AppCompatTextView tvGameDetailGameRattingCount, @NonNull AppCompatTextView tvGameDetailInfo, @NonNull RatingView vGameDetailRatting) {
        this.rootView = rootView;
        this.ivGameDetailGameIcon = ivGameDetailGameIcon;
        this.llGameDetailRating = llGameDetailRating;
        this.lottieView = lottieView;
        this.rlLottie = rlLottie;
        this.tvGameDetailGameName = tvGameDetailGameName;
        this.tvGameDetailGameRattingCount = tvGameDetailGameRattingCount;
        this.tvGameDetailInfo = tvGameDetailInfo;
        this.vGameDetailRatting = vGameDetailRatting;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the previous success, so the first missing ID cuts off the
     * rest. For example, if lottieView is absent, the four lookups after it never run, and i still
     * equals R.id.lottieView when the throw builds its message.
     */
    @NonNull
    public static LayoutGameDetailInfoBinding bind(@NonNull View view) {
        int i = R.id.iv_game_detail_game_icon;
        ImageView ivGameDetailGameIcon = ViewBindings.findChildViewById(view, i);
        if (ivGameDetailGameIcon != null) {
            i = R.id.ll_game_detail_rating;
            LinearLayoutCompat llGameDetailRating = ViewBindings.findChildViewById(view, i);
            if (llGameDetailRating != null) {
                i = R.id.lottieView;
                LottieAnimationView lottieView = ViewBindings.findChildViewById(view, i);
                if (lottieView != null) {
                    i = R.id.rl_lottie;
                    RelativeLayout rlLottie = ViewBindings.findChildViewById(view, i);
                    if (rlLottie != null) {
                        i = R.id.tv_game_detail_game_name;
                        TextView tvGameDetailGameName = ViewBindings.findChildViewById(view, i);
                        if (tvGameDetailGameName != null) {
                            i = R.id.tv_game_detail_game_ratting_count;
                            AppCompatTextView tvGameDetailGameRattingCount = ViewBindings.findChildViewById(view, i);
                            if (tvGameDetailGameRattingCount != null) {
                                i = R.id.tv_game_detail_info;
                                AppCompatTextView tvGameDetailInfo = ViewBindings.findChildViewById(view, i);
                                if (tvGameDetailInfo != null) {
                                    i = R.id.v_game_detail_ratting;
                                    RatingView vGameDetailRatting = ViewBindings.findChildViewById(view, i);
                                    if (vGameDetailRatting != null) {
                                        // The view passed in becomes the root and must be a
                                        // ConstraintLayout; any other type fails this cast with
                                        // ClassCastException.
                                        return new LayoutGameDetailInfoBinding((ConstraintLayout) view, ivGameDetailGameIcon, llGameDetailRating, lottieView, rlLottie, tvGameDetailGameName, tvGameDetailGameRattingCount, tvGameDetailInfo, vGameDetailRatting);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup above returned null. The numeric ID in i is turned
        // back into its resource name, so the message reads like a layout ID rather than a raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere; the caller places it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, and attaching is done by hand afterwards. This
        // means bind always receives the inflated root itself rather than the parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_game_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
