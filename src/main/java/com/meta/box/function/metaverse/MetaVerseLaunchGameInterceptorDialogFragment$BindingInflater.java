/*
 * Zero-argument Kotlin function that inflates the interceptor dialog's view binding with its
 * host's layout inflater. The dialog fragment hands it to its lifecycle binding property, which
 * calls invoke to create the binding.
 */
package com.meta.box.function.metaverse;

import com.meta.box.databinding.DialogMvInterceptorBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MetaVerseLaunchGameInterceptorDialogFragment$BindingInflater extends Lambda<DialogMvInterceptorBinding> implements Function0<DialogMvInterceptorBinding> {
    public final ViewBindingHost $host;

    public MetaVerseLaunchGameInterceptorDialogFragment$BindingInflater(ViewBindingHost viewBindingHost) {
        // Arity 0 matches Function0.
        super(0);
        this.$host = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public DialogMvInterceptorBinding invoke() {
        return DialogMvInterceptorBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
