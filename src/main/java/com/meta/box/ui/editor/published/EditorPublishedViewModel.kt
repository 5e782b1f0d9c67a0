/*
 * Loads pages of games from the repository into a LiveData that pairs a page descriptor with the
 * accumulated game list. refresh and loadMore collect repository results and pass each one to
 * onCallback. onCallback chooses the load type, replaces or extends the list, and advances
 * nextPage, a shared cursor where -1 means start over. delete refreshes the list after a
 * successful result.
 */
package com.meta.box.ui.editor.published

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.editor.UgcGameInfo
import com.meta.box.data.model.editor.UgcGameInfo.Games
import kotlinx.coroutines.launch
import app.data2.PageParams
import com.meta.box.data.repository.MetaRepository

class EditorPublishedViewModel(private val metaRepository: MetaRepository) : ViewModel() {

  /**
   * Lazy, so the LiveData is created on first access; gamesLiveData exposes the same instance
   * read-only.
   */
  private val gamesLiveDataDelegate = lazy { MutableLiveData<Pair<PageParams, MutableList<Games>?>>() }
  val gamesLiveData: LiveData<Pair<PageParams, MutableList<Games>?>>
    get() = mutableGamesLiveData

  private val mutableGamesLiveData
    get(): MutableLiveData<Pair<PageParams, MutableList<Games>?>> {
      return gamesLiveDataDelegate.value
    }

  // 下一页的开始id
  var nextPage: Long = -1L

  fun refresh() = viewModelScope.launch {
    // Resetting to -1 makes onCallback classify the result as Refresh and replace the list instead
    // of appending.
    nextPage = -1L
    metaRepository.getUgcGameDetail(nextPage).collect {
      onCallback(it)
    }
  }

  fun loadMore() = viewModelScope.launch {
    // A cursor of -1 means no earlier page set one, so nothing is loaded.
    if (nextPage == -1L) {
      return@launch
    }

    metaRepository.getUgcGameDetail(nextPage).collect {
      // Drops results that arrive after nextPage has gone back to -1, for example after a refresh.
      if (nextPage != -1L) {
        onCallback(it)
      }
    }
  }

  fun delete(gameId: Long) = viewModelScope.launch {
    metaRepository.isGameFollowed(gameId).collect {
      if (it.isSuccess) {
        refresh()
      } else {
        timber.log.Timber.Forest.e("删除游戏出错 " + it.message)
      }
    }
  }

  private fun onCallback(result: DataResult<UgcGameInfo>) {
    val paged = PageParams()
    if (result.isSuccess) {
      // The -1 check comes first, so a first page marked end still reports Refresh rather than
      // End.
      val loadType = when {
        nextPage == -1L -> {
          LoadType.Refresh
        }
        result.data?.end == true -> {
          LoadType.End
        }
        else -> {
          LoadType.LoadMore
        }
      }
      paged.setLoadType(loadType)

      if (nextPage == -1L) {
        mutableGamesLiveData.value = paged to arrayListOf<Games>().run {
          addAll(result.data?.games ?: emptyList())
          this
        }
      } else if (result.data?.games.isNullOrEmpty()) {
        // An empty page republishes the current list with the new load type.
        mutableGamesLiveData.value = paged to mutableGamesLiveData
          .value
          ?.second
      } else {
        result.data?.games?.let {
          // Appends in place, then reassigns the value below so observers are notified.
          mutableGamesLiveData.value?.second?.addAll(it)
        }
        mutableGamesLiveData.value = paged to mutableGamesLiveData
          .value
          ?.second
      }
      //下一页的开始id
      nextPage = runCatching { result.data?.games?.firstOrNull()?.id ?: -1L }.getOrDefault(-1L)
    } else {
      // On failure the list is kept and the error message travels in keyword.
      paged.setLoadType(LoadType.Fail)
      paged.keyword = result.message
      mutableGamesLiveData.value = paged to mutableGamesLiveData
        .value
        ?.second
    }
  }
}
