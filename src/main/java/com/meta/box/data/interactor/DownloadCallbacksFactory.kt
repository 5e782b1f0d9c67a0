/*
 * Creates a fresh, empty LifecycleCallback of Any on each call.
 */
package com.meta.box.data.interactor

import com.meta.box.util.extension.LifecycleCallback

object DownloadCallbacksFactory : () -> LifecycleCallback<Any> {
    override fun invoke() = LifecycleCallback<Any>()
}
