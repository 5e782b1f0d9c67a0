/*
 * Keeps the home screen's played-games list in LiveData and in step with download progress,
 * uninstalls and virtual-space update info. Downloader callbacks feed updateGameProgress, which
 * edits the shared mutable list in place and sets it again. The mediator reacts by building a
 * copied list with needUpdate flags from the virtual-space updates. Pages of played games come
 * from the API service and go to PlayedGamesLoader. Callbacks registered in init are removed in
 * onCleared.
 */
package home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import api.MetaApiService
import base.BaseViewModelDelegate
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.MyPlayedGame
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.pandora.PandoraToggle
import gamecontroller.GameController
import gamecontroller.WhenReadyAction
import app.interactor.ArchiveInteractor
import app.interactor.VirtualSpaceInteractor
import kotlinx.coroutines.launch
import app.lock.LockManager2
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.io.File

class GameDownloadViewModelDelegate(private val metaRepository: MetaApiService) : BaseViewModelDelegate(),
    PlayedGameSource, GameDownloaderInteractor.DownloadCallback {

    /**
     * Raw list that callbacks edit in place; each writer sets value again after an edit, because
     * LiveData does not notice in-place changes.
     */
    val playedGamesMutable by lazy { MutableLiveData<MutableList<MyPlayedGame>>() }
    /**
     * Publishes copies built by refreshPlayedGames, never the raw list itself.
     */
    private val playedGamesMediator by lazy { MediatorLiveData<List<MyPlayedGame>>() }
    override fun getPlayedGameLiveDataEntity(): LiveData<List<MyPlayedGame>> = playedGamesMediator

    private val hasCanUpdateMutable by lazy { MutableLiveData<Boolean>() }
    override fun getHasCanUpdateData(): LiveData<Boolean> = hasCanUpdateMutable

    /**
     * Holds the list index and the progress; it is set only when the game already sits at index 0,
     * so one row can change without republishing the list.
     */
    private val gameDownloadMutable by lazy { MutableLiveData<Pair<Int, Float>>() }
    override fun getGameDownloadLiveData(): LiveData<Pair<Int, Float>> = gameDownloadMutable

    val interactor by GlobalContext.get().inject<GameDownloaderInteractor>()
    private val virtualSpace by GlobalContext.get().inject<VirtualSpaceInteractor>()
    val updateChecker by GlobalContext.get().inject<ArchiveInteractor>()

    /**
     * Uninstall callback keyed by game id; the string argument is ignored. Games that are not
     * found leave the list untouched.
     */
    private val playedGameCallback = { gameId: Long, _: String ->
        val playedGames = playedGamesMutable.value
        val index = playedGames?.indexOfFirst { it.gameId == gameId } ?: -1
        if (playedGames != null && index >= 0) {
            if (!PandoraToggle.isHomeMyPlayedGameRecommend && playedGames[index].duration > 0L) {
                // Played games go back behind the ones that are still downloading
                playedGames[index].loadPercent = 0f
                val gameTemp = playedGames.removeAt(index)
                // Example: [A 0.5, B 0.3, C 0, D played] with D uninstalled gives last downloading
                // index 1, so D goes to index 2: [A, B, D, C]. With nothing downloading it goes to
                // the front.
                val index1 = playedGames.indexOfLast { it.loadPercent > 0f }
                if (index1 >= 0) {
                    playedGames.add(index1 + 1, gameTemp)
                } else {
                    playedGames.add(0, gameTemp)
                }
            } else {
                playedGames.removeAt(index)
            }

            playedGamesMutable.value = playedGames
        }
    }

    /**
     * An intercepted download is shown as complete in the list.
     */
    private val downloadCallback = { entity: MetaAppInfoEntity ->
        updateGameProgress(entity, 1f)
    }

    init {
        interactor.addDownloadCallback(this)
        interactor.addUninstallCallback(playedGameCallback)
        // Removed again in onCleared.
        interactor.interceptCallbacks.add(downloadCallback)
        // The mediator only pulls from these sources while it has an active observer.
        playedGamesMediator.addSource(playedGamesMutable) {
            refreshPlayedGames()
        }
        if (PandoraToggle.isUseVirtualSpace) {
            playedGamesMediator.addSource(virtualSpace.gameUpdatesLive) {
                refreshPlayedGames()
                refreshHasCanUpdate()
            }
        }
    }

    /**
     * Each emitted result becomes a PlayedGamesLoader action. The lock check and the call both
     * happen while holding the monitor of GameController.INSTANCE; when locked, the action is
     * wrapped in a WhenReadyAction and that wrapper is invoked.
     */
    override fun getPlayedGames(page: Int) = scope.launch {
        metaRepository.getPlayedGames(page, 3602).collect { result ->
            @Suppress("UNCHECKED_CAST")
            val action = PlayedGamesLoader(result, this@GameDownloadViewModelDelegate) as () -> Unit
            // The action runs right away unless the controller is locked
            synchronized(GameController.INSTANCE) {
                Timber.d("MI:CONTROLLER:GAME whenReady")
                val readyAction = WhenReadyAction(action)
                Timber.d("MI:CONTROLLER isLock:" + LockManager2.isLocked())
                if (LockManager2.isLocked()) {
                    readyAction.invoke()
                } else {
                    action.invoke()
                }
            }
        }
    }

    override fun getVirtualSpaceCanUpdate(context: Context) = scope.launch {
        virtualSpace.getCanUpdateGames(context)
    }

    /**
     * Mutates the given games' needUpdate flags. A copy is posted only if at least one needs an
     * update; postValue may be called from any thread.
     */
    fun findOutUpdate(games: List<MyPlayedGame>) {
        scope.launch {
            var hasCanUpdate = false
            for (game in games) {
                game.needUpdate = game.needUpdate()
                if (game.needUpdate) {
                    hasCanUpdate = true
                }
            }
            if (hasCanUpdate) {
                playedGamesMutable.postValue(ArrayList(games))
            }
        }
    }

    /**
     * Skipped entirely when the package can auto-download. A null or empty list becomes a one-item
     * list; an unknown game is inserted at the front. A game elsewhere is moved to the front, e.g.
     * progress 0.4 for C in [A, B, C] gives [C, A, B].
     */
    fun updateGameProgress(entity: MetaAppInfoEntity, progress: Float) {
        if (updateChecker.canAutoDownload(entity.packageName)) {
            return
        }
        val playedGames = playedGamesMutable.value
        if (playedGames.isNullOrEmpty()) {
            val newEntity = MyPlayedGame(
                entity.id,
                entity.displayName,
                entity.iconUrl,
                entity.packageName,
                entity.cdnUrl,
                loadPercent = progress
            )
            val list = ArrayList<MyPlayedGame>()
            list.add(newEntity)
            playedGamesMutable.value = list
        } else {
            val index = playedGames.indexOfFirst { it.gameId == entity.id }
            if (index == -1) {
                playedGames.add(
                    0,
                    MyPlayedGame(
                        entity.id,
                        entity.displayName,
                        entity.iconUrl,
                        entity.packageName,
                        entity.cdnUrl,
                        loadPercent = progress
                    )
                )
                playedGamesMutable.value = playedGames
            } else if (index == 0) {
                // Order is unchanged, so only the progress pair is emitted and the mediator does
                // not rerun.
                playedGames[0].loadPercent = progress
                gameDownloadMutable.value = Pair(0, progress)
            } else {
                playedGames[index].loadPercent = progress
                playedGames.add(0, playedGames.removeAt(index))
                playedGamesMutable.value = playedGames
            }
        }
    }

    fun refreshHasCanUpdate() {
        // A null update value counts as empty, giving false.
        val list = virtualSpace.gameUpdatesLive.value?.second ?: mutableListOf()
        hasCanUpdateMutable.value = list.isNotEmpty()
    }

    /**
     * When updates exist, each game is copied, and only negative-id games can get needUpdate true:
     * a matching package with updateState 0. All others get false, overriding flags set by
     * findOutUpdate. With no updates, games pass through with their flags.
     */
    fun refreshPlayedGames() {
        val games = playedGamesMutable.value ?: mutableListOf()
        val list = virtualSpace.gameUpdatesLive.value?.second ?: mutableListOf()
        val resultList = mutableListOf<MyPlayedGame>()
        if (list.isNotEmpty()) {
            games.forEach {
                val needUpdate = if (it.gameId < 0) {
                    val index = list.indexOfFirst { updateInfo ->
                        updateInfo.gamePackageName == it.packageName
                    }
                    index >= 0 && list[index].updateState == 0
                } else {
                    false
                }
                resultList.add(it.copy(needUpdate = needUpdate))
            }
        } else {
            resultList.addAll(games)
        }
        playedGamesMediator.value = resultList
    }

    /**
     * Unregisters the callbacks added in init, so the interactor no longer holds this delegate.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.removeDownloadCallback(this)
        interactor.uninstallCallbacks.remove(playedGameCallback)
        interactor.interceptCallbacks.remove(downloadCallback)
    }

    override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, increment: Int) {
        updateGameProgress(infoEntity, progress)
    }

    override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, increment: Int) {
        updateGameProgress(infoEntity, 1f)
    }

    /**
     * Failures leave the list and progress as they are; interception is handled by
     * downloadCallback.
     */
    override fun onFailed(infoEntity: MetaAppInfoEntity, reason: Long, increment: Int) {}

    override fun onIntercept(infoEntity: MetaAppInfoEntity, increment: Int) {}
}
