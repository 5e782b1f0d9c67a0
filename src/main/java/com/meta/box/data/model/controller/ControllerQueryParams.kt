package com.meta.box.data.model.controller

/**
 * Asks the controller service for the switch stored under key.
 */
data class ControllerQueryParams(val key: String)
