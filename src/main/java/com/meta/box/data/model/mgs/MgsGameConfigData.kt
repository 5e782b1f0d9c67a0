/*
 * A serializable holder for a game id, which is empty when not set.
 */
package com.meta.box.data.model.mgs

import java.io.Serializable

data class MgsGameConfigData(var gameId: String = ""):Serializable
