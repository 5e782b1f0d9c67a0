/*
 * Recomputes its value on every invoke; nothing is cached.
 */
package com.meta.box.ui.detail.base

import app.crash.CrashReporter

object FixedValueProvider : Function0<Any> {
    override fun invoke(): Any {
        return CrashReporter.dpToPxInt(39)
    }
}
