/*
 * Suspending call that asks for the library version list of libType, sending the build's version
 * code and the config's library parameter.
 */
package app.repository.async

import com.meta.box.BuildConfig
import com.meta.box.data.repository.RecommendRepository

class LibraryVersionFetch(
    private val repository: RecommendRepository,
    private val libType: Int
) {
    suspend fun fetch() = repository.api.libListVersion(
        BuildConfig.META_VERSION_CODE,
        libType,
        repository.config.getLibraryParam()
    )
}
