/*
 * Cleans up after an archive install attempt, run as a suspend block with a coroutine scope. It
 * deletes the file, then on the main dispatcher clears the interactor's updating flag and either
 * finishes the install or reports failure.
 */
package app.interactor

import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class InstallUpdateContinuation(
    private val mFile: File,
    private val mInteractor: ArchiveInteractor,
    private val success: Boolean,
    private val installInfo: MetaAppInfoEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The file is deleted before the main-thread step, yet its handle is still passed to
        // finishInstall on success.
        mFile.delete()
        withContext(Dispatchers.Main) {
            mInteractor.updatingLive.value = false
            if (success) {
                ArchiveInteractor.finishInstall(mInteractor, installInfo, mFile, 1)
            } else {
                mInteractor.installListener.onFailed(installInfo, -1L, 1)
            }
        }
    }
}
