/*
 * Builds the auto-refund notice binding by inflating it with the host's layout inflater; the
 * dialog hands this to LifecycleViewBindingProperty as its factory, so inflation happens whenever
 * the property calls invoke().
 */
package com.meta.box.ui.autorefund;

import com.meta.box.databinding.DialogAutoRefundNoticeBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DialogBindingInflater extends Lambda<DialogAutoRefundNoticeBinding> implements Function0<DialogAutoRefundNoticeBinding> {
    public final ViewBindingHost host;

    public DialogBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public DialogAutoRefundNoticeBinding invoke() {
        return DialogAutoRefundNoticeBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
