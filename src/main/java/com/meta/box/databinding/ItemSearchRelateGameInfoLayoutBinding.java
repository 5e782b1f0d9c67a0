/*
 * Binds a ConstraintLayout row to an icon, a rating bar and four text views by looking each ID up
 * in turn. The first absent one ends bind with a NullPointerException naming its resource, so
 * callers never get a binding with a null field. The inflate overloads produce the view and always
 * pass it through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.MyRatingBar;

public final class ItemSearchRelateGameInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView imgGameIcon;
    @NonNull
    public final MyRatingBar ratingbar;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAppSize;
    @NonNull
    public final TextView tvGameStatus;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters must arrive in the order bind uses: icon, rating bar, then tvAppSize,
     * tvGameStatus, tvScore, tvTitle.
     */
    private ItemSearchRelateGameInfoLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull MyRatingBar baleRatingBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.imgGameIcon = imageView;
        this.ratingbar = baleRatingBar;
        this.tvAppSize = textView;
        this.tvGameStatus = textView2;
        this.tvScore = textView3;
        this.tvTitle = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchRelateGameInfoLayoutBinding bind(@NonNull View view) {
        // Holds the missing ID's resource name; i covers the icon and i2 covers every later
        // lookup.
        String str;
        int i = R.id.img_game_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_game_icon);
        if (imageView != null) {
            // i2 is reassigned before each further lookup, so when a lookup returns null it still
            // holds that view's ID. For example, with tv_score absent, i2 is R.id.tv_score when
            // the throw is reached.
            int i2 = R.id.ratingbar;
            MyRatingBar baleRatingBar = (MyRatingBar) ViewBindings.findChildViewById(view, R.id.ratingbar);
            if (baleRatingBar != null) {
                i2 = R.id.tv_app_size;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_app_size);
                if (textView != null) {
                    i2 = R.id.tv_game_status;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_status);
                    if (textView2 != null) {
                        i2 = R.id.tv_score;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_score);
                        if (textView3 != null) {
                            i2 = R.id.tv_title;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (textView4 != null) {
                                // The root is cast unchecked and throws ClassCastException if it
                                // is not a ConstraintLayout.
                                return new ItemSearchRelateGameInfoLayoutBinding((ConstraintLayout) view, imageView, baleRatingBar, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
            // Every failure after the icon lookup lands here by falling through the nested ifs.
            str = view.getResources().getResourceName(i2);
        } else {
            str = view.getResources().getResourceName(i);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static ItemSearchRelateGameInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchRelateGameInfoLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters here. Attaching happens below and needs a
        // non-null viewGroup when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_search_relate_game_info_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
