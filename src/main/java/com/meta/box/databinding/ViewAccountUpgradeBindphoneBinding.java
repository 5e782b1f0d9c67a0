/*
 * Binds the bind-phone step layout so callers can reach its description text, resend text and PIN
 * entry box through typed fields instead of repeated lookups. Both inflate methods end in bind,
 * and bind can also wrap a root that was inflated elsewhere. bind resolves each required child in
 * a fixed order and fails on the first one it cannot find. The object only holds these references
 * and keeps no other state.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.PinEntryEditText;

public final class ViewAccountUpgradeBindphoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvBindPhoneDesc;

    @NonNull
    public final TextView tvBindPhoneResend;

    @NonNull
    public final PinEntryEditText tvBindphoneInputCode;

    /**
     * This is the same object as rootView, because bind fills it by casting the root, so getRoot
     * and this field always return one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout vBindPhone;

    /**
     * The constructor is private, so an instance exists only after bind has found every child.
     */
    private ViewAccountUpgradeBindphoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvBindPhoneDesc, @NonNull TextView tvBindPhoneResend,
            @NonNull PinEntryEditText tvBindphoneInputCode, @NonNull ConstraintLayout vBindPhone) {
        this.rootView = rootView;
        this.tvBindPhoneDesc = tvBindPhoneDesc;
        this.tvBindPhoneResend = tvBindPhoneResend;
        this.tvBindphoneInputCode = tvBindphoneInputCode;
        this.vBindPhone = vBindPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccountUpgradeBindphoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so the parent only supplies layout params,
     * and the view is added here only when asked. When attachToParent is true, parent must be
     * non-null or addView throws NullPointerException.
     */
    @NonNull
    public static ViewAccountUpgradeBindphoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_account_upgrade_bindphone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountUpgradeBindphoneBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names exactly the missing view.
        // For example, a layout without tvBindPhoneResend stops at the second check, and the
        // message carries that id's resource name.
        int id;
        missingId: {
            id = R.id.tvBindPhoneDesc;
            AppCompatTextView tvBindPhoneDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBindPhoneDesc == null) {
                break missingId;
            }

            id = R.id.tvBindPhoneResend;
            TextView tvBindPhoneResend = ViewBindings.findChildViewById(rootView, id);
            if (tvBindPhoneResend == null) {
                break missingId;
            }

            id = R.id.tvBindphoneInputCode;
            PinEntryEditText tvBindphoneInputCode = ViewBindings.findChildViewById(rootView, id);
            if (tvBindphoneInputCode == null) {
                break missingId;
            }

            // The root is cast rather than looked up by id, and a root of any other type throws
            // ClassCastException here instead of the missing-view error.
            ConstraintLayout vBindPhone = (ConstraintLayout) rootView;

            return new ViewAccountUpgradeBindphoneBinding((ConstraintLayout) rootView, 
                    tvBindPhoneDesc, tvBindPhoneResend, tvBindphoneInputCode, vBindPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
