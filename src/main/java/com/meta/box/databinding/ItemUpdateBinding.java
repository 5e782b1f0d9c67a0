/*
 * Gives typed access to the single tv_content text view of the item_update layout, whose root is a
 * LinearLayout. Inflation hands the root to bind, which stores it together with tv_content or
 * throws if that child is missing.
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

public final class ItemUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvContent;

    private ItemUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemUpdateBinding bind(@NonNull View view) {
        // With one required view there is no id variable; the same constant names the view in the
        // error.
        TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
        if (tvContent != null) {
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemUpdateBinding((LinearLayout) view, tvContent);
        }
        String resourceName = view.getResources().getResourceName(R.id.tv_content);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemUpdateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemUpdateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done separately and requires a
        // non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_update, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
