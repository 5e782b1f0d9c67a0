package app.di

import api2.MetaApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** Builds the MetaApi service from the app's Retrofit. */
object MetaApiDefinition : (Scope, ParametersHolder) -> MetaApi {
    override fun invoke(scope: Scope, params: ParametersHolder): MetaApi = scope.get<Retrofit>().create(MetaApi::class.java)
}
