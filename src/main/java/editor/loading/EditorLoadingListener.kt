/*
 * Builds a dot-based loading label: on each animator frame it turns the animator's integer value
 * into that many dots and shows them through the editor_role_user_loading format string in the
 * fragment's avatar-loading text view.
 */
package editor.loading

import android.animation.ValueAnimator
import com.meta.box.party.R
import com.meta.box.ui.editor.tab.EditorMainFragment

class EditorLoadingListener(
    private val builder: StringBuilder,
    private val fragment: EditorMainFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The shared builder is cleared first so dots don't pile up across frames; a value of 3
        // gives "...", and 0 gives no dots.
        builder.setLength(0)
        val count = animation.animatedValue as Int
        for (i in 0 until count) {
            builder.append(".")
        }
        fragment.binding.tvUserAvatarLoading.text = String.format(
            fragment.getString(R.string.editor_role_user_loading),
            builder.toString()
        )

    }
}
