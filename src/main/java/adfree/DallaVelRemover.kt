/*
 * Acts as a callback that ignores its Boolean argument. It detaches the notice view from its
 * parent, then removes the relative-layout layer from the activity's window.
 */
package adfree

import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.meta.box.ad.entrance.adfree.view.FloatNoticeView
import timber.log.Timber

class DallaVelRemover(
    private val noticeView: FloatNoticeView,
    private val activity: Activity,
    private val relativeLayout: RelativeLayout
) : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        try {
            if (noticeView.parent != null) {
                val parent = noticeView.parent as ViewGroup
                parent.removeView(noticeView)
            }
            // 在这里移除全局层
            if (relativeLayout.isAttachedToWindow) {
                // The isAttachedToWindow check avoids removing a layer that was never added or is
                // already gone; any other error is only logged.
                activity.windowManager.removeViewImmediate(relativeLayout)
            }
        } catch (e: Throwable) {
            Timber.e(e.toString())
        }
    }
}
