/*
 * Builds the storage dialog's view binding on demand: invoke inflates DialogStoreBinding with the
 * host's layout inflater, so it must run only once the host can supply one.
 */
package com.meta.box.ui.protocol;

import com.meta.box.databinding.DialogStoreBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogBindingInflater extends Lambda implements Function0 {

    public final ViewBindingHost viewBindingHost;

    @Override
    public Object invoke() {
        return DialogStoreBinding.inflate(viewBindingHost.viewBindingLayoutInflater());
    }

    public DialogBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }
}
