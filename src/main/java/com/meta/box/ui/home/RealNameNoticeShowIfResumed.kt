/*
 * Shows the flexible real-name dialog for the home fragment, but only while that fragment is
 * resumed.
 */
package com.meta.box.ui.home

import app.realname.RealNameHelper

class RealNameNoticeShowIfResumed(private val fragment: HomeFragment) {
    suspend operator fun invoke() {
        if (fragment.isResumed) {
            RealNameHelper.showFlexibleDialog(fragment)
        }
    }
}
