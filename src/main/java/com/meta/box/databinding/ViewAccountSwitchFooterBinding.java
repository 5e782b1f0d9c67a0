/*
 * Binds the view_account_switch_footer layout, a LinearLayout root holding an avatar
 * ShapeableImageView. inflate loads the layout and passes the root to bind, which looks up the
 * single child by ID and throws naming that ID if it is absent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class ViewAccountSwitchFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivUserAvatar;

    /**
     * Same object as rootView; bind passes the root for both arguments.
     */
    @NonNull
    public final LinearLayout layout;

    private ViewAccountSwitchFooterBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView ivUserAvatar, @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountSwitchFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountSwitchFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the root itself; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_account_switch_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountSwitchFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only this child is looked up, since the other field is the root, which a search of
            // the children would not find.
            id = R.id.ivUserAvatar;
            ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            // The root view itself is exposed as layout.
            LinearLayout layout = (LinearLayout) rootView;

            return new ViewAccountSwitchFooterBinding((LinearLayout) rootView, ivUserAvatar, layout
            );
        }
        // Reached only when ivUserAvatar is absent, so the message always reports the ivUserAvatar
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
