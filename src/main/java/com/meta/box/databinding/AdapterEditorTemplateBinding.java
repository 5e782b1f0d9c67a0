/*
 * Binds one template row: a ShapeableImageView, a plain ImageView and a text view under a
 * ConstraintLayout. inflate builds R.layout.adapter_editor_template and hands it to bind, which
 * resolves the three ids in order and returns the holder only when all are present; getRoot gives
 * back the root for placing the row.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class AdapterEditorTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain ImageView, so bind casts the child with this id to ImageView; a child of
     * a non-ImageView type would fail that cast.
     */
    @NonNull
    public final ImageView cbTemplate;

    @NonNull
    public final ShapeableImageView ivTemplate;

    @NonNull
    public final TextView tvTemplateName;

    private AdapterEditorTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbTemplate, @NonNull ShapeableImageView ivTemplate, @NonNull TextView tvTemplateName) {
        this.rootView = rootView;
        this.cbTemplate = cbTemplate;
        this.ivTemplate = ivTemplate;
        this.tvTemplateName = tvTemplateName;
    }

    @NonNull
    public static AdapterEditorTemplateBinding bind(@NonNull View view) {
        // Each lookup first records its id in missingId; if ivTemplate is absent, missingId is
        // R.id.ivTemplate and tvTemplateName is never searched.
        int missingId = R.id.cbTemplate;
        ImageView cbTemplate = (ImageView) ViewBindings.findChildViewById(view, R.id.cbTemplate);
        if (cbTemplate != null) {
            missingId = R.id.ivTemplate;
            ShapeableImageView ivTemplate = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivTemplate);
            if (ivTemplate != null) {
                missingId = R.id.tvTemplateName;
                TextView tvTemplateName = (TextView) ViewBindings.findChildViewById(view, R.id.tvTemplateName);
                if (tvTemplateName != null) {
                    return new AdapterEditorTemplateBinding((ConstraintLayout) view, cbTemplate, ivTemplate, tvTemplateName);
                }
            }
        }
        // getResourceName makes the message name the missing child rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AdapterEditorTemplateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterEditorTemplateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated against the parent for its layout params but not attached; a null parent with
        // attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.adapter_editor_template, viewGroup, false);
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
