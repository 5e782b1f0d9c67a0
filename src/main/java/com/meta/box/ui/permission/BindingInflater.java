/*
 * Inflate function for PermissionDialogFragment's binding delegate: each invoke inflates a new
 * DialogFragmentPermissionBinding with the layout inflater of the ViewBindingHost given at
 * construction, which is the fragment itself.
 */
package com.meta.box.ui.permission;

import com.meta.box.databinding.DialogFragmentPermissionBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<DialogFragmentPermissionBinding> implements Function0<DialogFragmentPermissionBinding> {
    public final ViewBindingHost $host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override
    public final DialogFragmentPermissionBinding invoke() {
        return DialogFragmentPermissionBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
