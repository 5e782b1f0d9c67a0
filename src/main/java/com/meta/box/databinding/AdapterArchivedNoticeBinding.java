/*
 * Binds the adapter_archived_notice layout: a RelativeLayout root with one ImageView and two
 * TextViews found under it by ID. Inflating always goes through bind, which checks the three
 * children in order and throws with the resource name of the first missing one. getRoot returns
 * the root typed as a RelativeLayout.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterArchivedNoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivNoticeAvatar;
    @NonNull
    public final TextView tvNoticeContent;
    @NonNull
    public final TextView tvSendTimeNotice;

    /**
     * Private so every instance comes from bind, with all three children already resolved.
     */
    private AdapterArchivedNoticeBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.ivNoticeAvatar = imageView;
        this.tvNoticeContent = textView;
        this.tvSendTimeNotice = textView2;
    }

    @NonNull
    public static AdapterArchivedNoticeBinding bind(@NonNull View view) {
        // Set before each lookup so that on failure it names the child that was not found.
        int i = R.id.ivNoticeAvatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivNoticeAvatar);
        if (imageView != null) {
            i = R.id.tvNoticeContent;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoticeContent);
            if (textView != null) {
                i = R.id.tvSendTimeNotice;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSendTimeNotice);
                if (textView2 != null) {
                    // Casts the root to RelativeLayout; any other root type fails here with
                    // ClassCastException.
                    return new AdapterArchivedNoticeBinding((RelativeLayout) view, imageView, textView, textView2);
                }
            }
        }
        // Example: with ivNoticeAvatar present but tvNoticeContent missing, i is
        // R.id.tvNoticeContent, the message ends with its resource name, and tvSendTimeNotice is
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AdapterArchivedNoticeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterArchivedNoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false, then adds the view to viewGroup when z is true,
        // so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.adapter_archived_notice, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
