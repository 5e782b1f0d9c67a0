package com.meta.box.ui.web.jsinterfaces

/**
 * A () -> Unit with no effect. As an object, it has one shared instance.
 */
object NoOpActionA : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
