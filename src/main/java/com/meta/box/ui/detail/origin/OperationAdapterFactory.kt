/*
 * A singleton factory that builds a new GameDetailOperationAdapter per call.
 */
package com.meta.box.ui.detail.origin

import com.meta.box.ui.detail.GameDetailOperationAdapter

private object OperationAdapterFactory : Function0<GameDetailOperationAdapter> {
    override fun invoke(): GameDetailOperationAdapter = GameDetailOperationAdapter()
}
