/*
 * Supplies the phone-code screen's view binding on demand. Each call inflates a new
 * FragmentLogoffPhoneCodeBinding, using the layout inflater provided by the host.
 */
package com.meta.box.ui.logoff;

import com.meta.box.databinding.FragmentLogoffPhoneCodeBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewBindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public ViewBindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public FragmentLogoffPhoneCodeBinding invoke() {
        return FragmentLogoffPhoneCodeBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
