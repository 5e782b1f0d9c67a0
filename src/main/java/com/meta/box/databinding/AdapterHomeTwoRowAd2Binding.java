/*
 * Binds the views of a list-item layout whose root is a ConstraintLayout, exposing four image
 * views and two text views as final fields. Both inflate overloads end by passing the fresh root
 * to bind, and bind can also be called on a root that was inflated elsewhere. bind looks up the
 * six children in a fixed order and builds the holder only when every one of them exists.
 * Otherwise it throws an exception that names the first id it could not find.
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

public final class AdapterHomeTwoRowAd2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ImageView ivBig;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHomeGameBottomBg;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvDes;

    private AdapterHomeTwoRowAd2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppIcon, @NonNull ImageView ivBig, @NonNull ImageView ivClose, @NonNull ImageView ivHomeGameBottomBg, @NonNull TextView tvAppName, @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.ivBig = ivBig;
        this.ivClose = ivClose;
        this.ivHomeGameBottomBg = ivHomeGameBottomBg;
        this.tvAppName = tvAppName;
        this.tvDes = tvDes;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterHomeTwoRowAd2Binding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a null result it still holds the id of the
        // missing view. For example, if ivAppIcon and ivBig are found but ivClose is absent, the
        // exception names R.id.ivClose and the remaining lookups never run.
        int id = R.id.ivAppIcon;
        ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivAppIcon != null) {
            id = R.id.ivBig;
            ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
            if (ivBig != null) {
                id = R.id.ivClose;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.iv_home_game_bottom_bg;
                    ImageView ivHomeGameBottomBg = ViewBindings.findChildViewById(rootView, id);
                    if (ivHomeGameBottomBg != null) {
                        id = R.id.tvAppName;
                        TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
                        if (tvAppName != null) {
                            id = R.id.tvDes;
                            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
                            if (tvDes != null) {
                                // Runs only once all six lookups have succeeded. The cast requires
                                // the root itself to be a ConstraintLayout, and any other root
                                // type fails here with a ClassCastException.
                                return new AdapterHomeTwoRowAd2Binding((ConstraintLayout) rootView, ivAppIcon, ivBig, ivClose, ivHomeGameBottomBg, tvAppName, tvDes);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id left over from the failed lookup into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdapterHomeTwoRowAd2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeTwoRowAd2Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent can supply layout parameters while the returned
        // view stays the layout's own root, which is what bind expects.
        View root = inflater.inflate(R.layout.adapter_home_two_row_ad2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
