/*
 * Binds layout_record_screen_float_menu, whose root RelativeLayout is also exposed as
 * rlParentRecord. There are no child lookups, so bind only checks for null and casts. inflate
 * builds the tree and hands its root to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

public final class LayoutRecordScreenFloatMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * This is the same object as rootView, set by bind from the single root view.
     */
    @NonNull
    public final RelativeLayout rlParentRecord;

    private LayoutRecordScreenFloatMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlParentRecord) {
        this.rootView = rootView;
        this.rlParentRecord = rlParentRecord;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRecordScreenFloatMenuBinding bind(@NonNull View rootView) {
        // A null view gets a NullPointerException with the message rootView, rather than failing
        // later. Any non-null view must be a RelativeLayout, or the cast throws.
        if (rootView != null) {
            RelativeLayout rlParentRecord = (RelativeLayout) rootView;
            return new LayoutRecordScreenFloatMenuBinding(rlParentRecord, rlParentRecord);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutRecordScreenFloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecordScreenFloatMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.layout_record_screen_float_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
