package com.meta.box.ui.community.article

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ArticleDetailViewModel.refreshComment(commentId: String?, resourceId: String, replyId: String?) {
    // Values may be null: a null commentId or replyId still goes into the map as a key with a null
    // value.
    val params = hashMapOf<String, String?>().apply {
        put("commentId", commentId)
        put("commentNum", ArticleDetailViewModel.commentNum.toString())
        put("moduleType", "BBS")
        put("replyNum", "3")
        put("resourceId", resourceId)
        put("replyId", replyId)
        put("condition", "ALL")
    }
    viewModelScope.launch {
        metaRepository.getArticleComments(params).collect(RefreshCommentCollector(this@refreshComment))
    }
}
