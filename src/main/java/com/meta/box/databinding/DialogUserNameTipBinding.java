/*
 * Wraps the dialog_user_name_tip layout, whose root is a LinearLayout, and exposes only that root
 * because no child view is bound. inflate creates the layout unattached and optionally adds it to
 * a parent; bind checks the root for null and casts it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

public final class DialogUserNameTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; instances come only from bind.
     */
    private DialogUserNameTipBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserNameTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserNameTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned and the parent, if given, only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.dialog_user_name_tip, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserNameTipBinding bind(@NonNull View rootView) {
        // With no children to look up, a null root is the only missing-view case checked; a root
        // that is not a LinearLayout fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogUserNameTipBinding((LinearLayout) rootView);
    }
}
