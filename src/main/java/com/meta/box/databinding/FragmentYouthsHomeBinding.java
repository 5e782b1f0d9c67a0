/*
 * Binds the fragment_youths_home layout, whose root is a LinearLayout, exposing an ImageView, a
 * LoadingView and a RecyclerView as typed fields. The inflate overloads create the tree and
 * delegate to bind. bind finds each child by ID and returns a binding only when all three exist;
 * otherwise it throws naming the first missing one.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class FragmentYouthsHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView iv233;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RecyclerView rv;

    private FragmentYouthsHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv233, @NonNull LoadingView loadingView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.iv233 = iv233;
        this.loadingView = loadingView;
        this.rv = rv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYouthsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYouthsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent's layout params but not attached. attachToParent
        // true then adds it with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_youths_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYouthsHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first records its ID in id, in the order iv_233, loading_view, rv. A
            // missing loading_view therefore exits the block with id set to loading_view, and rv
            // is never looked up.
            id = R.id.iv_233;
            ImageView iv233 = ViewBindings.findChildViewById(rootView, R.id.iv_233);
            if (iv233 != null) {
                id = R.id.loading_view;
                LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
                if (loadingView != null) {
                    id = R.id.rv;
                    RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
                    if (rv != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new FragmentYouthsHomeBinding((LinearLayout) rootView, iv233, loadingView, rv);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Only reached when a lookup returned null. The exception message carries that ID's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
