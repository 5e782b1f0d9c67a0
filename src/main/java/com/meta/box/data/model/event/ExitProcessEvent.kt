/*
 * Carries one package name string; data class equality compares only pkg.
 */
package com.meta.box.data.model.event

data class ExitProcessEvent(
    val pkg: String
)
