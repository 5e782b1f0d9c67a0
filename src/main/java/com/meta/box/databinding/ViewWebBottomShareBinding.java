/*
 * Binds the web page's bottom bar layout with its share and skip text views. inflate builds the
 * view detached, adds it to the parent only when asked, and passes it to bind. bind looks up both
 * texts and returns a binding whose root is the layout's LinearLayout.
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

public final class ViewWebBottomShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvWebShare;
    @NonNull
    public final TextView tvWebSkip;

    private ViewWebBottomShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWebShare, @NonNull TextView tvWebSkip) {
        this.rootView = rootView;
        this.tvWebShare = tvWebShare;
        this.tvWebSkip = tvWebSkip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewWebBottomShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewWebBottomShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used here only to derive layout params; attaching is left to the addView
        // below, so the view is added to the parent at most once.
        View view = layoutInflater.inflate(R.layout.view_web_bottom_share, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewWebBottomShareBinding bind(@NonNull View view) {
        // i records tv_web_share first and then tv_web_skip, so the message after a failed lookup
        // names the view that was missing.
        int i = R.id.tv_web_share;
        TextView tvWebShare = (TextView) ViewBindings.findChildViewById(view, R.id.tv_web_share);
        if (tvWebShare != null) {
            i = R.id.tv_web_skip;
            TextView tvWebSkip = (TextView) ViewBindings.findChildViewById(view, R.id.tv_web_skip);
            if (tvWebSkip != null) {
                // The root must be a LinearLayout; any other type throws ClassCastException here,
                // after both lookups have succeeded.
                return new ViewWebBottomShareBinding((LinearLayout) view, tvWebShare, tvWebSkip);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
