/*
 * Binds the video load-more footer, exposing a loading animation view and a no-more text. inflate
 * places the layout directly into the given parent and then binds that parent, so the parent
 * becomes the root. bind returns a binding only when both children are found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.SmallBallLoadingView;

import java.util.Objects;

public final class ViewVideoLoadmoreBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final SmallBallLoadingView smallBallLoadingView;
    @NonNull
    public final AppCompatTextView tvNoMore;

    private ViewVideoLoadmoreBinding(@NonNull View rootView, @NonNull SmallBallLoadingView smallBallLoadingView, @NonNull AppCompatTextView tvNoMore) {
        this.rootView = rootView;
        this.smallBallLoadingView = smallBallLoadingView;
        this.tvNoMore = tvNoMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewVideoLoadmoreBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Throws with the message "parent" on null, because the inflated views need a container to
        // be placed in.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.view_video_loadmore, viewGroup);
        // Binds viewGroup rather than the inflater's return value, because the inflated views now
        // live inside it.
        return bind(viewGroup);
    }

    @NonNull
    public static ViewVideoLoadmoreBinding bind(@NonNull View view) {
        // If smallBallLoadingView is missing, i still holds its ID and the message names it;
        // otherwise i moves on to tvNoMore before that lookup.
        int i = R.id.smallBallLoadingView;
        SmallBallLoadingView loadingView = (SmallBallLoadingView) ViewBindings.findChildViewById(view, R.id.smallBallLoadingView);
        if (loadingView != null) {
            i = R.id.tvNoMore;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvNoMore);
            if (appCompatTextView != null) {
                return new ViewVideoLoadmoreBinding(view, loadingView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
