/*
 * Zero-argument function that inflates the game manager screen's binding from the host's layout
 * inflater, creating a new binding on every call. The game manager fragment passes it to its
 * lifecycle-bound binding property.
 */
package com.meta.box.ui.parental;

import androidx.viewbinding.ViewBinding;

import com.meta.box.databinding.FragmentGameManagerBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.internal.Lambda;

public final class GameManagerBindingFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ViewBindingHost viewBindingHost;

    public GameManagerBindingFactory(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }

    @Override
    public Object invoke() {
        return FragmentGameManagerBinding.inflate(viewBindingHost.viewBindingLayoutInflater());
    }
}
