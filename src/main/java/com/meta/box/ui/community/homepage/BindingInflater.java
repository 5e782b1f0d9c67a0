/*
 * Inflates the like-count dialog's view binding from the host's layout inflater, so a lifecycle
 * binding property can create it when it is first needed.
 */
package com.meta.box.ui.community.homepage;

import com.meta.box.databinding.DialogLikeNumBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<DialogLikeNumBinding> implements Function0<DialogLikeNumBinding> {
    /**
     * Holds the host so inflation uses that host's inflater at call time.
     */
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final DialogLikeNumBinding invoke() {
        return DialogLikeNumBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
