/*
 * Binds the adapter_floating_ball_panel_icon_portrait layout to a typed holder. Its root and its
 * layout field are one GameIconNameLayout instance, because the layout's top element is that view.
 * Both inflate overloads end in bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;
import com.meta.box.ui.view.GameIconNameLayout;

import java.util.Objects;

public final class AdapterFloatingBallPanelIconPortraitBinding implements ViewBinding {
    @NonNull
    private final GameIconNameLayout rootView;
    @NonNull
    public final GameIconNameLayout layout;

    private AdapterFloatingBallPanelIconPortraitBinding(@NonNull GameIconNameLayout rootView, @NonNull GameIconNameLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public GameIconNameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterFloatingBallPanelIconPortraitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterFloatingBallPanelIconPortraitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The single-argument inflate passes a null parent and false, so the view is created
        // detached and without parent layout params.
        View view = layoutInflater.inflate(R.layout.adapter_floating_ball_panel_icon_portrait, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterFloatingBallPanelIconPortraitBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        // The cast throws ClassCastException if the layout's root becomes another view type. No
        // child lookup is done, because the root itself is the only bound view.
        GameIconNameLayout gameIconNameLayout = (GameIconNameLayout) view;
        return new AdapterFloatingBallPanelIconPortraitBinding(gameIconNameLayout, gameIconNameLayout);
    }
}
