package com.meta.box.ui.community.article

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ArticleDetailViewModel.queryCommentById(commentId: String, resourceId: String) {
    val params = hashMapOf<String, String>().apply {
        put("commentId", commentId)
        put("moduleType", "BBS")
        put("resourceId", resourceId)
    }
    viewModelScope.launch {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        metaRepository.getPlayerComment(params).collect(AddCommentCollector(this@queryCommentById))
    }
}
