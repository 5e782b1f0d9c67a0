/*
 * Zero-argument function that inflates the dialog's binding with the host's layout inflater each
 * time it is invoked. The binding delegate in CommunityRuleDialogFragment calls it to create its
 * binding.
 */
package com.meta.box.ui.community;

import com.meta.box.databinding.DialogEditForbidBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogBindingFactory extends Lambda implements Function0 {

    public final ViewBindingHost host;

    public DialogBindingFactory(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return DialogEditForbidBinding.inflate(host.viewBindingLayoutInflater());
    }
}
