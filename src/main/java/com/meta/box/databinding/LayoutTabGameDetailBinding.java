/*
 * Binds the layout_tab_game_detail layout, a LinearLayout root holding a MinWidthTabLayout, to
 * typed fields. inflate creates the view tree and passes it to bind, which resolves the tab layout
 * by id and throws if it is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.MinWidthTabLayout;

public final class LayoutTabGameDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MinWidthTabLayout gameDetailTabLayout;

    @NonNull
    public final LinearLayout llGameDetailTab;

    private LayoutTabGameDetailBinding(@NonNull LinearLayout rootView,
            @NonNull MinWidthTabLayout gameDetailTabLayout, @NonNull LinearLayout llGameDetailTab) {
        this.rootView = rootView;
        this.gameDetailTabLayout = gameDetailTabLayout;
        this.llGameDetailTab = llGameDetailTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabGameDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tab_game_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabGameDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup in the block, so a break here always reports
            // game_detail_tab_layout.
            id = R.id.game_detail_tab_layout;
            MinWidthTabLayout gameDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameDetailTabLayout == null) {
                break missingId;
            }

            // The root view itself is exposed as llGameDetailTab without a lookup, because
            // findChildViewById searches only beneath rootView. Both root fields therefore refer
            // to the same object.
            LinearLayout llGameDetailTab = (LinearLayout) rootView;

            return new LayoutTabGameDetailBinding((LinearLayout) rootView, gameDetailTabLayout,
                    llGameDetailTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
