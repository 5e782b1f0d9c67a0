/*
 * Zero-argument function that inflates the developer select dialog's view binding, using the
 * host-supplied layout inflater.
 */
package com.meta.box.ui.developer;

import com.meta.box.databinding.DialogDeveloperSelectBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeveloperSelectDialog$BindingInflater extends Lambda<DialogDeveloperSelectBinding> implements Function0<DialogDeveloperSelectBinding> {
    public final ViewBindingHost $host;

    public DeveloperSelectDialog$BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override
    public final DialogDeveloperSelectBinding invoke() {
        // Returns a new binding each call; caching is left to the binding property.
        return DialogDeveloperSelectBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
