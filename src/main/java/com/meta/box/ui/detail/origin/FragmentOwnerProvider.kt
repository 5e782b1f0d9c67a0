/*
 * Returns the one Fragment given at construction on every call.
 */
package com.meta.box.ui.detail.origin

import androidx.fragment.app.Fragment

private class FragmentOwnerProvider(
    val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
