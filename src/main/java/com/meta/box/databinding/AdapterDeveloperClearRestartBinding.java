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

/**
 * Holds the views of adapter_developer_clear_restart: a clean-restart entry's name and its value.
 */
public final class AdapterDeveloperClearRestartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvName;

    private AdapterDeveloperClearRestartBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvValue = tvValue;
        this.tvName = tvName;
    }

    @NonNull
    public static AdapterDeveloperClearRestartBinding bind(@NonNull View view) {
        int id = R.id.tv_value;
        TextView tvValue = ViewBindings.findChildViewById(view, id);
        if (tvValue != null) {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName != null) {
                return new AdapterDeveloperClearRestartBinding((LinearLayout) view, tvValue, tvName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdapterDeveloperClearRestartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_developer_clear_restart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
