/*
 * Inflates the game assistant activity's view binding with the layout inflater its host provides,
 * for use as the binding property's factory.
 */
package com.meta.box.ui.gameassistant;

import com.meta.box.databinding.ActivityGameAssistantBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<ActivityGameAssistantBinding> implements Function0<ActivityGameAssistantBinding> {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final ActivityGameAssistantBinding invoke() {
        // Inflates without a parent, and each call makes a new binding.
        return ActivityGameAssistantBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
