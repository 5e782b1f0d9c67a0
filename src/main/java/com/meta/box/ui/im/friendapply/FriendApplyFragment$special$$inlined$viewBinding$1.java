/*
 * Inflates FragmentFriendApplyBinding with the host's own layout inflater.
 * LifecycleViewBindingProperty calls it the first time the fragment asks for its binding.
 */
package com.meta.box.ui.im.friendapply;

import com.meta.box.databinding.FragmentFriendApplyBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FriendApplyFragment$special$$inlined$viewBinding$1 extends Lambda implements Function0 {
    public final ViewBindingHost viewBindingHost;

    public FriendApplyFragment$special$$inlined$viewBinding$1(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }

    @Override
    public final FragmentFriendApplyBinding invoke() {
        return FragmentFriendApplyBinding.inflate(this.viewBindingHost.viewBindingLayoutInflater());
    }
}
