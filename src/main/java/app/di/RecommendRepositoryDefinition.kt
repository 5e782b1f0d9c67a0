package app.di

import app.repository.async.RecommendFeedApi
import app.repository.async.SearchRepository
import com.meta.box.data.repository.RecommendRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** Builds the home feed's RecommendRepository from MetaApi, the KV stores, the disk cache and the device facts. */
object RecommendRepositoryDefinition : (Scope, ParametersHolder) -> RecommendRepository {
    override fun invoke(scope: Scope, params: ParametersHolder) = RecommendRepository(scope.get(), scope.get(), scope.get(), scope.get())
}

/** Builds the search page's SearchRepository on the app's Retrofit. */
object SearchRepositoryDefinition : (Scope, ParametersHolder) -> SearchRepository {
    override fun invoke(scope: Scope, params: ParametersHolder) = SearchRepository(scope.get<Retrofit>().create(RecommendFeedApi::class.java), scope.get())
}
