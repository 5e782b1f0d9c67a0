/*
 * Builds the landscape main panel binding with the layout inflater of its ViewBindingHost.
 * GameAssistantMainLandscapeFragment passes itself as the host and gives this class to its
 * LifecycleViewBindingProperty as the factory.
 */
package com.meta.box.ui.gameassistant.main;

import com.meta.box.databinding.FloatingBallGameAssistantPanelMainLandscapeBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LandscapeBindingInflater extends Lambda implements Function0 {
    final ViewBindingHost host;

    LandscapeBindingInflater(ViewBindingHost fragment) {
        super(0);
        this.host = fragment;
    }

    @Override
    public final FloatingBallGameAssistantPanelMainLandscapeBinding invoke() {
        return FloatingBallGameAssistantPanelMainLandscapeBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
