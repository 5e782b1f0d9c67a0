/*
 * Supplies a lambda that inflates the search-empty layout's binding with the host's view-binding
 * inflater, so the binding is created only when first requested.
 */
package com.meta.box.ui.parental

import com.meta.box.databinding.FragmentGameCategorySearchEmptyListBinding
import com.meta.box.util.property.ViewBindingHost

class BindingProducer(private val host: ViewBindingHost) :
	() -> FragmentGameCategorySearchEmptyListBinding {
	override fun invoke(): FragmentGameCategorySearchEmptyListBinding {
		return FragmentGameCategorySearchEmptyListBinding.inflate(host.viewBindingLayoutInflater())
	}

}
