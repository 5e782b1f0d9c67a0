/*
 * Supplies the layout for the Douyin share screen. LifecycleViewBindingProperty calls invoke,
 * which inflates ActivityQqCallbackBinding with the host's layout inflater, so that screen reuses
 * this binding class.
 */
package com.meta.box.ui.share;

import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DouYinBindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost viewBindingHost;

    public DouYinBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }

    @Override
    public Object invoke() {
        return ActivityQqCallbackBinding.inflate(viewBindingHost.viewBindingLayoutInflater());
    }
}
