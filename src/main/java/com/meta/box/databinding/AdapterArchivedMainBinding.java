/*
 * Holds typed references to the nine views of the adapter_archived_main layout: a CardView root,
 * two ImageViews, two Lottie animation views, three TextViews and a plain View. Callers either
 * inflate the layout through an inflate method, which ends in bind, or pass an existing root
 * straight to bind. bind resolves every child by ID and fails fast, naming the first one it cannot
 * find. Once built, every field is final, so the object keeps exposing the same view instances it
 * was built with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meta.box.party.R;

public final class AdapterArchivedMainBinding implements ViewBinding {
    /**
     * The layout's root, kept private and exposed through getRoot as a CardView.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LottieAnimationView ivLike;
    @NonNull
    public final LottieAnimationView ivUnlike;
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvUserName;
    /**
     * Typed only as View and never cast in bind, so any node carrying the v_like_click ID
     * satisfies the lookup.
     */
    @NonNull
    public final View vLikeClick;

    /**
     * Private so instances come only from bind, which passes each argument only after its null
     * check has succeeded.
     */
    private AdapterArchivedMainBinding(@NonNull CardView cardView, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull LottieAnimationView lottieAnimationView2, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = cardView;
        this.iv = imageView;
        this.ivLike = lottieAnimationView;
        this.ivUnlike = lottieAnimationView2;
        this.ivUser = imageView2;
        this.tvGameName = textView;
        this.tvLikeNum = textView2;
        this.tvUserName = textView3;
        this.vLikeClick = view;
    }

    @NonNull
    public static AdapterArchivedMainBinding bind(@NonNull View view) {
        // i is reassigned just before each lookup, so when a lookup fails it holds the ID that was
        // being searched for and the exception below can name it.
        int i = R.id.iv;
        // Each lookup searches under the given root. If a view with this ID exists but is not of
        // the cast type, ClassCastException is thrown instead of reaching the null check.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv);
        if (imageView != null) {
            i = R.id.iv_like;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_like);
            if (lottieAnimationView != null) {
                i = R.id.iv_unlike;
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_unlike);
                if (lottieAnimationView2 != null) {
                    i = R.id.iv_user;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_user);
                    if (imageView2 != null) {
                        i = R.id.tv_game_name;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_game_name);
                        if (textView != null) {
                            i = R.id.tv_like_num;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_like_num);
                            if (textView2 != null) {
                                i = R.id.tv_user_name;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_name);
                                if (textView3 != null) {
                                    i = R.id.v_like_click;
                                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.v_like_click);
                                    if (findChildViewById != null) {
                                        // The root itself is cast to CardView, so binding a root
                                        // of another type throws ClassCastException even when all
                                        // eight children exist.
                                        return new AdapterArchivedMainBinding((CardView) view, imageView, lottieAnimationView, lottieAnimationView2, imageView2, textView, textView2, textView3, findChildViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing child. Example: if the first six lookups succeed and
        // tv_user_name is absent, i was last set to R.id.tv_user_name, so the message reads
        // "Missing required view with ID: " followed by that ID's resource name, and v_like_click
        // is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AdapterArchivedMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterArchivedMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent; a given parent still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.adapter_archived_main, viewGroup, false);
        // When z is true the view is attached by hand, so viewGroup must be non-null in that case;
        // bind then runs on the already-added view.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        // Returns the same root instance that bind received, typed as CardView rather than plain
        // View.
        return this.rootView;
    }
}
