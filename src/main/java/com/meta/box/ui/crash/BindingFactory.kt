/*
 * Inflates the crash screen's ActivityCrashBinding with the layout inflater of the given
 * ViewBindingHost, on each invocation.
 */
package com.meta.box.ui.crash

import com.meta.box.databinding.ActivityCrashBinding
import com.meta.box.util.property.ViewBindingHost

/**
 * 包名：com.meta.box.ui.crash
 */
internal class BindingFactory(private val viewHost: ViewBindingHost) : () -> ActivityCrashBinding {
    override fun invoke(): ActivityCrashBinding = ActivityCrashBinding.inflate(viewHost.viewBindingLayoutInflater())
}
