/*
 * Creates a new, empty LifecycleCallback of Any on every invocation.
 */
package com.meta.box.data.interactor

import com.meta.box.util.extension.LifecycleCallback

object UninstallCallbacksFactory : () -> LifecycleCallback<Any> {
    override fun invoke() = LifecycleCallback<Any>()
}
