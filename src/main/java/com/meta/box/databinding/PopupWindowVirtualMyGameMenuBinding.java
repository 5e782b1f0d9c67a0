/*
 * Binds the popup_window_virtual_my_game_menu layout: a LinearLayout root holding TextViews
 * tv_delete, tv_detail and tv_uninstall_sys_apk. llParentPop is not looked up by id, because bind
 * casts the root itself, so llParentPop and getRoot() return the same object. Views are resolved
 * only in bind, which both inflate overloads call after inflating. No binding is built unless all
 * three TextViews are found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class PopupWindowVirtualMyGameMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llParentPop;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvUninstallSysApk;

    private PopupWindowVirtualMyGameMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParentPop,
            @NonNull TextView tvDelete, @NonNull TextView tvDetail, @NonNull TextView tvUninstallSysApk) {
        this.rootView = rootView;
        this.llParentPop = llParentPop;
        this.tvDelete = tvDelete;
        this.tvDetail = tvDetail;
        this.tvUninstallSysApk = tvUninstallSysApk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowVirtualMyGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowVirtualMyGameMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attachToRoot is false; here the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.popup_window_virtual_my_game_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowVirtualMyGameMenuBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        missingId: {
            // The root doubles as llParentPop, so this cast runs before any lookup. A
            // non-LinearLayout root therefore throws ClassCastException before a missing-view
            // error could be reported.
            LinearLayout llParentPop = (LinearLayout) rootView;

            // On a break, id holds the failing lookup. If tv_delete and tv_detail exist but
            // tv_uninstall_sys_apk does not, the message names tv_uninstall_sys_apk.
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_uninstall_sys_apk;
            TextView tvUninstallSysApk = ViewBindings.findChildViewById(rootView, id);
            if (tvUninstallSysApk == null) {
                break missingId;
            }

            return new PopupWindowVirtualMyGameMenuBinding((LinearLayout) rootView, llParentPop, tvDelete, tvDetail,
                    tvUninstallSysApk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
