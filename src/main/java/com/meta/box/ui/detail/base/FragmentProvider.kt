/*
 * Returns the captured fragment reference itself on every call.
 */
package com.meta.box.ui.detail.base

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Any?> {
    override fun invoke(): Any {
        return fragment
    }
}
