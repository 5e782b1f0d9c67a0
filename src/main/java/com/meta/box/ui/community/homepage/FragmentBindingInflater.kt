/*
 * Inflates a new FragmentCircleHomepageBinding on each call, using the layout inflater that the
 * view binding host supplies.
 */
package com.meta.box.ui.community.homepage

import com.meta.box.databinding.FragmentCircleHomepageBinding
import com.meta.box.util.property.ViewBindingHost

class FragmentBindingInflater(
    private val viewBindingHost: ViewBindingHost,
): () -> FragmentCircleHomepageBinding {
    override fun invoke(): FragmentCircleHomepageBinding {
        return FragmentCircleHomepageBinding.inflate(viewBindingHost.viewBindingLayoutInflater())
    }
}
