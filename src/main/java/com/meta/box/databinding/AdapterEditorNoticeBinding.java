/*
 * Binds the three children of one editor notice row, an image and two text views, whose root is a
 * RelativeLayout. inflate builds the tree from R.layout.adapter_editor_notice and passes it to
 * bind, which finds the children in order and constructs the holder only if all three exist;
 * getRoot returns the RelativeLayout.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterEditorNoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivNoticeAvatar;

    @NonNull
    public final TextView tvNoticeContent;

    @NonNull
    public final TextView tvSendTimeNotice;

    private AdapterEditorNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoticeAvatar, @NonNull TextView tvNoticeContent, @NonNull TextView tvSendTimeNotice) {
        this.rootView = rootView;
        this.ivNoticeAvatar = ivNoticeAvatar;
        this.tvNoticeContent = tvNoticeContent;
        this.tvSendTimeNotice = tvSendTimeNotice;
    }

    @NonNull
    public static AdapterEditorNoticeBinding bind(@NonNull View view) {
        // Each step sets missingId before its lookup; if tvNoticeContent is absent, the image
        // lookup has already succeeded, missingId is R.id.tvNoticeContent, and tvSendTimeNotice is
        // never searched.
        int missingId = R.id.ivNoticeAvatar;
        ImageView ivNoticeAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.ivNoticeAvatar);
        if (ivNoticeAvatar != null) {
            missingId = R.id.tvNoticeContent;
            TextView tvNoticeContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoticeContent);
            if (tvNoticeContent != null) {
                missingId = R.id.tvSendTimeNotice;
                TextView tvSendTimeNotice = (TextView) ViewBindings.findChildViewById(view, R.id.tvSendTimeNotice);
                if (tvSendTimeNotice != null) {
                    // Unlike the ConstraintLayout rows, this cast requires the bound root to be a
                    // RelativeLayout.
                    return new AdapterEditorNoticeBinding((RelativeLayout) view, ivNoticeAvatar, tvNoticeContent, tvSendTimeNotice);
                }
            }
        }
        // Fallback for any failed lookup, naming the id held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AdapterEditorNoticeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterEditorNoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.adapter_editor_notice, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
