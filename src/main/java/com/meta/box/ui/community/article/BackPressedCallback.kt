/*
 * Enabled from construction, it intercepts each back press and hands it to the fragment's goBack.
 */
package com.meta.box.ui.community.article

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(private val fragment: ArticleDetailFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.goBack()
    }
}
