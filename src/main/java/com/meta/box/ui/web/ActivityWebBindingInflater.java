/*
 * Supplies ActivityWebBinding to the lazy binding delegate: invoke inflates the layout with
 * whatever LayoutInflater the stored host returns at call time.
 */
package com.meta.box.ui.web;

import com.meta.box.databinding.ActivityWebBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityWebBindingInflater extends Lambda<ActivityWebBinding> implements Function0<ActivityWebBinding> {
    public final ViewBindingHost $host;

    public ActivityWebBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override
    public ActivityWebBinding invoke() {
        return ActivityWebBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
