/*
 * Checks for an app update and reports the start through Pandora events. If isApkMd5Match accepts
 * the result, its data is posted through updateLazy. Otherwise the APK is downloaded into a new
 * file on the shared download queue. The md5 check is made for every result the flow emits.
 */
package app.interactor

import app.analytics.Pandora
import app.analytics2.EventNames
import app.download.CallbackDownloadComplete
import app.download.DownloadPaths
import app.download.DownloadQueueHolder
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory
import kotlinx.coroutines.flow.collect

internal class UpdateInfoCoroutine(
    private val updateChecker: UpdateChecker,
) {
    suspend operator fun invoke() {
        updateChecker.repository.checkAppUpdate().collect {

            val updateEventMap = it.data?.updateEventMap

            // The updateStart event is sent for every result, even when its data is null;
            // parameters are attached only when an event map exists.
            Pandora.instance.newEvent(EventNames.updateStart).also { event ->
                if (updateEventMap != null) {
                    event.putParams(updateEventMap)
                }
            }
                .send()

            if (updateChecker.isApkMd5Match(it)) {
                // No download starts on this branch; the update info is just handed on to whatever
                // observes updateLazy.
                updateChecker.updateLazy.value.postValue(it.data)
            } else {
                // On this branch a null data or apkUrl (a failed check, no update) downloads nothing.
                val updateInfo = it.data ?: return@collect
                val url = updateInfo.apkUrl ?: return@collect
                val updateEventMap = it.data?.updateEventMap

                Pandora.instance.newEvent(EventNames.updateStartDownload).also { event ->
                    if (updateEventMap != null) {
                        event.putParams(updateEventMap)
                    }
                }
                    .send()
                val downloadQueue = DownloadQueueHolder.queue
                val file = DownloadPaths.newApkFile
                // The download runs asynchronously with three threads, so invoke does not wait for
                // it to finish. It is queued under the file's name, and completion is reported
                // through UpdateDownloadLogger with this result.
                DownloaderFactory.newDownloadTaskBuilder()
                    .saveFile(file)
                    .whenComplete(CallbackDownloadComplete(UpdateDownloadLogger(it)))
                    .setQueue(downloadQueue, file.name, 0, 0L)
                    .url(url)
                    .threadCount(3)
                    .build()
                    .startAsync()
            }
        }
    }
}
