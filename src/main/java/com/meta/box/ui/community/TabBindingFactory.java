/*
 * Zero-argument function that inflates the community tab binding with the host's layout inflater
 * each time it is invoked. The binding delegate in CommunityTabFragment calls it to create its
 * binding.
 */
package com.meta.box.ui.community;

import com.meta.box.databinding.FragmentCommunityTabBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabBindingFactory extends Lambda implements Function0 {

    public final ViewBindingHost host;

    public TabBindingFactory(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return FragmentCommunityTabBinding.inflate(host.viewBindingLayoutInflater());
    }
}
