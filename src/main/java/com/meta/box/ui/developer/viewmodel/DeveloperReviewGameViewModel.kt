/*
 * Turns search keys into review-game lookups on MetaApiService and exposes the results as a flow
 * for the screen to collect. searchKey feeds the key StateFlow, which drives searchResultFlow.
 */
package com.meta.box.ui.developer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.ReviewGameInfo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class DeveloperReviewGameViewModel(repository: MetaApiService) : ViewModel() {

    private val _searchKeyFlow = MutableStateFlow("")

    /**
     * Searches run 200 ms after the last key change. Empty keys never search. A new key cancels
     * the running search. An error ends that search without emitting.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val searchResultFlow: Flow<DataResult<ReviewGameInfo>> = _searchKeyFlow.debounce(200L)
        .filter { it.isNotEmpty() }
        .flatMapLatest {
            repository.observeReviewGame(it).catch {  }
        }
        .catch {  }

    fun searchKey(result: String) {
        viewModelScope.launch {
            // A StateFlow drops a value equal to its current one, so setting the empty key first
            // lets a repeat of the same key search again. The filter drops the empty key, and
            // debounce discards it because the real key follows 50 ms later.
            _searchKeyFlow.value = ""
            delay(50L)
            _searchKeyFlow.value = result.trim()
        }
    }
}
