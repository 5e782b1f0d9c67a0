/*
 * Inflates the add-friend screen's view binding with the host's layout inflater. AddFriendFragment
 * passes itself as host and hands this to its LifecycleViewBindingProperty, which calls it to
 * create the binding.
 */
package com.meta.box.ui.im.friendadd;

import com.meta.box.databinding.FragmentAddFriendBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddFriendBindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public AddFriendBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public Object invoke() {
        return FragmentAddFriendBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
