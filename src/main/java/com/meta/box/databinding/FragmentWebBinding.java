/*
 * Binds the fragment_web layout, whose root is a RelativeLayout, to five typed fields: a
 * FrameLayout container, a status bar placeholder view, a Toolbar, a title TextView and a
 * LoadingView. inflate creates the tree and passes it to bind. bind looks up each child by ID in a
 * fixed order and either builds the binding or throws naming the first ID it could not find. Since
 * construction only succeeds with every child found, each public field is non-null for the life of
 * the object.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

/**
 * The constructor is private, so instances come only from bind. Each instance ties the five
 * children to one root permanently.
 */
public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout flWebContainer;
    @NonNull
    public final StatusBarPlaceHolderView statusPlacedHolder;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LoadingView vLoading;

    private FragmentWebBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flWebContainer, @NonNull StatusBarPlaceHolderView statusPlacedHolder, @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull LoadingView vLoading) {
        this.rootView = rootView;
        this.flWebContainer = flWebContainer;
        this.statusPlacedHolder = statusPlacedHolder;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.vLoading = vLoading;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // adding it. The explicit addView below does the attaching, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order fl_web_container, statusPlacedHolder, toolbar, tv_title,
        // v_loading, and id always holds the ID being sought. If, for example, only tv_title is
        // absent, the fourth lookup fails, the block breaks with id equal to tv_title, and
        // v_loading is never searched for.
        missingId: {
            id = R.id.fl_web_container;
            FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, R.id.fl_web_container);
            if (flWebContainer != null) {
                id = R.id.statusPlacedHolder;
                StatusBarPlaceHolderView statusPlacedHolder = ViewBindings.findChildViewById(rootView, R.id.statusPlacedHolder);
                if (statusPlacedHolder != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            id = R.id.v_loading;
                            LoadingView vLoading = ViewBindings.findChildViewById(rootView, R.id.v_loading);
                            if (vLoading != null) {
                                // The root must be a RelativeLayout, or the cast throws
                                // ClassCastException.
                                return new FragmentWebBinding((RelativeLayout) rootView, flWebContainer, statusPlacedHolder, toolbar, tvTitle, vLoading);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Only reached on a miss. The exception carries the full resource name of the missing ID,
        // which makes a mismatched layout easy to trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
