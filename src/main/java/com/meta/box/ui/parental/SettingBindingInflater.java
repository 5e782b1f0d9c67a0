/*
 * On each call, inflates a new binding for the parental settings page with the layout inflater of
 * the host it was built with. Callers such as the fragment's binding property decide how often it
 * runs.
 */
package com.meta.box.ui.parental;

import com.meta.box.databinding.FragmentParentalModelSettingBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingBindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public SettingBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public final FragmentParentalModelSettingBinding invoke() {
        return FragmentParentalModelSettingBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
