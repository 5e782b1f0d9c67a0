/*
 * Binds the view_editors_choice_tab layout, a ConstraintLayout root holding a single TextView.
 * bind needs only that one lookup and throws if it is missing. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and then hand the root to bind.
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

public final class ViewEditorsChoiceTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tabTextView;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private ViewEditorsChoiceTabBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.tabTextView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewEditorsChoiceTabBinding bind(@NonNull View view) {
        // With a single required view there is no tracking variable; the ID constant is used
        // directly both here and in the error message.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tabTextView);
        if (textView != null) {
            // The unchecked cast requires the view passed to bind to be a ConstraintLayout.
            return new ViewEditorsChoiceTabBinding((ConstraintLayout) view, textView);
        }
        // Only thrown when tabTextView is absent, naming it by resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tabTextView)));
    }

    @NonNull
    public static ViewEditorsChoiceTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so layout_ attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewEditorsChoiceTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only; attaching waits for the check on z.
        View inflate = layoutInflater.inflate(R.layout.view_editors_choice_tab, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
