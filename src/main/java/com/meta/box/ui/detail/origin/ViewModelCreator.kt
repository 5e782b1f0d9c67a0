/*
 * Gets GameDetailViewModel from the owner that ownerProducer returns at call time, built by a Koin
 * factory on scope; ViewModelProvider reuses an instance that store already holds.
 */
package com.meta.box.ui.detail.origin

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

private class ViewModelCreator(
    val ownerProducer: () -> ViewModelStoreOwner,
    val scope: Scope,
) : Function0<GameDetailViewModel> {
    override fun invoke(): GameDetailViewModel =
        ViewModelProvider(
            ownerProducer(),
            KoinViewModelFactory(GameDetailViewModel::class, scope, null, null),
        ).get(GameDetailViewModel::class.java)
}
