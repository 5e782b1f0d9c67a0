/*
 * Binds dialog_virtual_simple to typed fields. inflate loads the layout and passes its root to
 * bind, which looks up seven children by id and wraps them with the FrameLayout root in a private
 * constructor. bind is the single path to an instance and throws on the first absent id, so a
 * binding never holds a null field. The lookups follow field order, btnLeft to vDivider, which
 * fixes which id gets named when several are absent.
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

public final class DialogVirtualSimpleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView ivState;

    /**
     * Declared as plain View, so any widget type carrying line_horizontal satisfies the lookup;
     * only its presence is checked.
     */
    @NonNull
    public final View lineHorizontal;

    @NonNull
    public final TextView title;

    @NonNull
    public final View vDivider;

    private DialogVirtualSimpleBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView content, @NonNull ImageView ivState, @NonNull View lineHorizontal, @NonNull TextView title, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.content = content;
        this.ivState = ivState;
        this.lineHorizontal = lineHorizontal;
        this.title = title;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVirtualSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is returned detached and without layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVirtualSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind always receives the inflated root itself. Attaching
        // happens separately and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_virtual_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVirtualSimpleBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btnLeft;
            TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btnRight;
            TextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.line_horizontal;
            View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (lineHorizontal == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // Last lookup. If both line_horizontal and v_divider were absent, the error would name
            // line_horizontal because it is checked first.
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            return new DialogVirtualSimpleBinding((FrameLayout) rootView, btnLeft, btnRight,
                    content, ivState, lineHorizontal, title, vDivider);
        }
        // getResourceName turns the failed id into its package:type/entry string for the message,
        // for example one ending in id/v_divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
