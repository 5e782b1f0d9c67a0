/*
 * Binds the view_loading layout, whose content is inflated into a caller-supplied parent. The
 * parent then acts as the root, and bind pulls eight required children out of it: a progress bar,
 * several text views, an image and a LinearLayout. Lookups run in a fixed order, and the first
 * missing ID ends the process with a NullPointerException carrying that ID's resource name. There
 * is no inflate overload without a parent and no attach flag, because the content always ends up
 * inside the parent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

import java.util.Objects;

public final class ViewLoadingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imgNetError;

    @NonNull
    public final LinearLayout llNetError;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvNetError;

    @NonNull
    public final TextView tvNetErrorRetry;

    @NonNull
    public final TextView tvRetry;

    private ViewLoadingBinding(@NonNull View rootView, @NonNull ImageView imgNetError,
            @NonNull LinearLayout llNetError, @NonNull ProgressBar pbLoading,
            @NonNull TextView tvEmpty, @NonNull TextView tvLoading, @NonNull TextView tvNetError,
            @NonNull TextView tvNetErrorRetry, @NonNull TextView tvRetry) {
        this.rootView = rootView;
        this.imgNetError = imgNetError;
        this.llNetError = llNetError;
        this.pbLoading = pbLoading;
        this.tvEmpty = tvEmpty;
        this.tvLoading = tvLoading;
        this.tvNetError = tvNetError;
        this.tvNetErrorRetry = tvNetErrorRetry;
        this.tvRetry = tvRetry;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadingBinding bind(@NonNull View view) {
        // Updated before every lookup so that, after a break, it names the child that was not
        // found.
        int id;
        // Eight checks guard this block. If tv_loading is absent, for example, the first four
        // succeed, the fifth breaks out, and tv_net_error, tv_net_error_retry and tv_retry are
        // never looked up.
        missingId: {
            id = R.id.img_net_error;
            ImageView imgNetError = ViewBindings.findChildViewById(view, id);
            if (imgNetError == null) {
                break missingId;
            }

            id = R.id.ll_net_error;
            LinearLayout llNetError = ViewBindings.findChildViewById(view, id);
            if (llNetError == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(view, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(view, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(view, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_net_error;
            TextView tvNetError = ViewBindings.findChildViewById(view, id);
            if (tvNetError == null) {
                break missingId;
            }

            id = R.id.tv_net_error_retry;
            TextView tvNetErrorRetry = ViewBindings.findChildViewById(view, id);
            if (tvNetErrorRetry == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = ViewBindings.findChildViewById(view, id);
            if (tvRetry == null) {
                break missingId;
            }

            // The root is kept as a plain View, so any view whose children carry all eight IDs can
            // be bound.
            return new ViewLoadingBinding(view, imgNetError, llNetError, pbLoading, tvEmpty,
                    tvLoading, tvNetError, tvNetErrorRetry, tvRetry);
        }
        // Converts the failed ID into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front with a NullPointerException whose message is "parent".
        Objects.requireNonNull(parent, "parent");
        // Inflating with a parent and no flag adds the content to parent, so bind below searches
        // the parent's children.
        inflater.inflate(R.layout.view_loading, parent);
        return bind(parent);
    }
}
