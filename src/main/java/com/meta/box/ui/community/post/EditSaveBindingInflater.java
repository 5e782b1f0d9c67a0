/*
 * Inflates a DialogEditSaveBinding with the host's view-binding LayoutInflater each time invoke is
 * called; EditSaveDialogFragment hands it to LifecycleViewBindingProperty as the factory for the
 * dialog's binding.
 */
package com.meta.box.ui.community.post;

import com.meta.box.databinding.DialogEditSaveBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EditSaveBindingInflater extends Lambda<DialogEditSaveBinding> implements Function0<DialogEditSaveBinding> {
    public final ViewBindingHost host;

    @Override
    public DialogEditSaveBinding invoke() {
        return DialogEditSaveBinding.inflate(this.host.viewBindingLayoutInflater());
    }

    public EditSaveBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }
}
