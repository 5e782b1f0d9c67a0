/*
 * Lazily builds the notice dialog's view binding. When invoked, it inflates
 * DialogYouthsLimitNoticeBinding with the layout inflater the host supplies, and YouthsLimitDialog
 * hands it to its lifecycle-bound binding property.
 */
package com.meta.box.ui.youthslimit;

import com.meta.box.databinding.DialogYouthsLimitNoticeBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public Object invoke() {
        return DialogYouthsLimitNoticeBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
