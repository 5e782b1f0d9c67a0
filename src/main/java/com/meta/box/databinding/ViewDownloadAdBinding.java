/*
 * Binds the view_download_ad layout, whose root is a CardView, to five typed child views. One of
 * them is the custom CircleProgressBar. bind resolves them in declaration order and throws on the
 * first one it cannot find. Both inflate overloads inflate the layout and delegate to bind, so
 * each binding is built by bind alone.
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

import com.meta.box.party.R;
import com.meta.box.ui.view.CircleProgressBar;

public final class ViewDownloadAdBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final CircleProgressBar cpbLoadGameLoading;
    @NonNull
    public final ImageView mivLoadGameLogo;
    @NonNull
    public final TextView tvLoadGameLoading;
    @NonNull
    public final TextView tvLoadGameName;
    @NonNull
    public final TextView tvPlayGame;

    /**
     * Private constructor; instances come only from bind, which passes the views in the order it
     * found them.
     */
    private ViewDownloadAdBinding(@NonNull CardView cardView, @NonNull CircleProgressBar circleProgressBar, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = cardView;
        this.cpbLoadGameLoading = circleProgressBar;
        this.mivLoadGameLogo = imageView;
        this.tvLoadGameLoading = textView;
        this.tvLoadGameName = textView2;
        this.tvPlayGame = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewDownloadAdBinding bind(@NonNull View view) {
        // i is updated before each lookup so that, on failure, it names the view that was missing.
        // If cpbLoadGameLoading and mivLoadGameLogo resolve but tvLoadGameLoading does not, the
        // message reports tvLoadGameLoading.
        int i = R.id.cpbLoadGameLoading;
        CircleProgressBar circleProgressBar = (CircleProgressBar) ViewBindings.findChildViewById(view, i);
        if (circleProgressBar != null) {
            i = R.id.mivLoadGameLogo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.tvLoadGameLoading;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tvLoadGameName;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.tvPlayGame;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            // Casting the root to CardView assumes bind received the layout's
                            // root, which is a CardView; any other view type throws
                            // ClassCastException.
                            return new ViewDownloadAdBinding((CardView) view, circleProgressBar, imageView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. The resource name of the ID still held in i is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewDownloadAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewDownloadAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the inflater returns the layout root itself and
        // bind searches below it.
        View inflate = layoutInflater.inflate(R.layout.view_download_ad, viewGroup, false);
        // The caller opts into attaching with z, and the view is then added as the last child of
        // viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
