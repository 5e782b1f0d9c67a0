/*
 * Supplies, on each call, a fresh FragmentGameDetailBinding inflated with the layout inflater that
 * the wrapped ViewBindingHost provides.
 */
package com.meta.box.ui.detail.origin

import com.meta.box.databinding.FragmentGameDetailBinding
import com.meta.box.util.property.ViewBindingHost

private class BindingInflater(
    val host: ViewBindingHost,
) : Function0<FragmentGameDetailBinding> {
    override fun invoke(): FragmentGameDetailBinding = FragmentGameDetailBinding.inflate(host.viewBindingLayoutInflater())
}
