/*
 * Binds the view_friend_tab layout, a ConstraintLayout root holding a tab label and an
 * unread-count text view. The unread-count view is typed AppCompatTextView. bind resolves the two
 * views in order and throws, naming the first one missing. Both inflate overloads inflate the
 * layout and finish through bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewFriendTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tabTextView;
    /**
     * Narrower than the TextView label: the cast in bind requires the view with this ID to be an
     * AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView tvUnReadCount;

    /**
     * Private; bind is the only caller.
     */
    private ViewFriendTabBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.tabTextView = textView;
        this.tvUnReadCount = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFriendTabBinding bind(@NonNull View view) {
        // i holds the current ID so the exception names the view that was missing. With
        // tabTextView present and tvUnReadCount absent, the message reports tvUnReadCount.
        int i = R.id.tabTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tvUnReadCount;
            // A view with this ID that is not an AppCompatTextView throws ClassCastException here,
            // not the missing-view error.
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                // The root cast assumes the view passed to bind is a ConstraintLayout.
                return new ViewFriendTabBinding((ConstraintLayout) view, textView, appCompatTextView);
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewFriendTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewFriendTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout root; the parent only shapes
        // its layout params.
        View inflate = layoutInflater.inflate(R.layout.view_friend_tab, viewGroup, false);
        // Attaching happens only on request, appending the view to viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
