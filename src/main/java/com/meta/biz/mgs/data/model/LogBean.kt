/*
 * Holds one log event as its name, description and parameter text.
 */
package com.meta.biz.mgs.data.model

data class LogBean(val event: String, val eventDesc: String, val param: String)
