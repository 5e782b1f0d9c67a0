/*
 * Returns the captured fragment unchanged on every call, with no lookup or copy.
 */
package com.meta.box.ui.home

import androidx.fragment.app.Fragment

class FragmentReturnerB(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
