/*
 * Binds the adapter_archived_my_build_all layout, whose ConstraintLayout root has a second
 * ConstraintLayout, a CardView, an ImageView and three TextViews among its descendants. The
 * inflate methods load the layout and pass its root to bind. bind looks up the six children in a
 * fixed order and throws as soon as one is absent, naming its ID. The resulting object only holds
 * final references and hands out the root through getRoot.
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

public final class AdapterArchivedMyBuildAllBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clGuide;
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvStatus;

    /**
     * Private; bind is the only caller, and it supplies each argument only after that argument's
     * null check passes.
     */
    private AdapterArchivedMyBuildAllBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.clGuide = constraintLayout2;
        this.cv = cardView;
        this.iv = imageView;
        this.tv = textView;
        this.tvGameName = textView2;
        this.tvStatus = textView3;
    }

    @NonNull
    public static AdapterArchivedMyBuildAllBinding bind(@NonNull View view) {
        // i tracks the ID of the lookup in progress, so the thrown message can name whichever
        // child was missing.
        int i = R.id.clGuide;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clGuide);
        if (constraintLayout != null) {
            i = R.id.cv;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv);
            if (cardView != null) {
                i = R.id.iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
                if (imageView != null) {
                    i = R.id.tv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv);
                    if (textView != null) {
                        i = R.id.tv_game_name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_name);
                        if (textView2 != null) {
                            i = R.id.tv_status;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                            if (textView3 != null) {
                                // The root is cast last, so a root that is not a ConstraintLayout
                                // throws ClassCastException only after all six lookups succeed.
                                return new AdapterArchivedMyBuildAllBinding((ConstraintLayout) view, constraintLayout, cardView, imageView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Example: if clGuide and cv are found but iv is absent, i holds R.id.iv and the message
        // names that resource; tv, tv_game_name and tv_status are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AdapterArchivedMyBuildAllBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form with no parent and no attaching, giving a root with no container layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterArchivedMyBuildAllBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached, so the return value is the layout root itself while a non-null
        // viewGroup still shapes its layout params.
        View inflate = layoutInflater.inflate(R.layout.adapter_archived_my_build_all, viewGroup, false);
        // Attaches by hand only when z is true, so viewGroup must be non-null in that case.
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
