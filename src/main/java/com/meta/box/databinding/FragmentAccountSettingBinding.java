/*
 * Binds the fragment_account_setting layout to typed fields: eleven SettingLineView rows, a title
 * TextView and a Toolbar, all under a ConstraintLayout root. Both inflate overloads create the
 * view tree and hand it to bind. bind looks the thirteen children up one by one and builds an
 * instance only when every one is found. The first missing child stops the chain and throws,
 * naming that view's ID, so callers never see an instance with an empty field.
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

public final class FragmentAccountSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SettingLineView tvMetaNumber;
    @NonNull
    public final SettingLineView tvSetPswd;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SettingLineView vAccountSwitch;
    @NonNull
    public final SettingLineView vLogoff;
    @NonNull
    public final SettingLineView vLogout;
    @NonNull
    public final SettingLineView vPhone;
    @NonNull
    public final SettingLineView vPreDownloadSwitch;
    @NonNull
    public final SettingLineView vQq;
    @NonNull
    public final SettingLineView vRealName;
    @NonNull
    public final SettingLineView vRecommendSwitch;
    @NonNull
    public final Toolbar vToolbar;
    @NonNull
    public final SettingLineView vWx;

    /**
     * Eleven parameters share the type SettingLineView, so the compiler cannot catch a swapped
     * argument. The order here, with toolbar between settingLineView10 and settingLineView11, must
     * match the call in bind exactly, or rows such as vQq and vWx would be bound to each other's
     * views.
     */
    private FragmentAccountSettingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SettingLineView settingLineView, @NonNull SettingLineView settingLineView2, @NonNull TextView textView, @NonNull SettingLineView settingLineView3, @NonNull SettingLineView settingLineView4, @NonNull SettingLineView settingLineView5, @NonNull SettingLineView settingLineView6, @NonNull SettingLineView settingLineView7, @NonNull SettingLineView settingLineView8, @NonNull SettingLineView settingLineView9, @NonNull SettingLineView settingLineView10, @NonNull Toolbar toolbar, @NonNull SettingLineView settingLineView11) {
        this.rootView = constraintLayout;
        this.tvMetaNumber = settingLineView;
        this.tvSetPswd = settingLineView2;
        this.tvTitle = textView;
        this.vAccountSwitch = settingLineView3;
        this.vLogoff = settingLineView4;
        this.vLogout = settingLineView5;
        this.vPhone = settingLineView6;
        this.vPreDownloadSwitch = settingLineView7;
        this.vQq = settingLineView8;
        this.vRealName = settingLineView9;
        this.vRecommendSwitch = settingLineView10;
        this.vToolbar = toolbar;
        this.vWx = settingLineView11;
    }

    @NonNull
    public static FragmentAccountSettingBinding bind(@NonNull View view) {
        // i is reassigned before each lookup so that, when any lookup returns null, the throw
        // reports the ID that failed. Example: if everything through v_recommend_switch is found
        // but v_toolbar is not, i is R.id.v_toolbar at the throw.
        int i = R.id.tv_meta_number;
        SettingLineView settingLineView = (SettingLineView) ViewBindings.findChildViewById(view, R.id.tv_meta_number);
        if (settingLineView != null) {
            i = R.id.tv_set_pswd;
            SettingLineView settingLineView2 = (SettingLineView) ViewBindings.findChildViewById(view, R.id.tv_set_pswd);
            if (settingLineView2 != null) {
                i = R.id.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (textView != null) {
                    i = R.id.v_account_switch;
                    SettingLineView settingLineView3 = (SettingLineView) ViewBindings.findChildViewById(view, R.id.v_account_switch);
                    if (settingLineView3 != null) {
                        i = R.id.v_logoff;
                        SettingLineView settingLineView4 = (SettingLineView) ViewBindings.findChildViewById(view, R.id.v_logoff);
                        if (settingLineView4 != null) {
                            i = R.id.v_logout;
                            SettingLineView settingLineView5 = (SettingLineView) ViewBindings.findChildViewById(view, R.id.v_logout);
                            if (settingLineView5 != null) {
                                i = R.id.v_phone;
                                SettingLineView settingLineView6 = (SettingLineView) ViewBindings.findChildViewById(view, R.id.v_phone);
                                if (settingLineView6 != null) {
                                    i = R.id.v_pre_download_switch;
                                    SettingLineView settingLineView7 = (SettingLineView) ViewBindings.findChildViewById(view, R.id.v_pre_download_switch);
                                    if (settingLineView7 != null) {
                                        i = R.id.v_qq;
                                        SettingLineView settingLineView8 = (SettingLineView) ViewBindings.findChildViewById(view, R.id.v_qq);
                                        if (settingLineView8 != null) {
                                            i = R.id.v_real_name;
                                            SettingLineView settingLineView9 = (SettingLineView) ViewBindings.findChildViewById(view, R.id.v_real_name);
                                            if (settingLineView9 != null) {
                                                i = R.id.v_recommend_switch;
                                                SettingLineView settingLineView10 = (SettingLineView) ViewBindings.findChildViewById(view, R.id.v_recommend_switch);
                                                if (settingLineView10 != null) {
                                                    // The only Toolbar lookup; every other lookup in the
                                                    // chain except tv_title expects a SettingLineView.
                                                    i = R.id.v_toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.v_toolbar);
                                                    if (toolbar != null) {
                                                        i = R.id.v_wx;
                                                        SettingLineView settingLineView11 = (SettingLineView) ViewBindings.findChildViewById(view, R.id.v_wx);
                                                        if (settingLineView11 != null) {
                                                            // Reached only after all thirteen lookups succeed.
                                                            // The root cast throws ClassCastException if the
                                                            // layout's root is not a ConstraintLayout, and a
                                                            // child cast throws the same way if a view with one
                                                            // of these IDs has a different type.
                                                            return new FragmentAccountSettingBinding((ConstraintLayout) view, settingLineView, settingLineView2, textView, settingLineView3, settingLineView4, settingLineView5, settingLineView6, settingLineView7, settingLineView8, settingLineView9, settingLineView10, toolbar, settingLineView11);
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
                }
            }
        }
        // The resource name turns the numeric ID in i into a readable name such as that of v_wx,
        // which shows which row the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root has no parent layout params and stays detached
        // until the caller places it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned view is the inflated root; attaching, if
        // requested, is done just below.
        View inflate = layoutInflater.inflate(R.layout.fragment_account_setting, viewGroup, false);
        // With z true the parent must not be null, since addView is called on it without a check.
        if (z) {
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
