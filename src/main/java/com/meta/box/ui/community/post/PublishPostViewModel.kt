/*
 * Backs the post-publishing screen: it converts rich-editor blocks into ArticleContentBean lists,
 * saves and restores per-user drafts in the community key-value store, and hands finished posts to
 * PostPublisher. Forbid status and the circle's block list come from repository flows and reach
 * the view as LiveData pairs. publishPost gathers local image and video paths into an upload set.
 * A post with nothing to upload is published at once; otherwise it is stored under a job id and a
 * file upload is started with that same id.
 */
package com.meta.box.ui.community.post

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.MainThreadCallback
import app.interactor.PostPublisher
import app.kv.DataStores
import app.util2.GsonHolder
import article.ArticleActionListener
import com.meta.box.data.model.community.ArticleContentBean
import com.meta.box.data.model.community.Block
import com.meta.box.data.model.community.ForbidStatusBean
import com.meta.box.data.model.community.PublishPostBean
import com.meta.box.ui.view.richeditor.model.DraftEditData
import com.meta.box.ui.view.richeditor.model.GameBean
import com.meta.box.ui.view.richeditor.model.ImageBean
import com.meta.box.ui.view.richeditor.model.RichEditorBlock
import com.meta.box.ui.view.richeditor.model.VideoBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PublishPostViewModel(
    private val metaRepository: MetaApiService,
    private val mmkv: DataStores,
    private val accountInteractor: AccountInteractor,
    private val publishPostInteractor: PostPublisher
) : ViewModel() {

    private val _draftLiveData = MutableLiveData<DraftEditData>()
    val draftLiveData = _draftLiveData

    /**
     * First value is the index of the block matching the requested blockId, or -1 when none
     * matches or the list is null.
     */
    private val _formBlockLiveData = MutableLiveData<Pair<Int, List<Block>?>>()
    val formBlockLiveData = _formBlockLiveData
    /**
     * getForbidStatus posts true with the data and then at once false with null, so an observer
     * that attaches later receives the reset pair instead of the old result.
     */
    private val _forbidLiveData = MutableLiveData<Pair<Boolean, ForbidStatusBean?>>()
    val forbidLiveData = _forbidLiveData

    companion object {
        const val DRAFT = "draft"
        const val POST_BLOCK_TIPS = "post_block_tips"
        const val resType = "SMSOT"
    }

    /**
     * Maps blocks one-to-one, copying type, text and inline styles. A media object is attached
     * only for img, video and game blocks, and it becomes null when the attached object is of
     * another class.
     */
    private fun convertEditorContent(contentItems: List<RichEditorBlock>): List<ArticleContentBean> {
        val articleContents = mutableListOf<ArticleContentBean>()
        contentItems.forEach {
            val content = ArticleContentBean()
            content.blockType = it.getBlockType()
            content.text = it.text
            content.inlineStyleEntities = it.inlineStyleEntityList
            when (it.getBlockType()) {
                "img" -> {
                    content.img = it.blockImageSpanObtainObject as? ImageBean
                }
                "video" -> {
                    content.video = it.blockImageSpanObtainObject as? VideoBean
                }
                "game" -> {
                    content.game = it.blockImageSpanObtainObject as? GameBean
                }
            }
            articleContents.add(content)
        }
        return articleContents
    }

    /**
     * Blocks overlapping getForbidStatus calls; it is reset only inside collect, when a value
     * arrives.
     */
    var isReq = false

    fun getForbidStatus() = viewModelScope.launch {
        // Skip while a previous request is still in flight
        if (isReq) {
            return@launch
        }
        isReq = true
        metaRepository.getForbidStatus().collect {
            _forbidLiveData.value = Pair(true, it.data)
            isReq = false
            _forbidLiveData.value = Pair(false, null)
        }
    }

    fun getForumBlockList(gameId: String, blockId: String) = viewModelScope.launch {
        metaRepository.getCommunityBlocks(gameId, true).collect {
            val findBlock =
                it.data?.find { block -> block.blockId.toString() == blockId }
            if (findBlock != null) {
                val indexOf = it.data?.indexOf(findBlock)
                // Marks the matched block as checked in the same list that is then published, so
                // the view receives it preselected.
                indexOf?.let { index -> it.data?.get(index)?.isCheck = true }
                _formBlockLiveData.value = Pair(indexOf ?: -1, it.data)
            } else {
                _formBlockLiveData.value = Pair(-1, it.data)
            }
        }
    }

    // Drafts are stored per circle as a map from user uuid to the serialized draft
    fun saveDraft(
        gameCircleId: String?,
        circleName: String?,
        articleConfigList: List<RichEditorBlock>?,
        isClear: Boolean = false
    ) {
        // Without a logged-in user that has a uuid, nothing is saved.
        val userInfo = accountInteractor.userInfo.value ?: return
        val uuid = userInfo.uuid ?: return
        // The key is "draft" plus the circle id, e.g. circle "42" gives "draft42"; a null id gives
        // "draftnull".
        val draftInfo = mmkv.communityKv()
            .getString("$DRAFT$gameCircleId")
        val draft = GsonHolder.gsonSafeParseCollection<HashMap<String, String?>>(draftInfo)
        val map = draft ?: hashMapOf()
        val contentObj = DraftEditData()
        contentObj.title = circleName
        contentObj.draftEditData =
            articleConfigList?.let { it1 ->
                convertEditorContent(
                    it1
                )
            }
        map[uuid] = GsonHolder.gson.toJson(contentObj)
        // Clearing still builds the draft and then overwrites only this user's entry with null, so
        // other users' drafts in the same map are kept.
        if (isClear) {
            map[uuid] = null
        }
        mmkv.communityKv()
            .putString("$DRAFT$gameCircleId", GsonHolder.gson.toJson(map))
    }

    fun handleRestoreDraft(args: PublishPostFragmentArgs?) = viewModelScope.launch {
        // A blank resId means a new post, so the saved draft of the current user is restored.
        // Otherwise an existing article is edited, and its content arrives as JSON in the
        // arguments.
        if (args?.resId.isNullOrBlank()) {
            val draftInfo =
                mmkv.communityKv().getString("$DRAFT${args?.gameCircleId}")
            val draft = GsonHolder.gsonSafeParseCollection<HashMap<String, String?>>(draftInfo)
            val map = draft ?: hashMapOf()
            val draftContent =
                GsonHolder.gsonSafeParseCollection<DraftEditData>(map[accountInteractor.userInfo.value?.uuid])
            _draftLiveData.postValue(draftContent)
        } else {
            val temp = DraftEditData()
            temp.draftEditData =
                GsonHolder.gsonSafeParseCollection<List<ArticleContentBean>>(args?.articleContent)
            temp.title = args?.articleTitle
            _draftLiveData.postValue(temp)
        }
    }

    fun publishPost(
        circleId: String?,
        gameId: Long?,
        articleId: String?,
        articleCoverImage: String?,
        articleMark: String?,
        title: String,
        data: List<RichEditorBlock>
    ) = GlobalScope.launch {
        val articleContents = convertEditorContent(data)
        timber.log.Timber.Forest.d("上传数据%S ", articleContents)
        // Being a set, it lists a local path only once, even when several blocks use it.
        val uploadList = hashSetOf<String>()
        val coverMap = hashMapOf<String, ArrayList<VideoBean>>()
        articleContents.forEach { item ->
            if (item.blockType == "img" && (item.img?.url?.startsWith("http") == false)) {
                item.img?.url?.let { uploadList.add(it) }
            } else if (item.blockType == "video" && item.video != null && item.video?.url?.startsWith("http") != true) {
                uploadList.add(item.video?.url ?: "")
                // Videos are grouped by path, so blocks sharing one local file end up in a single
                // coverMap list.
                val list = coverMap[item.video?.url] ?: arrayListOf()
                list.add(item.video!!)
                coverMap[item.video?.url ?: ""] = list
            }
        }
        val publishPostBean = PublishPostBean(
            circleId,
            articleId,
            articleCoverImage,
            articleMark,
            title,
            resType,
            GsonHolder.gson.toJson(articleContents),
            uploadList.toList(),
            coverMap,
            gameId
        )
        if (publishPostBean.uploadList.isNullOrEmpty()) {
            // The prefix tells text jobs from media jobs, and the current millisecond time makes
            // each id distinct in pendingPosts.
            val jobId = "community_publish_text" + System.currentTimeMillis()
            publishPostInteractor.pendingPosts[jobId] = publishPostBean
            // The main-thread callback for this job is registered before publish starts, so it is
            // in place when results arrive.
            publishPostInteractor.callback.post(MainThreadCallback(jobId) as (ArticleActionListener) -> Unit)
            publishPostInteractor.publish(jobId, publishPostBean)
        } else {
            val jobId = "community_publish_image" + System.currentTimeMillis()
            // The bean is stored under the job id before the upload starts, so the job id can be
            // used later to find it.
            publishPostInteractor.pendingPosts[jobId] = publishPostBean
            publishPostInteractor.uploadFileInteractor.uploadFilesAsync(
                publishPostInteractor.app,
                jobId,
                publishPostBean.uploadList,
                "metaapp-community",
                publishPostBean.coverMap
            )
        }
    }
}
