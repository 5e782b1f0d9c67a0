/*
 * Supplies the fragment's arguments on demand, throwing IllegalStateException when none were set.
 */
package com.meta.box.ui.community.homepage

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
