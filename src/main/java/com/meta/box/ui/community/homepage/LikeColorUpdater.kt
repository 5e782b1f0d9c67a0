/*
 * Recolours the like view only while the fragment's binding is available; otherwise running it
 * does nothing.
 */
package com.meta.box.ui.community.homepage

class LikeColorUpdater(
    private val fragment: CircleHomepageFragment,
): Runnable {
    override fun run() {
        if (fragment.isBindingAvailable()) {
            fragment.setLikeColor()
        }
    }
}
