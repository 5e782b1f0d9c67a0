/*
 * Binds the search_input_view layout by inflating it directly into a caller-supplied parent, so
 * the binding's root is that parent rather than a view of the layout. bind then finds the
 * TEditText edit_query, the ImageViews img_back and img_clear, and the TextView tv_search beneath
 * it. A parent is required: unlike the other bindings, there is no overload without one and no
 * attach flag.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.TEditText;

public final class SearchInputViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TEditText editQuery;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final TextView tvSearch;

    private SearchInputViewBinding(@NonNull View rootView, @NonNull TEditText editQuery, @NonNull ImageView imgBack,
            @NonNull ImageView imgClear, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.editQuery = editQuery;
        this.imgBack = imgBack;
        this.imgClear = imgClear;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchInputViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's contents to parent and returns parent.
        // That is why bind is given parent and not the inflate result.
        inflater.inflate(R.layout.search_input_view, parent);
        return bind(parent);
    }

    @NonNull
    public static SearchInputViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // A break leaves id at the lookup that failed, and later ids are not checked. For example,
        // a parent holding edit_query but no img_back produces a message naming img_back.
        missingId: {
            id = R.id.edit_query;
            TEditText editQuery = ViewBindings.findChildViewById(rootView, id);
            if (editQuery == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_clear;
            ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
            if (imgClear == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View passed to bind is accepted as the
            // root.
            return new SearchInputViewBinding(rootView, editQuery, imgBack, imgClear, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
