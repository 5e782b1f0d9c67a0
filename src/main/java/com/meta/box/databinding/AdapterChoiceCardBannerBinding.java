/*
 * Wraps a layout whose FrameLayout root holds a single Banner found by ID. bind does the one
 * lookup and throws if it fails, and both inflate overloads inflate the layout and then call bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.youth.banner.Banner;

public final class AdapterChoiceCardBannerBinding implements ViewBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    private final FrameLayout rootView;

    /**
     * The parameters come in the order root first, then banner, which differs from the order in
     * which the fields are declared.
     */
    private AdapterChoiceCardBannerBinding(@NonNull FrameLayout frameLayout, @NonNull Banner banner) {
        this.rootView = frameLayout;
        this.banner = banner;
    }

    @NonNull
    public static AdapterChoiceCardBannerBinding bind(@NonNull View view) {
        // The lookup searches under the given view. A null result falls through to the throw, and
        // the root is cast to FrameLayout only after the banner has been found.
        Banner banner = (Banner) ViewBindings.findChildViewById(view, R.id.banner);
        if (banner != null) {
            return new AdapterChoiceCardBannerBinding((FrameLayout) view, banner);
        }
        // With only one required child there is no id variable; the message always names
        // R.id.banner.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.banner)));
    }

    @NonNull
    public static AdapterChoiceCardBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterChoiceCardBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is handled by a separate addView so that the returned view is the layout
        // root and not viewGroup, and this needs a non-null viewGroup when attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.adapter_choice_card_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
