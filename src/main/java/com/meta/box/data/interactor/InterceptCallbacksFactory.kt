/*
 * Creates a new, empty LifecycleCallback of Any each time it is invoked.
 */
package com.meta.box.data.interactor

import com.meta.box.util.extension.LifecycleCallback

object InterceptCallbacksFactory : () -> LifecycleCallback<Any> {
    override fun invoke() = LifecycleCallback<Any>()
}
