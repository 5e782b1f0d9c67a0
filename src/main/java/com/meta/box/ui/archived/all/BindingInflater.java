/*
 * A zero-argument function that inflates the archived-all dialog binding with the host's layout
 * inflater; ArchivedAllDialog hands it to its binding delegate.
 */
package com.meta.box.ui.archived.all;

import com.meta.box.databinding.DialogArchivedAllBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<DialogArchivedAllBinding> implements Function0<DialogArchivedAllBinding> {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public DialogArchivedAllBinding invoke() {
        // Creates a fresh binding each time it is called.
        return DialogArchivedAllBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
