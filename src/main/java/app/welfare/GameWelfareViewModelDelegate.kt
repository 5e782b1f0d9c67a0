/*
 * Loads a game's welfare count, grouped welfare list and claim results from MetaApiService and
 * publishes each through its own LiveData. checkGetGameWelfare is the entry point: it returns
 * early when the toggle is off, the entity is null or has no welfare, or welfare is already
 * attached. Otherwise, with network, it starts the count collection and the list load side by
 * side; without network it publishes an empty Fail list. Count and list values carry the game id
 * so observers can tell which game they belong to, and joinWelfare posts each claim outcome,
 * success or failure, to a SingleLiveData.
 */
package app.welfare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.MetaApiService
import app.base.ScopedDelegate
import app.util2.NetworkMonitor
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.WelfareGroupInfo
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.data.model.welfare.WelfareJoinResult
import com.meta.box.data.base.LoadType
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.util.SingleLiveData
import kotlinx.coroutines.launch

class GameWelfareViewModelDelegate(private val metaRepository: MetaApiService) : ScopedDelegate(),
    GameWelfareDataSource {

    // 游戏福利数
    private val countData = MutableLiveData<Pair<Long, Int>>()
    /**
     * Read-only view kept private and handed out through getGameWelfareCountLiveData, so only this
     * delegate writes the value.
     */
    private val countLiveData: LiveData<Pair<Long, Int>> get() = countData

    // 游戏福利列表数据
    private val welfareListData = MutableLiveData<Triple<Long, List<WelfareGroupInfo>, LoadType>>()
    private val welfareListLiveData: LiveData<Triple<Long, List<WelfareGroupInfo>, LoadType>>
        get() = welfareListData

    // 游戏福利领取信息
    private val joinResultData = SingleLiveData<WelfareJoinResult>()
    private val joinResultLiveData: LiveData<WelfareJoinResult>
        get() = joinResultData

    override fun checkGetGameWelfare(metaAppInfoEntity: MetaAppInfoEntity?) {
        // A feature toggle that is off, a null entity, or an entity without welfare all end here
        // with nothing published.
        if (!PandoraToggle.isOpenGameWelfare() || metaAppInfoEntity == null || !metaAppInfoEntity.hasWelfare()) {
            return
        }

        // 接口已经获得了福利信息, 就不再获取
        if (metaAppInfoEntity.welfareInfo?.welfareList != null) {
            return
        }

        if (NetworkMonitor.isNetworkAvailable()) {

            // The count and the list are separate launches, so either can publish first.
            scope.launch {
                metaRepository.getCommentCount(metaAppInfoEntity.id).collect {
                    // A failed response or null data publishes 0, e.g. a failure for game 5 gives
                    // Pair(5, 0).
                    countData.value = Pair(
                        metaAppInfoEntity.id, if (it.isSuccess && it.data != null) {
                            it.data
                        } else {
                            0
                        }
                    )
                }
            }

            getGameWelfareList(metaAppInfoEntity)

        } else {
            // 网络不可用。设置一个空数组的福利信息。
            welfareListData.value = Triple(metaAppInfoEntity.id, arrayListOf(), LoadType.Fail)
        }
    }

    override fun getGameWelfareCountLiveData(): LiveData<Pair<Long, Int>> = countLiveData

    override fun getGameWelfareList(metaAppInfoEntity: MetaAppInfoEntity) = let {
        scope.launch {
            metaRepository.getWelfareGroups(metaAppInfoEntity.id).collect {
                val list = if (it.isSuccess) {
                    // For each already-claimed activity, goodsValue is copied from the first
                    // award; a null or empty award list leaves it unchanged. A successful response
                    // with null data becomes an empty list.
                    it.data?.toMutableList()?.onEach { group ->
                        group.activityList?.onEach { welfareInfo ->
                            if (welfareInfo.hasGotWelfare()) {
                                val goodsList = welfareInfo.awardList
                                if (!goodsList.isNullOrEmpty()) {
                                    welfareInfo.goodsValue = goodsList.first().goodsValue
                                }
                            }
                        }
                    } ?: arrayListOf()
                } else {
                    arrayListOf()
                }

                // A success is tagged Refresh even when the list is empty; only a failed response
                // is tagged Fail.
                welfareListData.value = Triple(
                    metaAppInfoEntity.id,
                    list,
                    if (it.isSuccess) LoadType.Refresh else LoadType.Fail
                )
            }
        }
    }

    override fun getWelfareJoinResultLiveData(): LiveData<WelfareJoinResult> {
        return joinResultLiveData
    }

    /**
     * 领取福利，结果发送到 joinResultData
     */
    override fun joinWelfare(metaAppInfoEntity: MetaAppInfoEntity, welfareInfo: WelfareInfo) =
        scope.launch {
            metaRepository.getWelfareJoinInfo(
                metaAppInfoEntity.id,
                welfareInfo.activityId
            ).collect {
                val result = it.data
                if (it.isSuccess && result != null) {
                    // postValue is used here, so the result can be published from any thread.
                    joinResultData.postValue(
                        WelfareJoinResult(
                            result,
                            welfareInfo,
                            metaAppInfoEntity
                        )
                    )
                } else {
                    // On failure the result carries no join data, only the welfare, the game and
                    // the server message.
                    val welfareJoinResult = WelfareJoinResult(null, welfareInfo, metaAppInfoEntity)
                    welfareJoinResult.message = it.message
                    joinResultData.postValue(welfareJoinResult)
                }
            }
        }

    /**
     * This overload takes no entity and just exposes the list LiveData filled by the other
     * getGameWelfareList.
     */
    override fun getGameWelfareList(): LiveData<Triple<Long, List<WelfareGroupInfo>, LoadType>> =
        welfareListLiveData
}
