/*
 * Inflates the published-archive dialog binding from the host's layout inflater, and serves as the
 * factory the dialog's lifecycle binding property calls to create that binding.
 */
package com.meta.box.ui.archived.published;

import com.meta.box.databinding.DialogArchivedPublishedBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BindingInflaterLambda extends Lambda<DialogArchivedPublishedBinding> implements Function0<DialogArchivedPublishedBinding> {

    public final ViewBindingHost host;

    public BindingInflaterLambda(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public final DialogArchivedPublishedBinding invoke() {
        // Each call inflates a new binding; this class keeps no reference to it.
        return DialogArchivedPublishedBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
