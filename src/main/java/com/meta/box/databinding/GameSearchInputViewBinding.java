/*
 * Binds the game_search_input_view layout, which is inflated straight into a caller-supplied
 * parent that then serves as the binding's root. It exposes a TEditText, a clear ImageView and a
 * search TextView. Unlike the other bindings, there is no parent-less inflate: the parent is
 * required, and the binding's root is that parent rather than a new view.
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

import java.util.Objects;

public final class GameSearchInputViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TEditText editQuery;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final TextView tvSearch;

    private GameSearchInputViewBinding(@NonNull View rootView, @NonNull TEditText editQuery, @NonNull ImageView imgClear, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.editQuery = editQuery;
        this.imgClear = imgClear;
        this.tvSearch = tvSearch;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameSearchInputViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is mandatory because the layout's children are placed directly inside it. A null
        // parent fails here with a NullPointerException naming parent, before any inflation.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the result to parent. The children therefore end up in
        // parent, and bind below searches parent rather than the returned view.
        inflater.inflate(com.meta.box.party.R.layout.game_search_input_view, parent);
        // Binding parent means getRoot returns the caller's own ViewGroup.
        return bind(parent);
    }

    @NonNull
    public static GameSearchInputViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order edit_query, img_clear, tv_search. id tracks the current
            // lookup, so a miss breaks out naming the first absent view.
            id = R.id.edit_query;
            TEditText editQuery = ViewBindings.findChildViewById(rootView, R.id.edit_query);
            if (editQuery != null) {
                id = com.meta.box.party.R.id.img_clear;
                ImageView imgClear = ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.img_clear);
                if (imgClear != null) {
                    id = com.meta.box.party.R.id.tv_search;
                    TextView tvSearch = ViewBindings.findChildViewById(rootView, com.meta.box.party.R.id.tv_search);
                    if (tvSearch != null) {
                        // rootView is kept as a plain View with no cast, so any view type can host
                        // this layout.
                        return new GameSearchInputViewBinding(rootView, editQuery, imgClear, tvSearch);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
