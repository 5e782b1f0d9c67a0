/*
 * Wraps a single nullable url string, and equality follows that url.
 */
package com.meta.box.data.model.event

data class WebThirdSchemaEvent(val url: String?)
