/*
 * Immutable value pairing a Message with an Int left and two Boolean flags, hasPackage and
 * offline.
 */
package com.ly123.tes.mgs.quavonia.message

import com.ly123.tes.mgs.quavonia.model.Message

data class ImMessageEvent (val message: Message, val left: Int, val hasPackage: Boolean, val offline: Boolean)
