/*
 * Wraps the parental-model title bar layout, giving typed references to its back image, the ivKefu
 * image, the title text and the toolbar root. Each inflate method builds the view tree and passes
 * its root to bind. bind checks each required child in turn and throws if one is absent, so a
 * binding only exists when every field was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewParentalModelTitlebarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView ivKefu;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the same object as rootView, because bind passes the root view for both arguments.
     */
    @NonNull
    public final RelativeLayout vToolbar;

    private ViewParentalModelTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView ivKefu, @NonNull TextView tvTitle, @NonNull RelativeLayout vToolbar) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.ivKefu = ivKefu;
        this.tvTitle = tvTitle;
        this.vToolbar = vToolbar;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
    @NonNull
    public static ViewParentalModelTitlebarBinding bind(@NonNull View rootView) {
        // i tracks the ID being looked up, so the exception below names the first missing child;
        // with img_back present but iv_kefu absent, i is iv_kefu when it throws.
        int i = R.id.img_back;
        ImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.img_back);
        if (imgBack != null) {
            i = R.id.iv_kefu;
            ImageView ivKefu = ViewBindings.findChildViewById(rootView, R.id.iv_kefu);
            if (ivKefu != null) {
                i = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    return new ViewParentalModelTitlebarBinding((RelativeLayout) rootView, imgBack, ivKefu, tvTitle, (RelativeLayout) rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
    @NonNull
    public static ViewParentalModelTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ViewParentalModelTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build layout params, and the view
        // is added by hand below; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_parental_model_titlebar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
