package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/** Binding for adapter_choice_poster_item: one poster of an editors' choice "more" list. */
public final class AdapterChoicePosterItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivPosterImg;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubTitle;

    private AdapterChoicePosterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPosterImg, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.ivPosterImg = ivPosterImg;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterChoicePosterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_choice_poster_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterChoicePosterItemBinding bind(@NonNull View rootView) {
        int id = R.id.iv_poster_img;
        ImageView ivPosterImg = ViewBindings.findChildViewById(rootView, id);
        if (ivPosterImg != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                id = R.id.tv_sub_title;
                TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvSubTitle != null) {
                    return new AdapterChoicePosterItemBinding((LinearLayout) rootView, ivPosterImg, tvTitle, tvSubTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
