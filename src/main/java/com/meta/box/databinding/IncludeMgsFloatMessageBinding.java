/*
 * Binds the two views of include_mgs_float_message, which is inflated straight into a
 * caller-supplied parent, so the binding's root is that parent rather than a view of its own.
 * inflate attaches the layout and then calls bind on the parent. The parent must hold both
 * required children, or a NullPointerException naming the missing ID is thrown.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.mgs.view.MgsTabLayout;
import com.meta.box.ui.view.CommonViewPager;

import java.util.Objects;

public final class IncludeMgsFloatMessageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final MgsTabLayout tlMgsFloatMessage;
    @NonNull
    public final CommonViewPager vpMgsFLoatMessage;

    private IncludeMgsFloatMessageBinding(
            @NonNull View rootView,
            @NonNull MgsTabLayout tlMgsFloatMessage,
            @NonNull CommonViewPager vpMgsFLoatMessage
    ) {
        this.rootView = rootView;
        this.tlMgsFloatMessage = tlMgsFloatMessage;
        this.vpMgsFLoatMessage = vpMgsFLoatMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMgsFloatMessageBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // parent is mandatory because the layout is attached into it and it then becomes the
        // binding root. A null parent fails here with the message "parent".
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent and returns parent, so the result is not
        // needed and bind searches parent's children.
        inflater.inflate(R.layout.include_mgs_float_message, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeMgsFloatMessageBinding bind(
            @NonNull View rootView
    ) {
        int id;
        missingId:
        {
            id = R.id.tlMgsFloatMessage;
            MgsTabLayout tlMgsFloatMessage = ViewBindings.findChildViewById(rootView, id);
            if (tlMgsFloatMessage == null) break missingId;

            id = R.id.vpMgsFLoatMessage;
            CommonViewPager vpMgsFLoatMessage = ViewBindings.findChildViewById(rootView, id);
            if (vpMgsFLoatMessage == null) break missingId;

            return new IncludeMgsFloatMessageBinding(rootView, tlMgsFloatMessage, vpMgsFLoatMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
