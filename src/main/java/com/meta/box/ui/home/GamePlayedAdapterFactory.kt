/*
 * Builds a new GamePlayedAdapter on every call, so callers never share an adapter.
 */
package com.meta.box.ui.home

class GamePlayedAdapterFactory : Function0<GamePlayedAdapter> {
    override fun invoke(): GamePlayedAdapter {
        return GamePlayedAdapter()
    }
}
