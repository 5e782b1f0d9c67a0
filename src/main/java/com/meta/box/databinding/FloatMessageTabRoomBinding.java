package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * Typed references for R.layout.float_message_tab_room. Only rvFloatTorriTor is looked up by id;
 * the root doubles as rlMgsFloatBall.
 */
public final class FloatMessageTabRoomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlMgsFloatBall;

    @NonNull
    public final RecyclerView rvFloatTorriTor;

    private FloatMessageTabRoomBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlMgsFloatBall, @NonNull RecyclerView rvFloatTorriTor) {
        this.rootView = rootView;
        this.rlMgsFloatBall = rlMgsFloatBall;
        this.rvFloatTorriTor = rvFloatTorriTor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatMessageTabRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatMessageTabRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root, not parent.
        View root = inflater.inflate(R.layout.float_message_tab_room, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatMessageTabRoomBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rvFloatTorriTor;
            RecyclerView rvFloatTorriTor = ViewBindings.findChildViewById(rootView, id);
            if (rvFloatTorriTor == null) {
                break missingId;
            }

            // The root itself, with no lookup, so rvFloatTorriTor is the only id that can be
            // reported missing.
            RelativeLayout rlMgsFloatBall = (RelativeLayout) rootView;

            return new FloatMessageTabRoomBinding((RelativeLayout) rootView, rlMgsFloatBall,
                    rvFloatTorriTor);
        }
        // id can only be rvFloatTorriTor here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
