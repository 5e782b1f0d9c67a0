/*
 * Binds the adapter_card_game_detail layout, a FrameLayout root with eleven required descendants:
 * a CardView, a ShapeableImageView, an IndicatorView, two TextViews, two AppCompatTextViews, an
 * ImageView, a plain View, a RatingView and a ViewPager2. The inflate methods load the layout and
 * pass its root to bind. bind checks the eleven IDs one after another, in the order of the
 * constructor's parameters, and throws on the first missing one, reporting its resource name.
 * After construction the object just holds final, non-null references, and getRoot returns the
 * FrameLayout.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;
import com.meta.box.ui.view.RatingView;
import com.zhpan.indicator.IndicatorView;

public final class AdapterCardGameDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CardView cvGameDetailWrapper;
    @NonNull
    public final ShapeableImageView ivGameDetailGameIcon;
    @NonNull
    public final IndicatorView ivIndicator;
    @NonNull
    public final TextView tvGameDetailGameName;
    /**
     * Typed as AppCompatTextView, so the cast in bind requires the view at this ID to be an
     * AppCompatTextView or a subclass of it.
     */
    @NonNull
    public final AppCompatTextView tvGameDetailGameRattingCount;
    @NonNull
    public final AppCompatTextView tvGameDetailInfo;
    @NonNull
    public final TextView tvGameTag;
    /**
     * Typed as ImageView; bind casts the view at tv_relevant to ImageView, so that view must be
     * one.
     */
    @NonNull
    public final ImageView tvRelevant;
    /**
     * Plain View, accepted in bind without any cast.
     */
    @NonNull
    public final View vCardMask;
    @NonNull
    public final RatingView vGameDetailRatting;
    @NonNull
    public final ViewPager2 vpGameDetailGameCover;

    /**
     * Twelve parameters in the order bind resolves them, root first; private, so only bind can
     * build an instance.
     */
    private AdapterCardGameDetailBinding(@NonNull FrameLayout frameLayout, @NonNull CardView cardView, @NonNull ShapeableImageView shapeableImageView, @NonNull IndicatorView indicatorView, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull View view, @NonNull RatingView ratingView, @NonNull ViewPager2 viewPager2) {
        this.rootView = frameLayout;
        this.cvGameDetailWrapper = cardView;
        this.ivGameDetailGameIcon = shapeableImageView;
        this.ivIndicator = indicatorView;
        this.tvGameDetailGameName = textView;
        this.tvGameDetailGameRattingCount = appCompatTextView;
        this.tvGameDetailInfo = appCompatTextView2;
        this.tvGameTag = textView2;
        this.tvRelevant = imageView;
        this.vCardMask = view;
        this.vGameDetailRatting = ratingView;
        this.vpGameDetailGameCover = viewPager2;
    }

    @NonNull
    public static AdapterCardGameDetailBinding bind(@NonNull View view) {
        // i is overwritten before each of the eleven lookups, so at any failure it holds the ID
        // that was just searched for.
        int i = R.id.cv_game_detail_wrapper;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv_game_detail_wrapper);
        if (cardView != null) {
            i = R.id.iv_game_detail_game_icon;
            // If a view exists under an ID but has another class than the cast, ClassCastException
            // is raised; that is separate from the missing-view path below.
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_game_detail_game_icon);
            if (shapeableImageView != null) {
                i = R.id.iv_indicator;
                IndicatorView indicatorView = (IndicatorView) ViewBindings.findChildViewById(view, R.id.iv_indicator);
                if (indicatorView != null) {
                    i = R.id.tv_game_detail_game_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_detail_game_name);
                    if (textView != null) {
                        i = R.id.tv_game_detail_game_ratting_count;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_game_detail_game_ratting_count);
                        if (appCompatTextView != null) {
                            i = R.id.tv_game_detail_info;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_game_detail_info);
                            if (appCompatTextView2 != null) {
                                i = R.id.tv_game_tag;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_tag);
                                if (textView2 != null) {
                                    i = R.id.tv_relevant;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tv_relevant);
                                    if (imageView != null) {
                                        i = R.id.v_card_mask;
                                        // No cast here because the field is a plain View.
                                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.v_card_mask);
                                        if (findChildViewById != null) {
                                            i = R.id.v_game_detail_ratting;
                                            RatingView ratingView = (RatingView) ViewBindings.findChildViewById(view, R.id.v_game_detail_ratting);
                                            if (ratingView != null) {
                                                i = R.id.vp_game_detail_game_cover;
                                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_game_detail_game_cover);
                                                if (viewPager2 != null) {
                                                    // The root is cast to FrameLayout last, so a
                                                    // different root type throws ClassCastException only
                                                    // after all eleven children are found.
                                                    return new AdapterCardGameDetailBinding((FrameLayout) view, cardView, shapeableImageView, indicatorView, textView, appCompatTextView, appCompatTextView2, textView2, imageView, findChildViewById, ratingView, viewPager2);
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
        // Example: if the first eight lookups succeed and v_card_mask is absent, i was last set to
        // R.id.v_card_mask. The message then reads "Missing required view with ID: " plus that
        // resource name, and v_game_detail_ratting and vp_game_detail_game_cover are never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AdapterCardGameDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation with no parent and no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterCardGameDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the return value the inflated FrameLayout root rather than the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.adapter_card_game_detail, viewGroup, false);
        // If z is true, viewGroup must be non-null, because addView is called on it before bind
        // runs.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root that was cast in bind, typed as FrameLayout.
        return this.rootView;
    }
}
