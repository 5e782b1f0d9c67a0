/*
 * Binds the adapter_archived_published layout: a ConstraintLayout root holding a CardView, two
 * ImageViews and two TextViews. Either inflate method loads the layout and funnels into bind. bind
 * resolves the five children in a fixed order and throws a NullPointerException naming the first
 * absent ID. The object keeps only final references to those views and returns the root from
 * getRoot.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterArchivedPublishedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvLikeNum;

    /**
     * Only bind calls this, after confirming that each of the five children exists.
     */
    private AdapterArchivedPublishedBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.cv = cardView;
        this.iv = imageView;
        this.ivMore = imageView2;
        this.tvGameName = textView;
        this.tvLikeNum = textView2;
    }

    @NonNull
    public static AdapterArchivedPublishedBinding bind(@NonNull View view) {
        // Holds the ID of the current lookup; its last value is what the failure message reports.
        int i = R.id.cv;
        // Child lookups search under the root. A view found under an ID but of a different class
        // from the cast fails with ClassCastException rather than taking the missing-view path.
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv);
        if (cardView != null) {
            i = R.id.iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
            if (imageView != null) {
                i = R.id.iv_more;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_more);
                if (imageView2 != null) {
                    i = R.id.tv_game_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_name);
                    if (textView != null) {
                        i = R.id.tv_like_num;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_like_num);
                        if (textView2 != null) {
                            // The root is cast to ConstraintLayout only after all five lookups
                            // succeed.
                            return new AdapterArchivedPublishedBinding((ConstraintLayout) view, cardView, imageView, imageView2, textView, textView2);
                        }
                    }
                }
            }
        }
        // Example: if cv, iv and iv_more are found but tv_game_name is not, i equals
        // R.id.tv_game_name and the message gives that resource name; tv_like_num is skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AdapterArchivedPublishedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, giving a detached root with no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterArchivedPublishedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the return value the inflated root, while an optional parent
        // still shapes its layout params.
        View inflate = layoutInflater.inflate(R.layout.adapter_archived_published, viewGroup, false);
        // Attaches by hand when z is true, so viewGroup must be non-null in that case.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
