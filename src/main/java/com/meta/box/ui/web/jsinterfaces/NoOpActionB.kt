package com.meta.box.ui.web.jsinterfaces

/**
 * Same as NoOpActionA, but a separate object, so the two are never equal.
 */
object NoOpActionB : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
