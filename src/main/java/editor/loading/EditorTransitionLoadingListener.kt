/*
 * Animates the avatar-loading label of the transition fragment by rendering the animator's current
 * integer value as a run of dots inside the editor_role_user_loading format string.
 */
package editor.loading

import android.animation.ValueAnimator
import com.meta.box.party.R
import com.meta.box.ui.editor.tab.EditorMainTransitionFragment

class EditorTransitionLoadingListener(
    private val builder: StringBuilder,
    private val fragment: EditorMainTransitionFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        builder.setLength(0)
        // The animator must produce Int values, as from ValueAnimator.ofInt; any other value type
        // makes this cast throw a ClassCastException.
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
