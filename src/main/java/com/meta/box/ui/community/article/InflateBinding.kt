/*
 * Inflates the article detail layout binding with the host's layout inflater; as a no-argument
 * function it inflates only when invoked.
 */
package com.meta.box.ui.community.article

import com.meta.box.databinding.FragmentArticleDetailBinding
import com.meta.box.util.property.ViewBindingHost
import kotlin.jvm.internal.Lambda

class InflateBinding(val host: ViewBindingHost) : Lambda<FragmentArticleDetailBinding>(0),
    Function0<FragmentArticleDetailBinding> {

    override fun invoke(): FragmentArticleDetailBinding {
        return FragmentArticleDetailBinding.inflate(host.viewBindingLayoutInflater())
    }
}
