/*
 * Supplies an executor that runs submitted tasks on the coroutine IO dispatcher's threads.
 */
package com.meta.box.ui.qrcode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.Executor

object CameraExecutorProvider : () -> Executor {
    override fun invoke() = Dispatchers.IO.asExecutor()
}
