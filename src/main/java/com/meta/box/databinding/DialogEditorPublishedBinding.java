/*
 * Binds dialog_editor_published, a LinearLayout root with cancel, delete and start-game TextViews.
 * inflate builds the views from the layout resource and forwards them to bind, which collects the
 * three children by ID and wraps them with the root. Every field is final and set in the private
 * constructor, so a binding stays tied to the views of one inflation.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogEditorPublishedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvStartGame;

    private DialogEditorPublishedBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.tvCancel = textView;
        this.tvDelete = textView2;
        this.tvStartGame = textView3;
    }

    @NonNull
    public static DialogEditorPublishedBinding bind(@NonNull View view) {
        // The checks are nested, so each later lookup happens only after the earlier one
        // succeeded. missingId thus names the first gap, such as tv_delete when only tv_cancel
        // exists.
        int missingId = R.id.tv_cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
        if (textView != null) {
            missingId = R.id.tv_delete;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_delete);
            if (textView2 != null) {
                missingId = R.id.tv_start_game;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_start_game);
                if (textView3 != null) {
                    // A root that is not a LinearLayout fails this cast with ClassCastException.
                    return new DialogEditorPublishedBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogEditorPublishedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogEditorPublishedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's root and not
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_editor_published, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
