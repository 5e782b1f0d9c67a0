/*
 * Carries an optional, mutable coin count that defaults to null when omitted.
 */
package com.meta.box.data.model.event

data class UserBalanceUpdateEvent(var leCoinNum: Long? = null)
