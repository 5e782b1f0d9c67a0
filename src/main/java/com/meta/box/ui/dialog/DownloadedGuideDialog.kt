/*
 * Shows a full-screen, undimmed overlay that points at an anchor view, using the x and y that show
 * stores before adding the dialog. The root starts hidden; 100 ms after the view resumes, moveView
 * shifts the arrow and text to those coordinates. The dialog closes itself 3000 ms later, or
 * earlier on any touch. When both coordinates are zero, moveView dismisses at once instead of
 * showing anything.
 */
package com.meta.box.ui.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.meta.box.databinding.DialogDownloadedGuideBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.dp
import kotlinx.coroutines.delay
import app.ui.handlers.hide
import app.ui.handlers.visible

class DownloadedGuideDialog : BaseDialogFragment() {

    override val binding: DialogDownloadedGuideBinding by LifecycleViewBindingProperty {
        DialogDownloadedGuideBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Window coordinates filled in by show: x is the anchor's left edge and y is its bottom edge.
     */
    var x = 0;
    var y = 0;

    private fun moveView() {
        if (x==0 && y == 0) {
            dismissAllowingStateLoss()
            return
        }
        binding.root.visible()
        binding.ll.translationY = y.toFloat()
        // The arrow sits half of 30.dp to the right of the anchor's left edge; if 30.dp is 60,
        // x=100 puts it at 130.
        binding.iv.translationX = (x + 30.dp / 2).toFloat()
        // Keep the text inside the screen when it would overflow the right edge
        if (x + binding.tv.width > requireContext().resources.displayMetrics.widthPixels) {
            // For example, with a 1080 px wide screen, a 300 px wide text and x=900, 1200 exceeds
            // 1080, so the text is placed at 780 and its right edge meets the screen edge.
            binding.tv.translationX = requireContext().resources.displayMetrics.widthPixels.toFloat() - binding.tv.width
            timber.log.Timber.Forest.d("超过了")
        } else {
            binding.tv.translationX = x.toFloat()
            timber.log.Timber.Forest.d("没超过了 "+binding.tv.width)
        }
    }

    override fun getStyle() = R.style.DialogStyleFull

    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        // Hiding first keeps the arrow and text out of sight at their unshifted spots until
        // moveView has moved them.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            binding.root.hide()
            delay(100)
            moveView()
            delay(3000)
            dismissAllowingStateLoss()
        }

        // Any touch on the overlay dismisses it; returning false leaves the event unconsumed.
        binding.root.setOnTouchListener { _, _ ->
            dismissAllowingStateLoss()
            return@setOnTouchListener false
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isHideNavigation(): Boolean {
        return true
    }

    override fun windowHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun dimAmount() = 0f

    override fun gravity() = Gravity.CENTER

    companion object {
        fun show(view: View, manager: FragmentManager) {
            var  location = IntArray(2)
            view.getLocationInWindow(location)
            val dialog = DownloadedGuideDialog()
            dialog.x = location[0]
            // Adding the anchor's height puts the guide just below the anchor instead of over it.
            dialog.y = location[1] + view.height
            // Any exception thrown by show is caught and dropped, so a failed show does not crash
            // the caller.
            kotlin.runCatching {
                dialog.show(manager, "guide")
            }
        }
    }

    override fun loadFirstData() {

    }
}
