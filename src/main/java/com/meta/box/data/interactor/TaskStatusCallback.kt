/*
 * Reacts to download task start and stop events, acting on the task tag only when it is a
 * MetaAppInfoEntity. On start it records timestamps in the download key-value store and marks the
 * entity as the interactor's current one. On stop it clears that mark and resets the entity's
 * pre-download progress to zero.
 */
package com.meta.box.data.interactor

import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadTaskStatusCallback

class TaskStatusCallback(
    private val interactor: GameDownloaderInteractor,
) : IDownloadTaskStatusCallback {

    override fun onTaskStart(onlyKey: String?, tag: Any?) {
        timber.log.Timber.Forest.d("onTaskStart, onlyKey:%s, tag:%s", onlyKey, (tag as? MetaAppInfoEntity)?.displayName)
        if (tag is MetaAppInfoEntity) {
            val packageName = tag.packageName
            // The map stores the package name and the start time in epoch milliseconds.
            val map = HashMap<String, String>()
            map["packageName"] = packageName
            map["time"] = System.currentTimeMillis().toString()
            interactor.metaKv.getDownloadKV().putDownloadGameTimestamp(packageName, true, map)
            interactor.metaKv.getDownloadKV().setLastDownloadStateTimestamp(tag.id, tag.packageName)
            interactor.currentEntity = tag
        }
    }

    override fun onTaskStop(onlyKey: String?, tag: Any?) {
        timber.log.Timber.Forest.d("onTaskStop, onlyKey:%s, tag:%s", onlyKey, (tag as? MetaAppInfoEntity)?.displayName)
        // Cleared on every stop, even when the tag is not an entity.
        interactor.currentEntity = null
        if (tag is MetaAppInfoEntity) {
            interactor.savePreDownloadProgress(tag.id, 0f)
            interactor.metaKv.getDownloadKV().setLastDownloadStateTimestamp(tag.id, tag.packageName)
        }
    }
}
