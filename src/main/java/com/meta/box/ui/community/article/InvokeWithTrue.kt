/*
 * Adapts a Boolean callback into a no-argument one that always passes true.
 */
package com.meta.box.ui.community.article

import kotlin.jvm.internal.Lambda

class InvokeWithTrue(private val callback: (Boolean) -> Unit) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        callback(true)
    }
}
