/*
 * Builds the user info dialog's view binding on demand by inflating it with the layout inflater
 * the host exposes; the dialog hands it to its lifecycle binding property, which builds the
 * binding with it.
 */
package com.meta.box.ui.im.friendadd;

import com.meta.box.databinding.DialogUserInfoBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<DialogUserInfoBinding> implements Function0<DialogUserInfoBinding> {
    public final ViewBindingHost $host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public DialogUserInfoBinding invoke() {
        return DialogUserInfoBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
