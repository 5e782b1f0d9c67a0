/*
 * Binds the item_game_detail_share_circle_search layout, a ConstraintLayout root with an icon
 * image, two text views and a divider, to typed fields. inflate builds the view tree and passes
 * its root to bind. bind resolves the four children by id in a fixed order, and it returns a
 * binding only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemGameDetailShareCircleSearchBinding implements ViewBinding {
    /**
     * Holds the cast root, which getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCircleIcon;

    @NonNull
    public final TextView tvCircleStatus;

    @NonNull
    public final TextView tvCircleTitle;

    /**
     * Typed as plain View, so any view class that carries the v_divider id satisfies bind.
     */
    @NonNull
    public final View vDivider;

    private ItemGameDetailShareCircleSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgCircleIcon, @NonNull TextView tvCircleStatus, @NonNull TextView tvCircleTitle,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.imgCircleIcon = imgCircleIcon;
        this.tvCircleStatus = tvCircleStatus;
        this.tvCircleTitle = tvCircleTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailShareCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailShareCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root. When attachToParent
        // is true, parent must not be null, because the root is then added through addView.
        View root = inflater.inflate(R.layout.item_game_detail_share_circle_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailShareCircleSearchBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and jumps to the error path,
        // with id still naming the lookup that failed.
        missingId: {
            id = R.id.img_circle_icon;
            ImageView imgCircleIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCircleIcon == null) {
                break missingId;
            }

            id = R.id.tv_circle_status;
            TextView tvCircleStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleStatus == null) {
                break missingId;
            }

            id = R.id.tv_circle_title;
            TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleTitle == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Every lookup has succeeded at this point, so none of the arguments is null. The cast
            // requires a ConstraintLayout root.
            return new ItemGameDetailShareCircleSearchBinding((ConstraintLayout) rootView, imgCircleIcon,
                    tvCircleStatus, tvCircleTitle, vDivider);
        }
        // getResourceName gives the readable name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
