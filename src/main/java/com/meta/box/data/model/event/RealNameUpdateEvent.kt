package com.meta.box.data.model.event

/**
 * Posted across processes when the real-name check gives the user an age.
 */
data class RealNameUpdateEvent(val age: Int)
