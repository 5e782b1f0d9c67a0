/*
 * Keeps a paged list of archived game records in LiveData and merges each page fetched from
 * MetaApiService, skipping ids it has already seen. When a like request succeeds, it updates that
 * record's like flag and count in place. Every emission pairs a PageParams load state with the
 * current list, so loadData and changeArchivedLike first emit Loading with the old list and then
 * replace it. Browse counts build up per archive id until reportArchiveBrowse sends them.
 */
package com.meta.box.ui.archived.mylike

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.util.SingleLiveData
import kotlinx.coroutines.launch

class ArchivedILikeViewModel(
    private val metaRepository: MetaApiService,
) : ViewModel() {

    private val _archivedLiveData by lazy { MutableLiveData<Pair<PageParams, List<ArchivedMainInfo.Games>?>>() }
    val archivedLiveData: LiveData<Pair<PageParams, List<ArchivedMainInfo.Games>?>> = _archivedLiveData

    private val _likeFailedLiveData = SingleLiveData<String>()
    val likeFailedLiveData: LiveData<String> = _likeFailedLiveData

    /**
     * Browse counts keyed by the archive id as a string, sent and reset by reportArchiveBrowse.
     */
    private val browseMap by lazy { HashMap<String, Int>() }
    private var nextPage = 1
    /**
     * Ids already placed in the list, so a game repeated on a later page is added only once;
     * refresh clears it along with the page counter.
     */
    private val gameSet = HashSet<Long>()
    fun archiveBrowseOnce(archivesId: Long) {
        // Increments the stored count, so two calls for id 42 leave "42" mapped to 2.
        browseMap[archivesId.toString()] = (browseMap[archivesId.toString()] ?: 0) + 1
    }

    fun changeArchivedLike(id: Long, isLike: Boolean) = viewModelScope.launch {
        _archivedLiveData.value =
            Pair(PageParams(loadType = LoadType.Loading), _archivedLiveData.value?.second)

        metaRepository.setMessagePushEnabled(isLike, id.toString()).collect {
            if (!it.isSuccess) {
                _likeFailedLiveData.postValue(it.message)
                return@collect
            }
            // The update works only if the current list is a MutableList; otherwise the collect
            // step ends and the list is left as it was.
            val datas = _archivedLiveData.value?.second as? MutableList<ArchivedMainInfo.Games>?
                ?: return@collect

            val predicate = datas.find { archivesId -> archivesId.id == id } ?: return@collect
            val index = datas.indexOf(predicate)
            if (index < 0) {
                _likeFailedLiveData.postValue(null)
                return@collect
            }
            // Liking a record with 5 loves gives 6 and unliking gives 4; the result is then
            // written back at the same index.
            val newRecord = predicate.copy(
                loveQuantity = if (isLike) predicate.loveQuantity + 1 else predicate.loveQuantity - 1,
                likeIt = isLike,
            )
            datas[index] = newRecord
            _archivedLiveData.value = Pair(
                PageParams(loadType = LoadType.Update),
                datas
            )
        }
    }

    fun loadData(refresh: Boolean) {
        if (refresh) {
            nextPage = 1
            gameSet.clear()
        }
        _archivedLiveData.value =
            Pair(PageParams(loadType = LoadType.Loading), _archivedLiveData.value?.second)
        viewModelScope.launch {
            metaRepository.getArchivedById(nextPage)
                .collect {
                    val pageParams = PageParams()
                    // A successful refresh starts from a new list, while load-more appends to the
                    // existing one; on failure the old list is sent again with the Fail state.
                    val likes =
                        (if (refresh && it.isSuccess) null
                        else _archivedLiveData.value?.second as? MutableList<ArchivedMainInfo.Games>?)
                            ?: arrayListOf()
                    if (it.isSuccess) {
                        it.data?.apply {
                            pageParams.loadType = if (end) {
                                LoadType.End
                            } else if (refresh) LoadType.Refresh else LoadType.LoadMore
                            val newGames = ArrayList<ArchivedMainInfo.Games>()
                            games?.forEach {
                                if (gameSet.add(it.id)) {
                                    newGames.add(it)
                                }
                            }
                            likes.addAll(newGames)

                        }
                        // The page counter advances only after success, so a failed page is
                        // requested again next time.
                        nextPage++
                    } else {
                        pageParams.loadType = LoadType.Fail
                        pageParams.keyword = it.message
                    }
                    _archivedLiveData.value = Pair(pageParams, likes)
                }
        }
    }

    fun reportArchiveBrowse() = viewModelScope.launch {
        metaRepository.updateStatus(browseMap).collect {
            if (it.isSuccess && (it.data == true)) {
                // Counts are cleared only when the result is successful and its data is true;
                // otherwise they stay for the next report.
                browseMap.clear()
            }
        }
    }
}
