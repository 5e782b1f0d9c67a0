/*
 * Binds a settings row made of a left LinearLayoutCompat, a right FrameLayout container, an arrow
 * image, a Switch, four text views, a line view and a Space. Unlike the other bindings here, its
 * only inflate method requires a parent and puts the layout's views straight into it. It then runs
 * bind on that parent, so getRoot returns the caller's ViewGroup rather than a new view. bind
 * looks up ten children in a fixed order and throws for the first one that is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

import java.util.Objects;

public final class ViewSettingLineBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind was given, which for inflate is the
     * caller's parent.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayoutCompat flLeft;
    @NonNull
    public final FrameLayout flRightContainer;
    @NonNull
    public final AppCompatImageView ivArrow;
    @NonNull
    public final Switch settingSwitch;
    @NonNull
    public final AppCompatTextView tvBottomDesc;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTitleDesc;
    /**
     * Typed as plain View, so bind applies no cast to it.
     */
    @NonNull
    public final View vLine;
    @NonNull
    public final Space vVerticalSpacer;

    private ViewSettingLineBinding(@NonNull View rootView, @NonNull LinearLayoutCompat flLeft, @NonNull FrameLayout flRightContainer, @NonNull AppCompatImageView ivArrow, @NonNull Switch settingSwitch, @NonNull AppCompatTextView tvBottomDesc, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleDesc, @NonNull View vLine, @NonNull Space vVerticalSpacer) {
        this.rootView = rootView;
        this.flLeft = flLeft;
        this.flRightContainer = flRightContainer;
        this.ivArrow = ivArrow;
        this.settingSwitch = settingSwitch;
        this.tvBottomDesc = tvBottomDesc;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
        this.vLine = vLine;
        this.vVerticalSpacer = vVerticalSpacer;
    }
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
    @NonNull
    public static ViewSettingLineBinding bind(@NonNull View rootView) {
        // i is set before every lookup so the exception below reports the exact missing ID; if
        // every view up to tv_title_desc is found but v_line is not, the message names v_line and
        // v_vertical_spacer is never searched.
        int i = R.id.fl_left;
        LinearLayoutCompat flLeft = ViewBindings.findChildViewById(rootView, R.id.fl_left);
        if (flLeft != null) {
            i = R.id.fl_right_container;
            FrameLayout flRightContainer = ViewBindings.findChildViewById(rootView, R.id.fl_right_container);
            if (flRightContainer != null) {
                i = R.id.iv_arrow;
                AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
                if (ivArrow != null) {
                    i = R.id.setting_switch;
                    Switch settingSwitch = ViewBindings.findChildViewById(rootView, R.id.setting_switch);
                    if (settingSwitch != null) {
                        i = R.id.tv_bottom_desc;
                        AppCompatTextView tvBottomDesc = ViewBindings.findChildViewById(rootView, R.id.tv_bottom_desc);
                        if (tvBottomDesc != null) {
                            i = R.id.tv_desc;
                            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                            if (tvDesc != null) {
                                i = R.id.tv_title;
                                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    i = R.id.tv_title_desc;
                                    AppCompatTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, R.id.tv_title_desc);
                                    if (tvTitleDesc != null) {
                                        i = R.id.v_line;
                                        View vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
                                        if (vLine != null) {
                                            i = R.id.v_vertical_spacer;
                                            Space vVerticalSpacer = ViewBindings.findChildViewById(rootView, R.id.v_vertical_spacer);
                                            if (vVerticalSpacer != null) {
                                                // findChildViewById already yields the declared
                                                // types, so these casts do not narrow anything;
                                                // rootView is passed as is, so any View type can
                                                // serve as the root.
                                                return new ViewSettingLineBinding(rootView, (LinearLayoutCompat) flLeft, (FrameLayout) flRightContainer, (AppCompatImageView) ivArrow, (Switch) settingSwitch, (AppCompatTextView) tvBottomDesc, (AppCompatTextView) tvDesc, (AppCompatTextView) tvTitle, (AppCompatTextView) tvTitleDesc, vLine, (Space) vVerticalSpacer);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; getResourceName turns i into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
    @NonNull
    public static ViewSettingLineBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws NullPointerException with the message "parent" before anything is
        // inflated.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this two-argument inflate attaches the inflated views to parent;
        // its return value is not kept.
        inflater.inflate(R.layout.view_setting_line, parent);
        // bind searches parent, so all ten IDs must be reachable from parent after inflation, and
        // parent becomes the binding's root.
        return bind(parent);
    }
}
