/*
 * Lazily builds the fragment's root view binding by inflating it with the layout inflater its host
 * supplies; the fragment passes an instance of this to its lifecycle-bound binding property.
 */
package com.meta.box.ui.detail.sharev2;

import com.meta.box.databinding.DialogGameDetailShareCircleSearchRelateBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda<DialogGameDetailShareCircleSearchRelateBinding> implements Function0<DialogGameDetailShareCircleSearchRelateBinding> {
    public final ViewBindingHost $host;

    public BindingFactory(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override
    public DialogGameDetailShareCircleSearchRelateBinding invoke() {
        // Inflates with no parent view, so each call returns a new, detached binding.
        return DialogGameDetailShareCircleSearchRelateBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
