/*
 * Binds the adapter_friend_list_bind_tip_header layout and gives typed access to a bind button, a
 * close icon and a tip text inside a ConstraintLayout root. inflate creates the view and delegates
 * to bind. bind looks up the three children in a fixed order and builds the holder only when all
 * of them are found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterFriendListBindTipHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView btnBind;
    @NonNull
    public final AppCompatImageView ivBindClose;
    @NonNull
    public final AppCompatTextView tvBindTip;

    private AdapterFriendListBindTipHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnBind, @NonNull AppCompatImageView ivBindClose, @NonNull AppCompatTextView tvBindTip) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.ivBindClose = ivBindClose;
        this.tvBindTip = tvBindTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterFriendListBindTipHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterFriendListBindTipHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params during inflation, but attaching waits for the flag, so
        // a true flag with a null parent fails at addView.
        View view = layoutInflater.inflate(R.layout.adapter_friend_list_bind_tip_header, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterFriendListBindTipHeaderBinding bind(@NonNull View view) {
        // i is updated before each lookup, so it always holds the ID of the view that failed. For
        // example, if btn_bind exists but iv_bind_close does not, the nested checks stop there and
        // the message reports iv_bind_close.
        int i = R.id.btn_bind;
        AppCompatTextView btnBind = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_bind);
        if (btnBind != null) {
            i = R.id.iv_bind_close;
            AppCompatImageView ivBindClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_bind_close);
            if (ivBindClose != null) {
                i = R.id.tv_bind_tip;
                AppCompatTextView tvBindTip = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_bind_tip);
                if (tvBindTip != null) {
                    return new AdapterFriendListBindTipHeaderBinding((ConstraintLayout) view, btnBind, ivBindClose, tvBindTip);
                }
            }
        }
        // This line is reached only when a lookup returned null, and the resource name of that ID
        // is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
