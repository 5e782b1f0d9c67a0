/*
 * Creates a new DialogGameDetailPermissionDescBinding each time it is invoked, using the layout
 * inflater the host supplies. RelevantInfoFragment passes itself as that host and hands this
 * factory to its LifecycleViewBindingProperty.
 */
package com.meta.box.ui.detail.relevant;

import com.meta.box.databinding.DialogGameDetailPermissionDescBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda<DialogGameDetailPermissionDescBinding> implements Function0<DialogGameDetailPermissionDescBinding> {

    public final ViewBindingHost host;

    public BindingFactory(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override // jvmfunctions.Function0
    public DialogGameDetailPermissionDescBinding invoke() {
        // No parent view is given, so the root view is inflated unattached.
        return DialogGameDetailPermissionDescBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
