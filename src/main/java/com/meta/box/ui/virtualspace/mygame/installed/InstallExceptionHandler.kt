/*
 * Coroutine exception handler that logs, at error level through Timber, any uncaught throwable
 * from a coroutine it is installed in.
 */
package com.meta.box.ui.virtualspace.mygame.installed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class InstallExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e("安装游戏过程中出错:$exception")
    }
}
