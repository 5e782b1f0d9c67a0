package com.meta.box.function.pandora

/** The remote toggles, read as an object from Kotlin (`PandoraToggle.x`) and through INSTANCE from Java. */
object PandoraToggle : PandoraToggleImpl() {
    val INSTANCE get() = this
}
