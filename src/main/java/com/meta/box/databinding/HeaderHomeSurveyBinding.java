/*
 * Binds the header_home_survey layout, whose root is a ConstraintLayout, exposing two ImageViews,
 * a MetaSimpleMarqueeView and the root again as llLocation. inflate builds the tree and calls
 * bind. bind looks up iv_icon, iv_survey_close and smv_list in that order and throws naming the
 * first one missing. The llLocation field is not looked up at all; it is the root cast to
 * ConstraintLayout.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.MetaSimpleMarqueeView;

public final class HeaderHomeSurveyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivSurveyClose;
    /**
     * Refers to the same object as rootView, so getRoot and llLocation always return the same
     * view.
     */
    @NonNull
    public final ConstraintLayout llLocation;
    @NonNull
    public final MetaSimpleMarqueeView smvList;

    private HeaderHomeSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivSurveyClose, @NonNull ConstraintLayout llLocation, @NonNull MetaSimpleMarqueeView smvList) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSurveyClose = ivSurveyClose;
        this.llLocation = llLocation;
        this.smvList = smvList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderHomeSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderHomeSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes the parent's layout params but stays detached until addView below. That
        // call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.header_home_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderHomeSurveyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon != null) {
                id = R.id.iv_survey_close;
                ImageView ivSurveyClose = ViewBindings.findChildViewById(rootView, R.id.iv_survey_close);
                if (ivSurveyClose != null) {
                    // No lookup happens here; the root itself is used. If the root is not a
                    // ConstraintLayout, the cast throws ClassCastException before smv_list is
                    // searched.
                    ConstraintLayout llLocation = (ConstraintLayout) rootView;

                    // id is updated only for real lookups, since llLocation can never be missing.
                    id = R.id.smv_list;
                    MetaSimpleMarqueeView smvList = ViewBindings.findChildViewById(rootView, R.id.smv_list);
                    if (smvList != null) {
                        // llLocation is passed twice, once as the root and once as the llLocation
                        // field.
                        return new HeaderHomeSurveyBinding(llLocation, ivIcon, ivSurveyClose, llLocation, smvList);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only when one of the three lookups failed. The full resource name of that ID
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
