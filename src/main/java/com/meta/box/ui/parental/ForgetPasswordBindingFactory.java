/*
 * Zero-argument function that inflates the forget-password screen's view binding with the layout
 * inflater of the host it was given, creating a new binding on each call. The forget-password
 * fragment hands it to its lifecycle-bound binding property.
 */
package com.meta.box.ui.parental;

import androidx.viewbinding.ViewBinding;

import com.meta.box.databinding.FragmentParentalModelForgetPasswordBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.internal.Lambda;

public final class ForgetPasswordBindingFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ViewBindingHost viewBindingHost;

    public ForgetPasswordBindingFactory(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }

    @Override
    public Object invoke() {
        return FragmentParentalModelForgetPasswordBinding.inflate(viewBindingHost.viewBindingLayoutInflater());
    }
}
