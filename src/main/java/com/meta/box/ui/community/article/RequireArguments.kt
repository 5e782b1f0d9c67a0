/*
 * Returns the fragment's arguments on each call, failing with an IllegalStateException that names
 * the fragment when none were set.
 */
package com.meta.box.ui.community.article

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class RequireArguments(val fragment: Fragment) : Lambda<Bundle>(0),
    Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
