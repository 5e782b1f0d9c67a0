/*
 * Binds the views of the adapter_eidtor_local layout so that callers reach its card, image and two
 * text views through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which checks that each required child exists before it builds the holder. getRoot returns the
 * ConstraintLayout that the layout was inflated into.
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

public final class AdapterEidtorLocalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvStatus;

    private AdapterEidtorLocalBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv, @NonNull ImageView iv, @NonNull TextView tvGameName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.cv = cv;
        this.iv = iv;
        this.tvGameName = tvGameName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterEidtorLocalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterEidtorLocalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build layout params for the view, and
        // attaching is left to the flag below. When that flag is true the parent must be non-null,
        // because addView is called on it.
        View view = layoutInflater.inflate(R.layout.adapter_eidtor_local, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterEidtorLocalBinding bind(@NonNull View view) {
        // i is set to each ID just before its lookup, so the exception below names the first
        // missing view. For example, if the card and image are found but tv_game_name is not, the
        // message reports tv_game_name.
        int i = R.id.cv;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv);
        if (cardView != null) {
            i = R.id.iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
            if (imageView != null) {
                i = R.id.tv_game_name;
                TextView tvGameName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_name);
                if (tvGameName != null) {
                    i = R.id.tv_status;
                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                    if (tvStatus != null) {
                        // The root cast expects the layout's top element to be a ConstraintLayout;
                        // any other root type throws ClassCastException here.
                        return new AdapterEidtorLocalBinding((ConstraintLayout) view, cardView, imageView, tvGameName, tvStatus);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
