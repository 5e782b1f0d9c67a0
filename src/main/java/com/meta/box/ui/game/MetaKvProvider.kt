/*
 * Serves as the lazy initializer of GameUserBannedViewModel.metaKV, so this lookup runs only on
 * first access.
 */
package com.meta.box.ui.game

import app.kv.DataStores

// 从 Koin 作用域获取 DataStores 实例
class MetaKvProvider(
    private val koinScope: org.koin.core.scope.Scope,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?
) : () -> DataStores {
    override fun invoke(): DataStores {
        return koinScope.get(DataStores::class, null, null)
    }
}
