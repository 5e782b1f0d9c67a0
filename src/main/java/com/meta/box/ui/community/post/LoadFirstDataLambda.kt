/*
 * Adds the game from the fragment's arguments to the editor, only while its binding is available.
 */
package com.meta.box.ui.community.post

class LoadFirstDataLambda(
    private val fragment: PublishPostFragment
) {

    fun run() {
        if (fragment.isBindingAvailable()) {
            fragment.doAddGame(
                fragment.args?.gameBean!!, false
            )
            fragment.binding.richEditText.requestLayout()
        }
    }
}
