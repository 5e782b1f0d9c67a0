package com.meta.box.ui.parental;

import com.meta.box.databinding.DialogParentalModelLoginBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory given to LifecycleViewBindingProperty. It inflates the login dialog layout with the
 * host's view-binding inflater.
 */
public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public final DialogParentalModelLoginBinding invoke() {
        return DialogParentalModelLoginBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
