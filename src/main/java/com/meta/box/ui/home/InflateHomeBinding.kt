/*
 * Inflates the home fragment's view binding with the host's layout inflater, so the binding
 * follows whatever inflater the host supplies.
 */
package com.meta.box.ui.home

import com.meta.box.databinding.FragmentHomeBinding
import com.meta.box.util.property.ViewBindingHost

class InflateHomeBinding(private val host: ViewBindingHost) : Function0<FragmentHomeBinding> {
    override fun invoke(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(host.viewBindingLayoutInflater())
    }
}
