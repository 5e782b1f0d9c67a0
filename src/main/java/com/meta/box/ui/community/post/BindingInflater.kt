/*
 * Supplies a zero-argument factory that inflates the publish-post binding with the host's
 * view-binding layout inflater.
 */
package com.meta.box.ui.community.post

import com.meta.box.databinding.FragmentPublishPostBinding
import com.meta.box.util.property.ViewBindingHost

class BindingInflater(private val shadow: ViewBindingHost) :
    () -> FragmentPublishPostBinding {
    override fun invoke(): FragmentPublishPostBinding {
        return FragmentPublishPostBinding.inflate(shadow.viewBindingLayoutInflater())
    }
}
