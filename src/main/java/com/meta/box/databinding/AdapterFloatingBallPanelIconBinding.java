/*
 * Binds the adapter_floating_ball_panel_icon layout, whose root element is itself a
 * GameIconNameLayout. The holder therefore exposes that same object both as the root and as the
 * layout field. Inflation goes through bind, which rejects a null view and then casts it.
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

public final class AdapterFloatingBallPanelIconBinding implements ViewBinding {
    @NonNull
    private final GameIconNameLayout rootView;
    @NonNull
    public final GameIconNameLayout layout;

    private AdapterFloatingBallPanelIconBinding(@NonNull GameIconNameLayout rootView, @NonNull GameIconNameLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public GameIconNameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterFloatingBallPanelIconBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterFloatingBallPanelIconBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // A parent given with a false flag is used by the inflater only for layout params. The
        // view is added to the parent only when the flag is true, and that case needs a non-null
        // parent.
        View view = layoutInflater.inflate(R.layout.adapter_floating_ball_panel_icon, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterFloatingBallPanelIconBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        GameIconNameLayout gameIconNameLayout = (GameIconNameLayout) view;
        return new AdapterFloatingBallPanelIconBinding(gameIconNameLayout, gameIconNameLayout);
    }
}
