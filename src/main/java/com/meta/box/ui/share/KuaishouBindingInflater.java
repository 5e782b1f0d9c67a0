/*
 * Gives the Kuaishou share screen its layout. LifecycleViewBindingProperty calls invoke, which
 * inflates ActivityQqCallbackBinding from the host's layout inflater, the same binding class the
 * Douyin screen uses.
 */
package com.meta.box.ui.share;

import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KuaishouBindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost viewBindingHost;

    public KuaishouBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }

    @Override
    public Object invoke() {
        return ActivityQqCallbackBinding.inflate(viewBindingHost.viewBindingLayoutInflater());
    }
}
