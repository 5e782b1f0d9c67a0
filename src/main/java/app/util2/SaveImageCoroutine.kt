/*
 * Runs ImageSaveCoroutine on the IO dispatcher, then hands its Boolean result to the optional
 * callback on the main thread.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveImageCoroutine(context: Context, bitmap: Bitmap, callback: ((Boolean) -> Unit)?) {
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.IO, ImageSaveCoroutine(context, bitmap, null) as suspend CoroutineScope.() -> Boolean)
    withContext(Dispatchers.Main) { callback?.invoke(result) }
}
