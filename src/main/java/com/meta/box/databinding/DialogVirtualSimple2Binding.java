/*
 * Binds dialog_virtual_simple2 to typed fields. inflate loads the layout and passes its
 * FrameLayout root to bind, which finds six children by id before calling the private constructor.
 * Lookups run in field order, btnBottom through title, and the first one that returns null ends
 * the search, so later ids are never checked. The only path to an instance goes through bind, so
 * every public field is non-null once a binding exists.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogVirtualSimple2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnBottom;

    @NonNull
    public final TextView btnTop;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView title;

    private DialogVirtualSimple2Binding(@NonNull FrameLayout rootView, @NonNull TextView btnBottom, @NonNull TextView btnTop, @NonNull TextView content, @NonNull ImageView ivClose, @NonNull ImageView ivState, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnBottom = btnBottom;
        this.btnTop = btnTop;
        this.content = content;
        this.ivClose = ivClose;
        this.ivState = ivState;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVirtualSimple2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToParent false, so the caller
        // must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVirtualSimple2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached on purpose. A non-null parent only supplies layout params, and the add
        // below happens only when attachToParent is true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_virtual_simple2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVirtualSimple2Binding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btnBottom;
            // findChildViewById is generic, so the result is cast to TextView on assignment. A
            // view with this id of another type throws ClassCastException rather than counting as
            // missing.
            TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnBottom == null) {
                break missingId;
            }

            id = R.id.btnTop;
            TextView btnTop = ViewBindings.findChildViewById(rootView, id);
            if (btnTop == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // FrameLayout fails here with ClassCastException.
            return new DialogVirtualSimple2Binding((FrameLayout) rootView, btnBottom, btnTop,
                    content, ivClose, ivState, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
