/*
 * Waits five seconds, then on the main thread detaches the exposure view from its parent and
 * removes the relative-layout layer from the activity's window.
 */
package adfree

import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.meta.box.ad.entrance.adfree.view.MemberExposureView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun memberExposureCoroutine(
    memberExposureView: MemberExposureView,
    activity: Activity,
    relativeLayout: RelativeLayout
) {
    // delay is cancellable, so cancelling the calling coroutine during the wait skips the removal
    // entirely.
    delay(5000)
    // View and window changes must run on the UI thread, whatever dispatcher the caller is on.
    withContext(Dispatchers.Main) {
        try {
            if (memberExposureView.parent != null) {
                val parent = memberExposureView.parent as ViewGroup
                parent.removeView(memberExposureView)
            }
            // 在这里移除全局层
            if (relativeLayout.isAttachedToWindow) {
                activity.windowManager.removeViewImmediate(relativeLayout)
            }
        } catch (e: Throwable) {
            Timber.e(e.toString())
        }
    }
}
