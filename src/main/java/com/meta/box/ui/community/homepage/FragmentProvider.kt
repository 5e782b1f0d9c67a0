/*
 * Producer function that returns the same wrapped fragment on every call.
 */
package com.meta.box.ui.community.homepage

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
