/*
 * Returns the view-model store of the owner produced on each call. The cast throws if that owner
 * is not a ViewModelStoreOwner.
 */
package com.meta.box.ui.parental

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		val viewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
		return viewModelStoreOwner.viewModelStore
	}
}
