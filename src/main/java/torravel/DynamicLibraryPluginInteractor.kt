package torravel

import android.content.Context
import api.MetaApiService
import app.analytics.Pandora
import app.analytics2.EventNames
import app.download2.ConfigSource
import app.download2.LocalDynamicLibraryVersionInfo
import app.download2.RecEdgeLibraryLoader
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import app.chat.list.MediaDrmFactory

/**
 * Loads dynamic libraries through each ConfigSource and keeps each result under that loader's
 * name.
 */
class DynamicLibraryPluginInteractor(
    context: Context,
    private val metaRepository: MetaApiService
) {
    private val listeners = CopyOnWriteArrayList<LoadCallback>()
    /**
     * Guarded by synchronizing on the map itself, because callers read it while install writes it.
     */
    private val loadedLibraries = mutableMapOf<String, LoadResult>()

    private val loaders = listOf<ConfigSource>(
        RecEdgeLibraryLoader(context) { dynamicLibrary: LocalDynamicLibraryVersionInfo? ->
            val currentVersionCode: Int = dynamicLibrary?.versionCode ?: 0
            // Version 0 is sent when no library is installed locally. A failed response throws, so
            // the loader's fetch fails and install takes its failure path.
            metaRepository.getPermissionInfo(currentVersionCode)
                .run { if (isSuccess) data else throw RuntimeException(this.message) }
        }
    ).also { loaders ->
        require(loaders.toSet().size == loaders.size) { "Some dynamic library loader name duplicated" }
    }

    /**
     * dir is a loader name. Returns false until that loader has loaded, and true for an empty libs
     * list once it has.
     */
    fun hasLibraries(dir: String, vararg libs: String): Boolean {
        synchronized(loadedLibraries) {
            loadedLibraries[dir] ?: return false
        }
        val libNames = getLibraryNames(dir)
        return libs.all { it in libNames }
    }

    fun getLibraryNames(dir: String): List<String> {
        // The paths are copied under the lock so the mapping below runs without holding it.
        val list = synchronized(loadedLibraries) {
            val result = loadedLibraries[dir] ?: return emptyList()
            result.loadedLibraries.toList()
        }
        // For example, "/data/libfoo.so" gives "foo". A name without "lib" is kept whole, since
        // substringAfter returns the input when the delimiter is missing.
        return list.map { path ->
            // libXXX.so
            File(path).nameWithoutExtension.substringAfter("lib")
        }
    }

    suspend fun install() {
        // Each loader runs on its own. A failure is reported and the loop moves on to the next
        // loader.
        for (loader in loaders) {
            val loaderName = loader.name
            try {
                Pandora.instance.newEvent(EventNames.eventDynamicLibraryInstallStart)
                    .putParam("loader_name", loaderName).send()
                val loadResult = loader.fetchConfig()
                synchronized(loadedLibraries) {
                    loadedLibraries[loaderName] = loadResult
                }
                Pandora.instance.newEvent(EventNames.eventDynamicLibraryInstallSuccess)
                    .putParam("loader_name", loaderName).putParam(
                        "source",
                        MediaDrmFactory.modeToken(loadResult.loadSource)
                    ).send()
                timber.log.Timber.Forest.d("Dynamic library loaded %s", loadResult)
                // runCatching keeps one throwing listener from skipping the rest or turning a
                // success into the failure branch.
                for (cb in listeners) {
                    runCatching { cb.onLoaded(loadResult) }
                }
            } catch (e: Throwable) {
                Pandora.instance.newEvent(EventNames.eventDynamicLibraryInstallFailed)
                    .putParam("loader_name", loaderName).send()
                timber.log.Timber.e(e, "Failed to load dynamic library")
                for (cb in listeners) {
                    runCatching { cb.onError(e) }
                }
            }
        }
    }
}
