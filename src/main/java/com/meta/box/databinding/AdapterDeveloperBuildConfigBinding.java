package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * Holds the views of adapter_developer_build_config: a build-config field's name and its value.
 */
public final class AdapterDeveloperBuildConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etValue;

    @NonNull
    public final TextView tvName;

    private AdapterDeveloperBuildConfigBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.etValue = etValue;
        this.tvName = tvName;
    }

    @NonNull
    public static AdapterDeveloperBuildConfigBinding bind(@NonNull View view) {
        int id = R.id.et_value;
        EditText etValue = ViewBindings.findChildViewById(view, id);
        if (etValue != null) {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName != null) {
                return new AdapterDeveloperBuildConfigBinding((LinearLayout) view, etValue, tvName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdapterDeveloperBuildConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_developer_build_config, parent, false);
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
