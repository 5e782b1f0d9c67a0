package com.meta.box.data.interactor

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.lifecycle.VirtualCore

suspend fun GameDownloaderInteractor.uninstallGame(id: Long,  pkgName: String?) =
	withContext(Dispatchers.Default){
		val result= repository.getAppInfoByVersion(id)
		val entity=result?.data
		// A null or empty pkgName falls back to the repository's package name.
		val packname=pkgName.takeIf { !it.isNullOrEmpty() }?:entity?.packageName
		val queue= this@uninstallGame.downloadQueue
		// queue key is "<id>_<packageName>"
		val index = "${id}_$packname"
		if (queue.isCurrent(index)) {
			queue.stop(index)
			// Pauses 300 ms after stopping, before any files below are deleted.
			delay(300)
		}else if (queue.checkIsContainOnlyKey(index)) {
			queue.remove(index)
		}
		// Without repository data only the queue entry is dropped; no cleanup or callback follows.
		val game=entity?:return@withContext
		if(game.isVirtual){
			// Each cleanup step is wrapped separately, so one failure doesn't skip the rest.
			runCatching {
				val	vc=VirtualCore.instance
				if(vc.isInstalled(packname)){
					vc.delegate.uninstall(packname, true)
				}
			}
			runCatching {
				val packageFile = File(downloadDir,packname)
				packageFile.deleteRecursively()
			}
		}
		runCatching {
			getInstallFile(game).delete()
		}
		repository.deleteComment(id)
		resetProgress(packname)
		this@uninstallGame.uninstallCallbacks.dispatchOnMainThread(UninstallResultDispatch(id,packname))
		Unit
}
