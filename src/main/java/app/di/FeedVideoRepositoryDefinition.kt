package app.di

import api2.MetaApi
import app.data.local.SimpleDiskLruCache
import app.kv.DataStores
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.FeedVideoRepository

/** Builds FeedVideoRepository from MetaApi, DataStores and the disk cache. */
object FeedVideoRepositoryDefinition : (Scope, ParametersHolder) -> FeedVideoRepository {
    override fun invoke(scope: Scope, params: ParametersHolder) = FeedVideoRepository(scope.get<MetaApi>(), scope.get<DataStores>(), scope.get<SimpleDiskLruCache>())
}
