/*
 * Holds typed references to the views of the item_game_category_recent_list_view layout, so
 * callers need no findViewById calls of their own. Either inflate overload creates the layout and
 * hands its root to bind, which looks up seven required children by id and fails at once if any is
 * absent. bind can also be called directly on a view that is already inflated. Every reference is
 * final and fixed when the binding is built.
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

public final class ItemGameCategoryRecentListViewBinding implements ViewBinding {
    /**
     * Root of the layout, typed as ConstraintLayout because bind casts the given view to that
     * type; getRoot returns this same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLock;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewClick;

    private ItemGameCategoryRecentListViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivSelect, @NonNull View line, @NonNull TextView tvInfo, @NonNull TextView tvLock,
            @NonNull TextView tvName, @NonNull View viewClick) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.line = line;
        this.tvInfo = tvInfo;
        this.tvLock = tvLock;
        this.tvName = tvName;
        this.viewClick = viewClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameCategoryRecentListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameCategoryRecentListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would otherwise return the
        // parent instead of the layout root. Passing parent still lets the root get LayoutParams
        // that match that container. When attachToParent is true, parent must not be null, since
        // addView is then called on it.
        View root = inflater.inflate(R.layout.item_game_category_recent_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameCategoryRecentListViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out on the first child not found
        // leaves that id in place for the error message, and later lookups are skipped. For
        // example, if iv_icon is found but iv_select is not, the message names iv_select.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_lock;
            TextView tvLock = ViewBindings.findChildViewById(rootView, id);
            if (tvLock == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_click;
            View viewClick = ViewBindings.findChildViewById(rootView, id);
            if (viewClick == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ItemGameCategoryRecentListViewBinding((ConstraintLayout) rootView, ivIcon, ivSelect, line,
                    tvInfo, tvLock, tvName, viewClick);
        }
        // getResourceName turns the numeric id into its readable resource name, so the exception
        // text names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
