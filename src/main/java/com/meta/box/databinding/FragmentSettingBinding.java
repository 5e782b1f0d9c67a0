/*
 * Binds the settings screen layout: inflate builds the view tree from R.layout.fragment_setting
 * and passes it to bind. bind looks up a title TextView, three SettingLineView rows and a Toolbar
 * by id and stores them in final fields beside the ConstraintLayout root. The lookups run in a
 * fixed order and stop at the first view that is missing, so an instance exists only when every
 * field is non-null. getRoot returns the root for placing the whole tree on screen.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.SettingLineView;

public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SettingLineView vAdRecommendSwitch;
    @NonNull
    public final SettingLineView vRecommendSwitch;
    @NonNull
    public final SettingLineView vSystemSetting;
    @NonNull
    public final Toolbar vToolbar;

    private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull SettingLineView vAdRecommendSwitch, @NonNull SettingLineView vRecommendSwitch, @NonNull SettingLineView vSystemSetting, @NonNull Toolbar vToolbar) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.vAdRecommendSwitch = vAdRecommendSwitch;
        this.vRecommendSwitch = vRecommendSwitch;
        this.vSystemSetting = vSystemSetting;
        this.vToolbar = vToolbar;
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed, and the exception below names that id. For example, if tv_title is found
        // but v_ad_recommend_switch is absent, the message reports v_ad_recommend_switch and the
        // later ids are never searched.
        int id = R.id.tv_title;
        TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, id);
        if(tvTitle != null) {
            id = R.id.v_ad_recommend_switch;
            SettingLineView vAdRecommendSwitch = (SettingLineView)ViewBindings.findChildViewById(view, id);
            if(vAdRecommendSwitch != null) {
                id = R.id.v_recommend_switch;
                SettingLineView vRecommendSwitch = (SettingLineView)ViewBindings.findChildViewById(view, id);
                if(vRecommendSwitch != null) {
                    id = R.id.v_system_setting;
                    SettingLineView vSystemSetting = (SettingLineView)ViewBindings.findChildViewById(view, id);
                    if(vSystemSetting != null) {
                        id = R.id.v_toolbar;
                        Toolbar vToolbar = (Toolbar)ViewBindings.findChildViewById(view, id);
                        if(vToolbar != null) {
                            // The root itself is cast, so a layout whose top view is not a
                            // ConstraintLayout throws ClassCastException here even when every
                            // child was found.
                            return new FragmentSettingBinding(((ConstraintLayout)view), tvTitle, vAdRecommendSwitch, vRecommendSwitch, vSystemSetting, vToolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentSettingBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater with attach set to false, so the root gets layout
        // params from that parent without being added to it. The addView below does the attaching,
        // and it needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_setting, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentSettingBinding.bind(view);
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
