/*
 * Supplies ActivityQqCallbackBinding on demand. When invoked, it inflates the binding with the
 * layout inflater from its ViewBindingHost, and QQShareCallbackActivity passes it to
 * LifecycleViewBindingProperty as the factory for its binding.
 */
package com.meta.box.ui.mgs.invite;

import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost viewBindingHost;

    @Override
    public Object invoke() {
        return ActivityQqCallbackBinding.inflate(this.viewBindingHost.viewBindingLayoutInflater());
    }

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }
}
