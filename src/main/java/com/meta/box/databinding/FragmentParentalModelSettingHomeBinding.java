/*
 * Turns the parental-mode settings home layout into an object whose public final fields hold its
 * views, so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * finds eight child views in a fixed order, wraps the included title bar in its own binding, and
 * passes everything to the private constructor. bind can also be called directly on a view
 * inflated elsewhere. If any required child is absent, bind throws instead of returning a partial
 * object, so every field is non-null on any instance that exists.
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

public final class FragmentParentalModelSettingHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivChargeArrow;
    @NonNull
    public final ImageView ivGameArrow;
    @NonNull
    public final ImageView ivTimeArrow;
    /**
     * Holds a binding for the included title bar rather than a raw View, so its own children are
     * reached through it.
     */
    @NonNull
    public final ViewParentalModelTitlebarBinding titleBar;
    @NonNull
    public final TextView tvChargeManage;
    @NonNull
    public final TextView tvGameManage;
    @NonNull
    public final TextView tvOpenParentalMode;
    @NonNull
    public final TextView tvTimeManage;

    /**
     * For callers with no container: inflates without a parent and does not attach, so the root
     * gets no layout params from a parent.
     */
    @NonNull
    public static FragmentParentalModelSettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; attaching is a separate addView when z is true,
     * so parent must be non-null in that case. Passing parent still lets the inflater build layout
     * params suited to it.
     */
    @NonNull
    public static FragmentParentalModelSettingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        View view = inflater.inflate(R.layout.fragment_parental_model_setting_home, parent, false);
        if (z) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each step stores its id in i before the lookup, so the exception names the first missing
     * view. For example, if ivChargeArrow exists but ivGameArrow does not, i holds
     * R.id.ivGameArrow when the chain falls through. The root is cast to ConstraintLayout, so a
     * root of another type fails with ClassCastException instead.
     */
    @NonNull
    public static FragmentParentalModelSettingHomeBinding bind(@NonNull View view) {
        int i = R.id.ivChargeArrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivChargeArrow);
        if (imageView != null) {
            i = R.id.ivGameArrow;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivGameArrow);
            if (imageView2 != null) {
                i = R.id.ivTimeArrow;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTimeArrow);
                if (imageView3 != null) {
                    i = R.id.titleBar;
                    // Fetched as a plain View because it is the root of an included layout; the
                    // next line hands it to the title bar binding's bind.
                    View titleBarView = ViewBindings.findChildViewById(view, R.id.titleBar);
                    if (titleBarView != null) {
                        ViewParentalModelTitlebarBinding titleBarBinding = ViewParentalModelTitlebarBinding.bind(titleBarView);
                        i = R.id.tvChargeManage;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvChargeManage);
                        if (textView != null) {
                            i = R.id.tvGameManage;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvGameManage);
                            if (textView2 != null) {
                                i = R.id.tvOpenParentalMode;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvOpenParentalMode);
                                if (textView3 != null) {
                                    i = R.id.tvTimeManage;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimeManage);
                                    if (textView4 != null) {
                                        return new FragmentParentalModelSettingHomeBinding((ConstraintLayout) view, imageView, imageView2, imageView3, titleBarBinding, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Private, so instances come only from bind after its null checks.
     */
    private FragmentParentalModelSettingHomeBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ViewParentalModelTitlebarBinding viewParentalModelTitlebarBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.ivChargeArrow = imageView;
        this.ivGameArrow = imageView2;
        this.ivTimeArrow = imageView3;
        this.titleBar = viewParentalModelTitlebarBinding;
        this.tvChargeManage = textView;
        this.tvGameManage = textView2;
        this.tvOpenParentalMode = textView3;
        this.tvTimeManage = textView4;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
