package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * Holds the views of adapter_developer_dialog_select_item. The root passed to bind must be a
 * ConstraintLayout with a TextView whose id is tv_select_item.
 */
public final class AdapterDeveloperDialogSelectItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSelectItem;

    private AdapterDeveloperDialogSelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSelectItem) {
        this.rootView = rootView;
        this.tvSelectItem = tvSelectItem;
    }

    @NonNull
    public static AdapterDeveloperDialogSelectItemBinding bind(@NonNull View view) {
        TextView tvSelectItem = (TextView) ViewBindings.findChildViewById(view, R.id.tv_select_item);
        if (tvSelectItem != null) {
            return new AdapterDeveloperDialogSelectItemBinding((ConstraintLayout) view, tvSelectItem);
        }
        // Only reached when tv_select_item is absent. The message gives the missing id by its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_select_item)));
    }

    @NonNull
    public static AdapterDeveloperDialogSelectItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterDeveloperDialogSelectItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params. Attaching is done by hand
        // below.
        View inflate = layoutInflater.inflate(R.layout.adapter_developer_dialog_select_item, viewGroup, false);
        // viewGroup may be null only when this is false, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
