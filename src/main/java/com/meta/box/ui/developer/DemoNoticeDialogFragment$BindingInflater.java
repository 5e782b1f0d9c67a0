/*
 * Zero-argument function that inflates the notice dialog's view binding, using the layout inflater
 * supplied by its host.
 */
package com.meta.box.ui.developer;

import com.meta.box.databinding.DialogFragmentNoticeBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DemoNoticeDialogFragment$BindingInflater extends Lambda<DialogFragmentNoticeBinding> implements Function0<DialogFragmentNoticeBinding> {
    public final ViewBindingHost $host;

    public DemoNoticeDialogFragment$BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override
    public final DialogFragmentNoticeBinding invoke() {
        // Each call inflates a fresh binding; callers cache it through the lifecycle binding
        // property.
        return DialogFragmentNoticeBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
