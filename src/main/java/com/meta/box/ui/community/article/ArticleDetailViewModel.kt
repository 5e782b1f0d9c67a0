/*
 * Holds the state of an article detail screen: it decodes article JSON into a detail bean and a
 * list of typed content blocks, keeps a locally merged comment list with a set of starred comment
 * ids, and applies like and follow changes to the cached detail. Screens observe LiveData pairs,
 * each a private or internal mutable holder exposed under a public name. Network work runs in
 * viewModelScope, either as flows collected by collector objects or as action blocks built with
 * this instance, which write results back through the internal members and helpers such as failed
 * and updateCommentList. Comment paging depends on order: loadMoreComment pages from the last id
 * in the list that updateCommentList built.
 */
package com.meta.box.ui.community.article

import app.analytics.Pandora
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.google.gson.reflect.TypeToken
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.ArticleCommentData
import com.meta.box.data.model.community.ArticleContentBean
import com.meta.box.data.model.community.ArticleContentLayoutBean
import com.meta.box.data.model.community.ArticleDetailBean
import com.meta.box.data.model.community.ContentGameModel
import com.meta.box.data.model.community.ContentImgModel
import com.meta.box.data.model.community.ContentLinkModel
import com.meta.box.data.model.community.ContentNormalModel
import com.meta.box.data.model.community.ContentTextModel
import com.meta.box.data.model.community.ContentVideoModel
import com.meta.box.data.model.community.PlayerComment
import com.meta.box.data.model.community.Reply
import app.analytics2.EventNames
import app.interactor.AccountInteractor
import kotlinx.coroutines.launch
import app.data2.PageParams
import app.util2.GsonHolder

/**
 * Many members are internal rather than private, so code in the same module, including the action
 * and collector objects that receive this instance, can reach them.
 */
class ArticleDetailViewModel(
    internal val metaRepository: MetaApiService,
    val accountInteractor: AccountInteractor
): ViewModel() {

    /** 帖子内容-段落化 */
    private val _articleContentLiveData = MutableLiveData<List<ArticleContentLayoutBean>>()
    /**
     * The public property is the same MutableLiveData instance, typed as mutable, so observers can
     * also set it.
     */
    val articleContentLiveData: MutableLiveData<List<ArticleContentLayoutBean>> = _articleContentLiveData

    /**
     * 根据帖子id请求列表接口返回帖子相关的数据，包括帖子的内容
     */
    internal val _articleDetailLiveData = MutableLiveData<ArticleDetailBean>()
    val articleDetailLiveData = _articleDetailLiveData
    /**
     * 帖子评论
     */
    internal val _articleCommentListLiveData = MutableLiveData<Pair<PageParams, MutableList<PlayerComment>>>()
    /**
     * The list in the pair is one instance that updateCommentList keeps appending to and re-posts,
     * so holders of an earlier value see later additions too.
     */
    val articleCommentLiveData = _articleCommentListLiveData
    /**
     * 评论被点赞
     */
    internal val _articleCommentStarListLiveData = MutableLiveData<HashSet<String>>()
    /**
     * The HashSet is merged in place by updateCommentList and posted again as the same instance.
     */
    val articleCommentStarListLiveData = _articleCommentStarListLiveData
    /**
     * 失败的逻辑code,跟着协议走
     */
    private val _failedCommentLiveData = MutableLiveData<Pair<Int?, String?>>()
    val failedCommentLiveData = _failedCommentLiveData
    /**
     * 是否添加了新Reply,int帮助定位更新
     */
    internal val _addMoreReply = MutableLiveData<Int>()
    val addMoreReply = _addMoreReply
    /**
     * 是否关注
     */
    internal val _followLiveData = MutableLiveData<Boolean>()
    val followLiveData = _followLiveData
    /**
     * 是否点赞
     */
    private val _likeLiveData = MutableLiveData<Boolean>()
    val likeLiveData = _likeLiveData
    /**
     * 是否删除帖子
     */
    internal val _deletePost = MutableLiveData<Boolean>()
    val deletePost = _deletePost

    /**
     * The forbid code reports the result's data as its text, while the suspected code and every
     * other code report its message.
     */
    internal fun failed(it: DataResult<String>) {
        when (it.code) {
            suspectedCode -> {
                _failedCommentLiveData.value = Pair(it.code, it.message)
            }

            forbidCode -> {
                _failedCommentLiveData.value = Pair(it.code, it.data)
            }

            else -> {
                _failedCommentLiveData.value = Pair(it.code, it.message)
            }
        }
        // setValue notifies active observers synchronously, so resetting to (null, null) right
        // after means an observer that attaches later does not replay the last error.
        _failedCommentLiveData.value = Pair(null, null)
    }

    internal fun getReplayBean(
        replyId: String,
        fromUuid: String,
        fromUserName: String?,
        fromHead: String?,
        replyContent: String,
        repliedName: String? = null,
        repliedId: String? = null,
        repliedUuid: String? = null
    ): Reply {
        // replyTime is taken from the local clock at build time, not from the server.
        return Reply(
            replyId = replyId,
            uuid = fromUuid,
            username = fromUserName,
            avatar = fromHead,
            content = replyContent,
            replyTime = System.currentTimeMillis(),
            repliedId = repliedId,
            repliedName = repliedName,
            repliedUuid = repliedUuid
        )
    }

    /**
     * If the JSON fails to parse, the error is logged and the content LiveData is set to null
     * rather than left unchanged.
     */
    internal fun parseArticleContentBean(content: String) {
        val data: List<ArticleContentBean>? = try {
            GsonHolder.GSON.fromJson(content, object : TypeToken<List<ArticleContentBean>>() {}.type)
        } catch (e: Exception) {
            timber.log.Timber.Forest.e(e)
            null
        }

        val newData: List<ArticleContentLayoutBean>? = data?.map {
            // Each block maps to a model by blockType: for example "img" gives ContentImgModel,
            // while any unlisted value, including null, falls back to ContentNormalModel. The
            // output keeps the input order and length.
            when (it.blockType) {
                "block_normal_text" -> {
                    ContentTextModel(it)
                }
                "img" -> {
                    ContentImgModel(it)
                }
                "game" -> {
                    ContentGameModel(it)
                }

                "link" -> {
                    ContentLinkModel(it)
                }
                "video" -> {
                    ContentVideoModel(it)
                }
                else -> {
                    ContentNormalModel(it)
                }
            }
        }
        _articleContentLiveData.value = newData
    }

    internal fun queryCommentById(gameCircleId: String, replyId: String) =
        viewModelScope.launch(block = QueryCommentByIdAction(replyId, gameCircleId, this@ArticleDetailViewModel))

    fun refreshComment(resourceId: String, extend: String? = null, replyId: String? = null) =
        viewModelScope.launch(block = RefreshCommentAction(extend, resourceId, replyId, this@ArticleDetailViewModel))

    /**
     * The star set, the comment list and the paging state are all updated here. The list grows by
     * appending only comments whose ids are not already held.
     */
    internal fun updateCommentList(pageParams: DataResult<ArticleCommentData>) {
        // 本地更新列表
        val starList = if (_articleCommentStarListLiveData.value != null) {
            _articleCommentStarListLiveData.value!!
        } else {
            hashSetOf()
        }
        // let runs even when starCommentSet is null, in which case an empty set is added and the
        // existing stars are kept.
        pageParams.data?.starCommentSet.let {
            starList.addAll(it?: hashSetOf())
        }
        _articleCommentStarListLiveData.value = starList

        val currentList = _articleCommentListLiveData.value?.second ?: mutableListOf()
        val newList = pageParams.data?.playerComments

        /**
         * 本地维护一个list
         * 新返回的评论中去掉本地已有的，再加入本地list
         */
        val commentMsg = pageParams.data?.playerComments?.size?:0
        // The page state is built from the response message and the number of comments in this
        // response, before duplicates are removed.
        val pageParameters = PageParams(pageParams.message, commentMsg)
        if (pageParams.isSuccess) {
            // Dedup example: local ids [a, b] and response ids [b, c] leave newAdd as [c], so only
            // comment c is appended. removeAll drops every occurrence of a local id.
            val localList = currentList.map{it.commentId }
            val newAdd = newList?.map { it.commentId } as? ArrayList<String>
            newAdd?.removeAll(localList)
            val newAddList = arrayListOf<PlayerComment>()
            newList?.forEach { it1 ->
                if (newAdd?.contains(it1.commentId) == true) {
                    newAddList.add(it1)
                }
            }
            currentList.addAll(newAddList)
            /**
             * 更改评论总数目
             */
            val totalCount = pageParams.data?.commentTotal?: 0L
            // Example: commentTotal 45 with 40 comments held gives LoadMore, and 40 of 40 gives
            // End. A successful result whose data is null also gives End, because its total counts
            // as 0.
            if (pageParams.data != null && totalCount == 0L) {
                pageParameters.setLoadType(LoadType.End)
            } else if (totalCount > currentList.size) {
                pageParameters.setLoadType(LoadType.LoadMore)
            } else {
                pageParameters.setLoadType(LoadType.End)
            }
            // commentCount is changed on the cached bean without posting articleDetailLiveData
            // again, so observers learn the new total only when they read it.
            _articleDetailLiveData.value?.apply {
                commentCount = totalCount
            }
        } else {
            pageParameters.setLoadType(LoadType.Fail)
        }
        _articleCommentListLiveData.value = Pair(pageParameters, currentList)
    }

    /**
     * The follow flag is true only when isFollow is exactly 1. A null or unparsable bean posts
     * null detail and false.
     */
    fun getArticleDetailByContent(content: String?) {
        timber.log.Timber.Forest.d("帖子内容1   %s", content)
        val detailBean: ArticleDetailBean? = try {
            GsonHolder.GSON.fromJson(content, ArticleDetailBean::class.java)
        } catch (e: Exception) {
            timber.log.Timber.Forest.e(e)
            null
        }
        timber.log.Timber.Forest.d("帖子内容2 %s", detailBean?.content)
        _articleDetailLiveData.value = detailBean
        _followLiveData.value = _articleDetailLiveData.value?.isFollow == 1
        // The content field holds a nested JSON string that is parsed into blocks only when
        // present, so a bean without content leaves the previous block list in place.
        detailBean?.content?.let {
            parseArticleContentBean(it)
        }
    }

    /**
     * The flow is collected only to run the request. Its results are discarded.
     */
    fun addClickCount(resId: String) = viewModelScope.launch {
        metaRepository.followUser(resId).collect {

        }
    }

    fun getArticleDetailById(resId: String) = viewModelScope.launch {
        metaRepository.getArticleDetails(resId).collect(ArticleDetailCollector(this@ArticleDetailViewModel))
    }

    /**
     * Paging is cursor based: lastCommentId is null when no comments are held, and otherwise it is
     * the id of the last comment appended. Each request asks for commentNum comments with up to 3
     * replies each.
     */
    fun loadMoreComment(resourceId: String) = viewModelScope.launch {
        val currentList = _articleCommentListLiveData.value
        val lastCommentId = currentList?.second?.lastOrNull()?.commentId
        val param = HashMap<String, String?>()
        param["lastCommentId"] = lastCommentId
        param["commentNum"] = commentNum.toString()
        param["moduleType"] = moduleType
        param["replyNum"] = "3"
        param["resourceId"] = resourceId
        param["condition"] = "ALL"
        metaRepository.getArticleComments(param).collect(UpdateCommentListCollector(this@ArticleDetailViewModel))
    }

    fun getMoreArticleReplay(commentId: String, replayId: String, resourceId: String, pageIndex: Int) =
        viewModelScope.launch(
            block = MoreArticleReplayCoroutine(commentId, resourceId, replayId, this@ArticleDetailViewModel, pageIndex)
        )

    /**
     * 对评论回复
     */
    fun commentReplay(extend: String?, type: String?, toId: String?, repliedId: String,
                      toNickname: String?, toIcon: String?, position: Int, gameCircleId: Long?) = viewModelScope.launch(
        block = CommentReplayAction(
            type,
            toId,
            extend,
            repliedId,
            toNickname,
            toIcon,
            gameCircleId,
            this@ArticleDetailViewModel,
            position
        )
    )

    /**
     * 对评论下面进行评论
     */
    fun commentComment(extend: String?, type: String?, toId: String?, position: Int, gameCircleId: Long?) = viewModelScope.launch(
        block = CommentCommentAction(
            type,
            toId,
            extend,
            gameCircleId,
            this@ArticleDetailViewModel,
            position)
    )

    /**
     * 评论帖子
     */
    fun commentArticle(type: String?, extend: String?, gameCircleId: Long?) = viewModelScope.launch(
        block = CommentArticleAction(
            extend,
            type,
            gameCircleId,
            this@ArticleDetailViewModel)
    )

    /**
     * Which branch runs depends on the cached isFollow value, so the detail must have loaded
     * first. Without it, the else branch runs with an empty uid. Both branches send the same
     * analytics event, with type "2" in the first branch and "1" in the second.
     */
    fun updateFollow() = viewModelScope.launch {
        if (_articleDetailLiveData.value?.isFollow == 1) {
            //取消关注
            val params = mapOf("gamecirclename" to (articleDetailLiveData.value?.gameCircleName?:""), "type" to "2")
            Pandora.instance.newEvent(EventNames.eventOnClickPostDetailFollow).putParams(params).send()
            metaRepository.verifySmsCode(_articleDetailLiveData.value?.uid?:"")
                .collect(UnfollowResultCollector(this@ArticleDetailViewModel))
        } else {
            //添加关注
            val data = mapOf("gamecirclename" to (articleDetailLiveData.value?.gameCircleName?:""), "type" to "1")
            Pandora.instance
                .newEvent(EventNames.eventOnClickPostDetailFollow)
                .putParams(data)
                .send()
            metaRepository.removeFromBlacklist(_articleDetailLiveData.value?.uid?:"").collect(FollowResultCollector(this@ArticleDetailViewModel))
        }
    }

    /**
     * The counters are updated optimistically before the request, and the request's result is
     * ignored, so nothing is rolled back on failure.
     */
    fun gameCircleLike(resId: String, likeState: Int) {
        val params = HashMap<String, String>()
        params["resType"] = resType
        params["isLike"] = likeState.toString()
        params["resId"] = resId

        // A null originLikeState, when no detail is loaded, matches no branch below, so the counts
        // stay unchanged, and the apply block then does nothing.
        val originLikeState = _articleDetailLiveData.value?.isLike
        var likeTotal = articleDetailLiveData.value?.likeCount ?: 0L
        var dizzyTotal = articleDetailLiveData.value?.dizzyCount ?: 0L
        var dislikeTotal = _articleDetailLiveData.value?.hateCount ?: 0L

        val data = hashMapOf(
            "resId" to (articleDetailLiveData.value?.resId ?: ""),
            "gamecirclename" to (articleDetailLiveData.value?.gameCircleName ?: ""),
            "type" to 1
        )
        // Analytics go out only for like, dislike and dizzy. TYPE_NORMAL or any other value sends
        // no event.
        val event = when (likeState) {
            TYPE_LIKE -> EventNames.eventClickCommunityMainLike
            TYPE_DISGUSTING -> EventNames.eventClickCommunityMainNolike
            TYPE_DIZZY -> EventNames.eventClickCommunityMainDizzy
            else -> null
        }
        event?.let {
            Pandora.instance.newEvent(it).putParams(data).send()
        }

        // Example: moving from TYPE_LIKE to TYPE_DISGUSTING decrements likeCount and increments
        // hateCount. Choosing the state already held only decrements that state's count. Starting
        // from TYPE_NORMAL, only the chosen count rises.
        when (originLikeState) {
            TYPE_NORMAL -> {
                when(likeState) {
                    TYPE_DISGUSTING -> dislikeTotal++
                    TYPE_LIKE -> likeTotal++
                    TYPE_DIZZY -> dizzyTotal++
                }
            }
            TYPE_LIKE -> {
                --likeTotal
                when(likeState) {
                    TYPE_DISGUSTING -> ++dislikeTotal
                    TYPE_DIZZY -> ++dizzyTotal
                }
            }
            TYPE_DISGUSTING -> {
                --dislikeTotal
                when(likeState) {
                    TYPE_LIKE -> ++likeTotal
                    TYPE_DIZZY -> ++dizzyTotal
                }
            }
            TYPE_DIZZY -> {
                --dizzyTotal
                when(likeState) {
                    TYPE_DISGUSTING -> ++dislikeTotal
                    TYPE_LIKE -> ++likeTotal
                }
            }
        }

        _articleDetailLiveData.value?.apply {
            isLike = likeState
            likeCount = likeTotal
            dizzyCount = dizzyTotal
            hateCount = dislikeTotal
        }

        // The value posted is always true, so it signals that an update happened rather than the
        // current like state. Readers take the state from the detail bean.
        _likeLiveData.value = true
        viewModelScope.launch {
            metaRepository.updateProfileSettings(params).collect {
            }
        }
    }

    /**
     * 帖子评论被点赞
     */
    fun gameCircleCommentStar(resourceId: String, commentId: String, isThumbStar: Boolean) = viewModelScope.launch(
        block = GameCircleCommentStarCoroutine(commentId, resourceId, isThumbStar, this@ArticleDetailViewModel)
    )

    /**
     * pageIndex is accepted but not passed to the action.
     */
    fun delComment(resourceId: String, commentId: String, pageIndex: Int) =
        viewModelScope.launch(block = DelCommentAction(commentId, resourceId, this@ArticleDetailViewModel))

    fun delReply(resourceId: String, replyId: String, commentId: String) =
        viewModelScope.launch(block = DelReplyCoroutine(replyId, resourceId, this@ArticleDetailViewModel, commentId))

    fun delPost(resourceId: String) = viewModelScope.launch {
        metaRepository.checkPhoneBound(resourceId).collect(DeletePostResultCollector(this@ArticleDetailViewModel))
    }

    /**
     * Reaction states are stored in the detail bean's isLike and sent as isLike. The two codes
     * select how failed builds its error pair.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_LIKE = 1
        const val TYPE_DISGUSTING = -1
        const val TYPE_DIZZY = 2

        const val suspectedCode = 501
        const val forbidCode = 504

        private val resType = "FORUM"
        const val moduleType = "BBS"
        const val addComment = "addComment"
        const val addReplay = "addReplay"
        const val removeComment = "removeComment"
        const val removeReplay = "removeReplay"
        const val updateCommentLikeStatus = "updateCommentLikeStatus"
        /**
         * commentNum is a mutable companion value, so a change affects the page size of every
         * instance.
         */
        var commentNum = 20
    }
}
