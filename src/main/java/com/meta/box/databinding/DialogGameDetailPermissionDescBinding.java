/*
 * Holds typed references to the views of the dialog_game_detail_permission_desc layout: a
 * TitleBarLayout and three TextViews under a LinearLayout root. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or call bind on a view tree they
 * already have. bind looks up each child by ID once, so later code reads the public fields instead
 * of searching the tree again. The fields are final and set only in the private constructor, which
 * bind calls only after every lookup has succeeded.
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
import com.meta.box.ui.view.TitleBarLayout;

public final class DialogGameDetailPermissionDescBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final TextView tvDeveloper;
    @NonNull
    public final TextView tvPrivateProtocol;
    @NonNull
    public final TextView tvVersion;

    private DialogGameDetailPermissionDescBinding(@NonNull LinearLayout rootView, @NonNull TitleBarLayout titleBarLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.titleBar = titleBarLayout;
        this.tvDeveloper = textView;
        this.tvPrivateProtocol = textView2;
        this.tvVersion = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGameDetailPermissionDescBinding bind(@NonNull View view) {
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // exception below names that exact view. For example, if title_bar and tv_developer are
        // found but tv_private_protocol is not, the message names tv_private_protocol.
        int id = R.id.title_bar;
        TitleBarLayout titleBarLayout = (TitleBarLayout) ViewBindings.findChildViewById(view, R.id.title_bar);
        if (titleBarLayout != null) {
            id = R.id.tv_developer;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_developer);
            if (textView != null) {
                id = R.id.tv_private_protocol;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_private_protocol);
                if (textView2 != null) {
                    id = R.id.tv_version;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                    if (textView3 != null) {
                        // The cast assumes the passed view is the layout's LinearLayout root; a
                        // root of any other type fails here with ClassCastException rather than
                        // the NullPointerException below.
                        return new DialogGameDetailPermissionDescBinding((LinearLayout) view, titleBarLayout, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGameDetailPermissionDescBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGameDetailPermissionDescBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it.
        // attachToRoot is false so the view is not added yet; the flag below decides that.
        View inflate = layoutInflater.inflate(R.layout.dialog_game_detail_permission_desc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
