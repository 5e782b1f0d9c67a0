package com.meta.box.ui.detail.origin

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope
import y.c_2

private class ViewModelCreator(
    val ownerProducer: () -> ViewModelStoreOwner,
    val scope: Scope,
) : Function0<GameDetailViewModel> {
    /**
     * ownerProducer runs on each invoke, so the owner is fetched then, not at construction.
     */
    override fun invoke(): GameDetailViewModel =
        c_2.i(
            ownerProducer(),
            GameDetailViewModel::class,
            null,
            null,
            null,
            scope,
        )
}
