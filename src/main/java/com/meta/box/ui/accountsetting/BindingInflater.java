/*
 * Creates a new DialogAccountBoundBinding from the host's layout inflater each time it is invoked.
 * AccountBoundDialog passes itself as the host and uses this as the factory for its binding
 * delegate.
 */
package com.meta.box.ui.accountsetting;

import com.meta.box.databinding.DialogAccountBoundBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<DialogAccountBoundBinding> implements Function0<DialogAccountBoundBinding> {
    private final ViewBindingHost viewBindingHost;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DialogAccountBoundBinding invoke() {
        return DialogAccountBoundBinding.inflate(this.viewBindingHost.viewBindingLayoutInflater());
    }
}
