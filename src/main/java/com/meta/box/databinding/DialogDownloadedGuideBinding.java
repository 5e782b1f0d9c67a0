/*
 * Binds the dialog_downloaded_guide layout to typed references for its FrameLayout root and three
 * children. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * child by ID and only then calls the private constructor, so a returned instance always has every
 * field set.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogDownloadedGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tv;

    private DialogDownloadedGuideBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.iv = imageView;
        this.ll = linearLayout;
        this.tv = textView;
    }

    @NonNull
    public static DialogDownloadedGuideBinding bind(@NonNull View view) {
        // missingId is advanced before each lookup, so when one returns null the exception names
        // the first ID not found. For example, if the ImageView exists but the LinearLayout does
        // not, the message names R.id.ll.
        int missingId = R.id.iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
        if (imageView != null) {
            missingId = R.id.ll;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll);
            if (linearLayout != null) {
                missingId = R.id.tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv);
                if (textView != null) {
                    // The root cast needs a FrameLayout; any other root type throws
                    // ClassCastException here even if all three children were found.
                    return new DialogDownloadedGuideBinding((FrameLayout) view, imageView, linearLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogDownloadedGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogDownloadedGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is the literal false, so the inflater returns the layout's own root, which
        // bind needs. Passing viewGroup still lets the inflater build matching layout params.
        View inflate = layoutInflater.inflate(R.layout.dialog_downloaded_guide, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
