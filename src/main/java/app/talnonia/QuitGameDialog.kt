/*
 * Shows a full-screen quit confirmation over the host activity that the user cannot cancel,
 * picking one of three layouts from the normalLayout flag and the real screen orientation. The
 * constructor does everything in one pass. It measures the display, picks the layout and its
 * gravity, sets up the window and sets the content. Only after that does it look up the cancel and
 * confirm text views and attach click dispatchers, because those views exist only once the content
 * is set. If the dialog has no window, it dismisses itself at once and none of this setup runs.
 */
package app.talnonia

import app.listener.DispatchClickListener
import app.ui.click.ExtraClickDispatcher
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import mgs.callback.MgsCancelListener
import com.meta.box.databinding.DialogMgsQuitGameBinding
import com.meta.box.databinding.DialogMgsQuitGameLandBinding
import com.meta.box.databinding.DialogQuitGameNormalBinding
import com.meta.box.party.R

class QuitGameDialog(
    private val context: Context,
    val activity: Activity,
    val normalLayout: Boolean,
    @JvmField val callback: MgsCancelListener,
) : Dialog(activity, android.R.style.Theme_Dialog) {
    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    init {
        if (window == null) {
            dismiss()
        } else {
            var dragLayout: View? = null
            var screenSize: IntArray? = null
            var quitBtnLocation = Gravity.CENTER

            // Back presses and taps outside the dialog do not close it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val wm = activity.getSystemService(Context.WINDOW_SERVICE)
                    as WindowManager
            val defaultDisplay = wm.getDefaultDisplay()
            var metrics: DisplayMetrics? = null
            if (defaultDisplay != null) {
                // getRealMetrics reports the full display, including system bar areas; if it
                // fails, metrics stays null, and a null result later counts as portrait.
                try {
                    metrics = DisplayMetrics()
                    defaultDisplay.getRealMetrics(metrics)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                    metrics = null
                }
            }
            if (metrics != null) {
                screenSize = intArrayOf(metrics.widthPixels, metrics.heightPixels)
            }
            // The screen counts as landscape only when the width is greater than the height. For
            // example, 2400x1080 gives true, while a square screen or missing metrics gives false.
            val landscape = if (screenSize == null) {
                false
            } else {
                screenSize[0] > screenSize[1]
            }
            // normalLayout takes priority over orientation; only the portrait non-normal layout is
            // anchored to the bottom, and the other two stay centered.
            if (normalLayout) {
                dragLayout = DialogQuitGameNormalBinding.inflate(LayoutInflater.from(context)).root
            } else if (!landscape) {
                val vdb = DialogMgsQuitGameBinding.inflate(LayoutInflater.from(context))
                dragLayout = vdb.root
                quitBtnLocation = Gravity.BOTTOM
            } else {
                val vdb = DialogMgsQuitGameLandBinding.inflate(LayoutInflater.from(context))
                dragLayout = vdb.root
            }
            val hostActivity: Activity = activity
            val metaContext: Context = context
            val layout: View = dragLayout
            val window = getWindow()
            if (window != null) {
                // requestFeature has to run before setContentView below, because a window rejects
                // feature requests once content has been added.
                window.requestFeature(Window.FEATURE_NO_TITLE)
                val lp = window.attributes
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On API 28 and above, the dialog copies the host activity's cutout mode so
                    // both lay out around a display cutout in the same way.
                    lp.layoutInDisplayCutoutMode = hostActivity.window.attributes.layoutInDisplayCutoutMode
                }
                // fullscreen with translucent status and navigation bars
                lp.flags = 201332480
                window.addFlags(201327624)
                window.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        metaContext,
                        android.R.color.transparent
                    )
                )
                window.decorView.setPadding(0, 0, 0, 0)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                lp.dimAmount = 0.75f
                lp.gravity = quitBtnLocation
                // Changes to lp take effect only when the attributes are assigned back to the
                // window.
                window.attributes = lp
                window.setContentView(layout)
            }
            // These lookups search the dialog's content, so they work only after setContentView;
            // if the layout lacks either id, that button simply gets no listener.
            findViewById<TextView>(R.id.tv_quit_game_cancel)?.apply {
                setOnClickListener(DispatchClickListener(this@QuitGameDialog, 7))
            }
            findViewById<TextView>(R.id.tv_quit_game_confirm)?.apply {
                setOnClickListener(ExtraClickDispatcher(this@QuitGameDialog, 6))
            }
        }
    }
}
