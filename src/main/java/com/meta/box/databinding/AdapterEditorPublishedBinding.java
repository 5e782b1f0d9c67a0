/*
 * Holds the views of one published item row: a CardView, two images and two text views under a
 * ConstraintLayout root. inflate builds R.layout.adapter_editor_published and passes it to bind,
 * which looks the five children up in order by id and builds the holder only once all are found.
 * Three field names differ from their snake_case ids; for example, ivMore comes from R.id.iv_more.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterEditorPublishedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cv;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvLikeNum;

    private AdapterEditorPublishedBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv, @NonNull ImageView iv, @NonNull ImageView ivMore, @NonNull TextView tvGameName, @NonNull TextView tvLikeNum) {
        this.rootView = rootView;
        this.cv = cv;
        this.iv = iv;
        this.ivMore = ivMore;
        this.tvGameName = tvGameName;
        this.tvLikeNum = tvLikeNum;
    }

    @NonNull
    public static AdapterEditorPublishedBinding bind(@NonNull View view) {
        // missingId starts at the first id and moves forward with each lookup, so a failure at
        // iv_more leaves it at R.id.iv_more after cv and iv were found.
        int missingId = R.id.cv;
        CardView cv = (CardView) ViewBindings.findChildViewById(view, R.id.cv);
        if (cv != null) {
            missingId = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
            if (iv != null) {
                missingId = R.id.iv_more;
                ImageView ivMore = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_more);
                if (ivMore != null) {
                    missingId = R.id.tv_game_name;
                    TextView tvGameName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_name);
                    if (tvGameName != null) {
                        missingId = R.id.tv_like_num;
                        TextView tvLikeNum = (TextView) ViewBindings.findChildViewById(view, R.id.tv_like_num);
                        if (tvLikeNum != null) {
                            // Constructed only at the deepest level, after all five lookups
                            // succeed; the root must be a ConstraintLayout for the cast.
                            return new AdapterEditorPublishedBinding((ConstraintLayout) view, cv, iv, ivMore, tvGameName, tvLikeNum);
                        }
                    }
                }
            }
        }
        // Thrown for the first absent child; later ids are not checked, so restoring one missing
        // id can reveal the next.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AdapterEditorPublishedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterEditorPublishedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; it is attached below when asked and must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.adapter_editor_published, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
