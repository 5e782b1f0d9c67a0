/*
 * Inflates FragmentRemarkAlertBinding with the host's view-binding LayoutInflater each time it is
 * invoked. RemarkAlertFragment hands it to LifecycleViewBindingProperty, which calls it to create
 * the binding.
 */
package com.meta.box.ui.im.chatsetting;

import com.meta.box.databinding.FragmentRemarkAlertBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemarkBindingInflater extends Lambda implements Function0 {

    public final ViewBindingHost host;

    public RemarkBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FragmentRemarkAlertBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
