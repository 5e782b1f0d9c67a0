/*
 * Binds the dialog_update layout, whose root is a LinearLayout, to five child views: an ImageView,
 * a nested LinearLayout and three TextViews. Both inflate methods end in bind, which fetches each
 * child by id and throws a NullPointerException naming the first id it cannot find, so a returned
 * instance always has every field set.
 */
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

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivRocket;
    @NonNull
    public final LinearLayout llUpdateInfo;
    @NonNull
    public final TextView tvOut;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUpdate;

    /**
     * Private; instances come only from bind, after every lookup has passed.
     */
    private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRocket,
            @NonNull LinearLayout llUpdateInfo, @NonNull TextView tvOut,
            @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
        this.rootView = rootView;
        this.ivRocket = ivRocket;
        this.llUpdateInfo = llUpdateInfo;
        this.tvOut = tvOut;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself and lets a non-null
        // parent supply its layout params; attaching happens afterwards only on request.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        // attachToParent true with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout for the final cast to succeed. Lookups run iv_rocket,
     * ll_update_info, tv_out, tv_title, tv_update, and the first one missing is the one reported.
     */
    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_rocket;
            ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
            if (ivRocket == null) {
                break missingId;
            }

            id = R.id.ll_update_info;
            LinearLayout llUpdateInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUpdateInfo == null) {
                break missingId;
            }

            id = R.id.tv_out;
            TextView tvOut = ViewBindings.findChildViewById(rootView, id);
            if (tvOut == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new DialogUpdateBinding((LinearLayout) rootView, ivRocket, llUpdateInfo, tvOut,
                    tvTitle, tvUpdate);
        }
        // Reached only through a break, with id still holding the failed lookup, which is resolved
        // to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
