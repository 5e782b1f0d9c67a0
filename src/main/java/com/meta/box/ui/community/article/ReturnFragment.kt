/*
 * Always returns the same fragment, for use where an owner producer is expected, such as
 * ViewModelStoreOf.
 */
package com.meta.box.ui.community.article

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ReturnFragment(private val fragment: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
