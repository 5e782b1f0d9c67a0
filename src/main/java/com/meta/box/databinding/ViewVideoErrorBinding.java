/*
 * Binds the views of the video error layout to typed fields for the retry button, tips group, tips
 * icon, tips text and background. The layout is inflated straight into a caller-supplied parent,
 * so that parent becomes the root, and bind searches it for each child. bind checks the five
 * children in turn and throws at the first one that is absent, so a returned binding always holds
 * all five views.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

import java.util.Objects;

public final class ViewVideoErrorBinding implements ViewBinding {
    @NonNull
    public final TextView btRetry;
    @NonNull
    public final Group groupTips;
    @NonNull
    public final AppCompatImageView iconTips;
    /**
     * Holds the parent passed to inflate, or the view passed to bind, rather than a view created
     * by inflation.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatTextView tvTips;
    @NonNull
    public final View viewErrorBg;

    private ViewVideoErrorBinding(@NonNull View rootView, @NonNull TextView btRetry, @NonNull Group groupTips, @NonNull AppCompatImageView iconTips, @NonNull AppCompatTextView tvTips, @NonNull View viewErrorBg) {
        this.rootView = rootView;
        this.btRetry = btRetry;
        this.groupTips = groupTips;
        this.iconTips = iconTips;
        this.tvTips = tvTips;
        this.viewErrorBg = viewErrorBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewVideoErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null root the inflater attaches the layout's views to viewGroup, which is why
        // the next line binds viewGroup instead of the inflater's return value.
        layoutInflater.inflate(R.layout.view_video_error, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    public static ViewVideoErrorBinding bind(@NonNull View view) {
        // i is set to each ID just before that ID is looked up, so the thrown message names the
        // missing view; for example, if btRetry and groupTips are found but iconTips is not, the
        // message ends with the resource name of R.id.iconTips.
        int i = R.id.btRetry;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btRetry);
        if (textView != null) {
            i = R.id.groupTips;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.groupTips);
            if (group != null) {
                i = R.id.iconTips;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconTips);
                if (appCompatImageView != null) {
                    i = R.id.tvTips;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTips);
                    if (appCompatTextView != null) {
                        i = R.id.viewErrorBg;
                        View viewErrorBg = ViewBindings.findChildViewById(view, R.id.viewErrorBg);
                        if (viewErrorBg != null) {
                            return new ViewVideoErrorBinding(view, textView, group, appCompatImageView, appCompatTextView, viewErrorBg);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into
        // readable text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
