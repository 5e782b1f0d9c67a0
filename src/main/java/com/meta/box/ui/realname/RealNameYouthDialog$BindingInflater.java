/*
 * Inflates DialogRealNameYouthBinding on demand for the dialog's binding delegate, using the
 * layout inflater the host provides.
 */
package com.meta.box.ui.realname;

import com.meta.box.databinding.DialogRealNameYouthBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RealNameYouthDialog$BindingInflater extends Lambda<DialogRealNameYouthBinding> implements Function0<DialogRealNameYouthBinding> {
    public final ViewBindingHost viewBindingHost;

    public RealNameYouthDialog$BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }


    @Override
    public DialogRealNameYouthBinding invoke() {
        return DialogRealNameYouthBinding
                .inflate(this.viewBindingHost.viewBindingLayoutInflater());
    }
}
