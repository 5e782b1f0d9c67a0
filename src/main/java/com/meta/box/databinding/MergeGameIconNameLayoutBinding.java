/*
 * Binds the merge_game_icon_name_layout layout to an icon ImageView and a name TextView. Because
 * the merged views have no root of their own, inflate needs a parent: it inflates into that parent
 * and then binds against it, and the parent becomes the binding's root.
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

public final class MergeGameIconNameLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    private MergeGameIconNameLayoutBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MergeGameIconNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the merged children directly to parent. There is no
        // overload without a parent, since merged content cannot stand alone.
        inflater.inflate(R.layout.merge_game_icon_name_layout, parent);
        // Binding against the parent means iv_icon and tv_name are searched among all of the
        // parent's descendants, not only the newly merged ones.
        return bind(parent);
    }

    @NonNull
    public static MergeGameIconNameLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView is stored as a plain View with no cast, so bind accepts any container that
            // holds both ids.
            return new MergeGameIconNameLayoutBinding(rootView, ivIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
