/*
 * Creates FragmentChatSettingBinding by inflating with the layout inflater the host provides.
 * ChatSettingFragment passes itself as the host when it sets up its binding delegate.
 */
package com.meta.box.ui.im.chatsetting;


import com.meta.box.databinding.FragmentChatSettingBinding;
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
    public final Object invoke() {
        return FragmentChatSettingBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
