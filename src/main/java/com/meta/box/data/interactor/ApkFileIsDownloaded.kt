/*
 * Decides whether a file holds the entity's full APK by three checks: the file exists, its size
 * matches exactly and its central-directory SHA-1 matches. Any thrown exception yields false.
 */
package com.meta.box.data.interactor

import com.meta.box.data.model.game.MetaAppInfoEntity
import java.io.File
import app.lifecycle.VirtualCore

internal val ApkFileIsDownloaded :(File, MetaAppInfoEntity)->Boolean={file,entity->
    runCatching {
        file.exists()&&file.length()==entity.fileSize&&
        VirtualCore.instance.apkVerifier().centralDirectorySha1(file)==entity.centralDirectorySHA1
    }.getOrNull()?:false
}
