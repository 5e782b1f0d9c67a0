/*
 * Wraps the pop_im_conversation_menu layout so callers get its ConstraintLayout root and the two
 * TextViews menu_remove and menu_top as fields instead of repeated lookups. Both inflate overloads
 * end in bind, which is the one place views are found, and bind can also be called on a view
 * inflated elsewhere. A binding is either fully populated or not created: bind throws if either
 * view is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class PopImConversationMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView menuRemove;
    @NonNull
    public final TextView menuTop;

    private PopImConversationMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView menuRemove,
            @NonNull TextView menuTop) {
        this.rootView = rootView;
        this.menuRemove = menuRemove;
        this.menuTop = menuTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopImConversationMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopImConversationMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it, but
        // attaching is held off so this call returns the layout's own root, which bind needs.
        // Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pop_im_conversation_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopImConversationMenuBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id, so the
        // code after the block names the first missing view. For example, with menu_remove found
        // and menu_top absent, the message names menu_top.
        missingId: {
            id = R.id.menu_remove;
            TextView menuRemove = ViewBindings.findChildViewById(rootView, id);
            if (menuRemove == null) {
                break missingId;
            }

            id = R.id.menu_top;
            TextView menuTop = ViewBindings.findChildViewById(rootView, id);
            if (menuTop == null) {
                break missingId;
            }

            return new PopImConversationMenuBinding((ConstraintLayout) rootView, menuRemove, menuTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
