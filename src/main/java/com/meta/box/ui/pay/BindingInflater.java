/*
 * Inflate function handed to LifecycleViewBindingProperty in AliPayActivity: each invoke inflates
 * a new ActivityPayAlipayBinding with the host's layout inflater.
 */
package com.meta.box.ui.pay;

import com.meta.box.databinding.ActivityPayAlipayBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<ActivityPayAlipayBinding> implements Function0<ActivityPayAlipayBinding> {
    public final ViewBindingHost $host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override
    public final ActivityPayAlipayBinding invoke() {
        return ActivityPayAlipayBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
