package com.meta.box.data.repository

import api.MetaApiService
import api2.MetaApi
import com.meta.box.data.model.DataRelayApiResult
import com.meta.box.data.model.game.share.RelayData
import com.meta.box.data.model.LockConfig
import com.meta.box.data.model.lockarea.LockAreaRequestBody
import com.meta.box.data.model.lockarea.LockData
import com.meta.biz.mgs.data.model.MgsUserInfo
import com.meta.box.data.model.mw.DownloadInfoResponse
import com.meta.box.data.model.mw.PartInfoResponse
import com.meta.box.data.model.community.SearchGameResult
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import com.meta.box.data.model.H5PageConfigItem
import com.meta.box.data.model.H5PageConfigRequestBody
import com.meta.box.function.lock.LockParamsRequest
import app.data.local.MetaAppDao
import app.data.local.MetaImUserDao
import app.data.local.MyGameDao
import app.data.local.SimpleDiskLruCache
import app.data2.DataSource2
import app.repository.async.EditorRepository
import app.repository.async.PlazaImageUrlCollector
import app.interactor.DeviceInfo2
import android.os.Build
import app.util2.StorageSpaceUtil
import app.util2.NetworkMonitor
import com.meta.box.data.model.home.SurveyItem
import com.meta.box.data.model.parental.ParentModelParams
import com.meta.box.data.model.parental.ParentalModelQueryEntity
import com.meta.box.data.model.parental.GameCategoryInfo
import com.meta.box.data.model.parental.GameManagerSearchHistoryListInfo
import app.kv.DataStores
import app.util2.GsonHolder
import app.userdb.MetaUserDao
import com.meta.box.data.local.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.flow
import com.meta.box.data.model.ttai.TTaiConfig
import com.meta.box.data.model.controller.ControllerConfigResult
import com.meta.box.data.model.controller.ControllerQueryParams
import com.meta.box.data.model.LoginType
import com.meta.box.data.model.LoginInfo
import app.data2.FailedState
import app.data2.StartState
import app.data2.SuccessLoginState
import app.repository.async.AccountPasswordFindPhoneCodeFlow
import app.repository.async.AccountPasswordSetSuspend
import app.repository.async.ApplyLogoffFlow
import app.repository.async.BindPhoneInfoCoroutine
import app.repository.async.CancelLogoffFlow
import app.repository.async.EditProfileCoroutine
import app.repository.async.LoginByPasswordFlow
import app.repository.async.LoginByPhoneFlow
import app.repository.async.LoginPhoneCodeFlow
import app.repository.async.LogoffSmsCodeFlow
import app.repository.async.LogoffSmsVerifier
import app.repository.async.PasswordChangeCoroutine
import app.repository.async.PhoneChangeCollector
import app.repository.async.UserBanService
import app.repository.async.UserLogoutFlow
import app.repository.async.WxBindInfoLambda
import app.repository.async.WxLoginFlow
import app.repository.async.qqBindInfo
import kotlinx.coroutines.flow.map
import app.data2.LoginState
import app.download2.OnlineDynamicLibraryVersionInfo
import app.kv.SearchHistoryStore
import com.google.gson.JsonArray
import com.ly123.tes.mgs.quavonia.message.MetaConversation
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.PagingResult
import com.meta.biz.mgs.data.model.MgsPlayerInfo
import com.meta.box.ad.relive.model.GameBlackList
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.PagingApiResult
import com.meta.box.data.base.ApiResult
import com.meta.box.data.model.community.request.EvaluateRequest
import com.meta.box.data.model.community.request.CircleFeedRequest
import com.meta.box.data.model.community.CircleArticleFeedInfo
import com.meta.box.data.model.video.VideoItem
import com.meta.box.data.model.youths.YouthsResult
import com.meta.box.data.model.AdAnalyticQueryBody
import com.meta.box.data.model.DeviceInfo
import com.meta.box.data.model.FeedbackGroupInfo
import com.meta.box.data.model.LastOrderInfo
import com.meta.box.data.model.MetaNumberBindPhoneResult
import com.meta.box.data.model.MetaSimpleUserEntity
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.DeleteMyGameInfo
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.MyGameInfoEntityKt
import com.meta.box.data.model.UpdateMyGameInfoLoadPercent
import app.data.local.exists
import com.meta.box.data.model.MyGameListApiResult
import com.meta.box.data.model.QrResult
import com.meta.box.data.model.ReviewGameInfo
import com.meta.box.data.model.SpaceManagementBody
import com.meta.box.data.model.SpaceManagementResult
import com.meta.box.data.model.UpdateInfo
import com.meta.box.data.model.UploadTokenResult
import com.meta.box.data.model.VisitorInfoApiResult
import com.meta.box.data.model.archived.ArchiveBrowseRequest
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.data.model.archived.ArchivedNotice
import com.meta.box.data.model.archived.LikeRequestInfo
import com.meta.box.data.model.archived.PublishInfo
import com.meta.box.data.model.choice.ChoiceCardListApiResult
import com.meta.box.data.model.choice.ChoiceGameListApiResult
import com.meta.box.data.model.community.ArticleCommentData
import com.meta.box.data.model.community.CityJsonBean
import com.meta.box.data.model.community.ArticleDetailBean
import com.meta.box.data.model.community.Block
import com.meta.box.data.model.community.CircleHomepageInfo
import com.meta.box.data.model.community.CircleNoticeWrapper
import com.meta.box.data.model.community.ForbidStatusBean
import com.meta.box.data.model.community.GameCircleMainResult
import com.meta.box.data.model.community.HomepageArticleFeedResult
import com.meta.box.data.model.community.HomepageCommentFeedResult
import com.meta.box.data.model.community.MultiGameListData
import com.meta.box.data.model.community.PlayerComment
import com.meta.box.data.model.community.PublishPostBean
import com.meta.box.data.model.community.Reply
import com.meta.box.data.model.community.UserFansResult
import com.meta.box.data.model.community.UserProfileInfo
import com.meta.box.data.model.conversation.CheckMessage
import com.meta.box.data.model.editor.EditorTemplate
import com.meta.box.data.model.editor.TSTypeInfo
import com.meta.box.data.model.feedback.FeedbackRequest
import com.meta.box.data.model.game.ComplianceGameInfo
import com.meta.box.data.model.game.GameRoomList
import com.meta.box.data.model.game.UpdateMetaAppInfoCdnUrl
import com.meta.box.data.model.community.OperationList
import com.meta.box.data.model.game.GamePrivateInfo
import com.meta.box.data.model.editor.UgcGameInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.editor.UgcGameConfig
import com.meta.box.data.model.game.RatingResult
import com.meta.box.data.model.game.SuperGameInfo
import com.meta.box.data.model.game.TsGameExpand
import com.meta.box.data.model.game.share.ShareCircleInfo
import com.meta.box.data.model.game.share.GameDetailShareInfo
import com.meta.box.data.model.game.GameInOutResult
import com.meta.box.data.model.game.share.ShareCircleSearchList
import com.meta.box.data.model.gameassistant.RecommendGameInfoResult
import com.meta.box.data.model.im.FriendSearchInfo
import com.meta.box.data.model.im.ImInfo
import com.meta.box.data.model.im.ImUpdate
import com.ly123.tes.mgs.quavonia.QuavoNia
import app.repository.async.ClearUnReadCallback
import app.repository.async.DeleteMessageCallback
import app.repository.async.RemoveConversationCallback
import app.repository.async.SetTopCallback
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo
import com.meta.box.data.model.inviteuser.InviteUserSuccessPopUpInfo
import com.meta.box.data.model.pay.CouponList
import com.meta.box.data.model.pay.PayResultEntity
import com.meta.box.data.model.pay.PaymentDiscountInfo
import com.meta.box.data.model.pay.PaymentDiscountResult
import com.meta.box.data.model.pay.TakeOrderInfo
import com.meta.box.data.model.pay.TakeOrderResult
import app.repository.async.IntermodalOrderCreator
import app.repository.async.LeCoinFlow
import app.repository.async.PayGameInfoCache
import app.repository.async.QuameTiaOrderFetch
import app.repository.async.CancelOrderFlow
import app.repository.async.CouponListContinuation
import app.repository.async.DeleteEditorPublishedFlow
import app.repository.async.GameInOutContinuation
import app.repository.async.FriendRepository
import app.repository.async.GameRepository
import app.repository.async.HistoryMyGamesFetch
import app.repository.async.FansListFlow
import app.repository.async.FollowListCollector
import app.repository.async.GameSuperInfoFlow
import app.repository.async.YouthsHomeFlow
import app.repository.async.GuestLoginCollector
import app.repository.async.ImRepository
import app.repository.async.RecommendFetcher
import app.repository.async.SearchRepository
import app.repository.async.searchRecommendFlow
import app.repository.async.FeedVideoFetch
import repository.FeedVideoRepository
import app.repository.async.SearchFriendsCoroutine
import app.repository.async.MyGameInfoUpdater
import app.repository.async.UpdateGameCdnUrlJob
import app.repository.async.PrivilegeOrderCreator
import app.repository.async.UserPrivilegeRepository
import com.meta.box.data.model.privilege.UserAllPrivilegeInfo
import com.meta.box.data.model.privilege.UserBalance
import com.meta.box.data.model.privilege.UserDressUpInfo
import com.meta.box.data.model.privilege.UserPrivilegeConfig
import com.meta.box.data.model.privilege.UserPrivilegeInfo
import com.meta.box.data.model.rank.RankGameListApiResult
import com.meta.box.data.model.rank.RankInfo
import com.meta.box.data.model.realname.BitterSweetListConfig
import com.meta.box.data.model.realname.IdentifyParentHelp
import com.meta.box.data.model.realname.RealNameAutoInfo
import com.meta.box.data.model.realname.RealNameCardNoName
import com.meta.box.data.model.realname.RealNameCheckEncryptBody
import com.meta.box.data.model.realname.RealNameCheckResult
import com.meta.box.data.model.realname.RealNameConfig
import com.meta.box.data.model.realname.RealNameSkinVip
import com.meta.box.data.model.realname.RealNameSurplusGameTime
import com.meta.box.data.model.realname.RealNameUserBlockParams
import com.meta.box.data.model.realname.RealnamePackageResult
import com.meta.box.data.model.recommend.RecommendGamesApiResult
import com.meta.box.data.model.recommend.RelatedRecommendGameApiResult
import com.meta.box.data.model.search.SearchAdInfo
import com.meta.box.data.model.search.SearchTagData
import com.meta.box.data.model.search.SearchGameApiResult
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.data.model.welfare.WelfareGroupInfo
import com.meta.box.data.model.welfare.WelfareJoinInfo
import data.entity.LegacyUserInfo

/**
 * The app's MetaApiService (Koin binds it under that type, see app/di/VideoModuleInit): each
 * remote call goes to [api] and comes back as a DataResult, in a one-shot Flow where the service
 * asks for one; the DAOs, stores and cache serve the local calls.
 */
class MetaRepository(
    val api: MetaApi,
    val dataStores: DataStores,
    private val db: AppDatabase,
    private val metaUserDao: MetaUserDao,
    private val metaAppDao: MetaAppDao,
    private val myGameDao: MyGameDao,
    val diskCache: SimpleDiskLruCache,
    private val deviceInfo: DeviceInfo2,
    private val metaImUserDao: MetaImUserDao,
    private val feedVideoRepository: FeedVideoRepository
) : MetaApiService {

    private val gameRepository by lazy { GameRepository(api, metaAppDao, myGameDao, db, dataStores) }
    private val imRepository by lazy { ImRepository(api, db, metaImUserDao) }
    private val myGameWrite = Mutex()
    private val recommendRepository by lazy { org.koin.core.context.GlobalContext.get().get<RecommendRepository>() }
    private val searchRepository by lazy { org.koin.core.context.GlobalContext.get().get<SearchRepository>() }

    override suspend fun getRelatedRecommendGames(gameId: Long, packageName: String, page: Int, pageSize: Int, type: Int, extra: String): Flow<DataResult<RelatedRecommendGameApiResult>> = flow {
        emit(DataSource2.getDataResult { api.getRelatedRecommendGames(gameId, packageName, page, pageSize, type, extra) })
    }

    override suspend fun getTTaiConfig(resourceId: Int): Flow<DataResult<TTaiConfig>> = flow {
        emit(DataSource2.getDataResult { api.getTTaiConfig(resourceId) })
    }

    override suspend fun getTTaiConfigs(resourceIds: String): Flow<DataResult<List<TTaiConfig>>> = flow {
        emit(DataSource2.getDataResult { api.getTTaiConfigs(resourceIds) })
    }

    override suspend fun getControllerConfig(list: List<ControllerQueryParams>): Flow<DataResult<ControllerConfigResult>> = flow {
        emit(DataSource2.getDataResult { api.getControllerConfig(list) })
    }

    override suspend fun getBitterSweetConfig(map: Map<String, String>): Flow<DataResult<BitterSweetListConfig>> = flow {
        emit(DataSource2.getDataResult { api.getBitterSweetConfig(map) })
    }

    override suspend fun checkTeenMode(): Flow<DataResult<Boolean>> = flow {
        emit(DataSource2.getDataResult { api.getAutoRefundEntry() })
    }

    override suspend fun getForbidStatus(): Flow<DataResult<ForbidStatusBean>> = flow {
        emit(DataSource2.getDataResult { api.getForbidStatus() })
    }

    override suspend fun getRankList(): Flow<DataResult<List<RankInfo>>> = flow {
        emit(DataSource2.getDataResult { api.getRankList() })
    }

    override suspend fun getFriendInfo(userId: String): DataResult<FriendInfo> = DataSource2.getDataResult { api.getFriendInfo(userId) }

    /** Drops the IM's cached users (names, avatars), so that they are read again after the IM (re)connects. */
    override suspend fun clearUserSession() = app.usercache.UserCacheHolder.cache.clear()

    /** The whole friend list, page after page until the server marks the end; a failed page fails the whole. */
    override suspend fun getFriendList(): DataResult<List<FriendInfo>> {
        val friends = mutableListOf<FriendInfo>()
        var page = 1
        while (true) {
            val result = DataSource2.getDataResult { api.getFriendList(page, 50) }
            if (!result.isSuccess) return DataResult.error(result.message, null, result.code)
            val list = result.data?.dataList
            if (list.isNullOrEmpty()) break
            friends.addAll(list)
            if (result.data!!.end) break
            page++
        }
        return DataResult.success(friends)
    }

    override suspend fun getLockConfig(lockParamsRequest: LockParamsRequest): DataResult<LockConfig> = DataSource2.getDataResult { api.getLockConfig(lockParamsRequest) }

    override suspend fun getDalraRia(dalraRiaRequestBody: LockAreaRequestBody): Flow<DataResult<LockData>> = flow {
        emit(DataSource2.getDataResult { api.getDalraRia(dalraRiaRequestBody) })
    }

    override suspend fun getMgsUserInfo(gameId: String): Flow<DataResult<MgsUserInfo>> = flow {
        emit(DataSource2.getDataResult { api.loginMgsUser(mapOf("gameId" to gameId)) })
    }

    // the engine token: the server answers a map holding it under "mwToken"
    override suspend fun getServerTime(): Flow<DataResult<String>> = flow {
        val params = mapOf("uuid" to dataStores.getAccountCache().getUuid(), "token" to (dataStores.getAccountCache().getLoginToken() ?: ""))
        val result = DataSource2.getDataResult { api.getMetaAuth(params) }
        val mwToken = result.data?.get("mwToken")
        emit(if (result.isSuccess && !mwToken.isNullOrBlank()) DataResult.success(mwToken) else DataResult.error(result.message ?: "Invalid mw token"))
    }

    override suspend fun getPartDownloadInfo(token: String, gameId: String, openId: String): DataResult<PartInfoResponse> =
        DataSource2.getDataResult { api.uploadPart(dataStores.getGameListStore().avatarQueryUrl + "/externalnalRouter/getAvatar", token, mapOf("gameId" to gameId, "openId" to openId)) }

    override suspend fun getPartInfo(token: String, gameId: String, openId: String): DataResult<PartInfoResponse> =
        DataSource2.getDataResult { api.uploadFilePart(dataStores.getGameListStore().avatarQueryUrl + "/externalnalRouter/getDefaultAvatar", token, mapOf("gameId" to gameId, "openId" to openId)) }

    override suspend fun getDownloadInfo(list: List<Long>): DataResult<DownloadInfoResponse> = try {
        DataResult.success(api.getDownloadInfo(dataStores.getGameListStore().avatarDownloadUrl + "/content/match/dependency/content/getMatchFull?commitId=1&platform=Android", list))
    } catch (e: Exception) {
        DataResult.error(e.message)
    }

    override suspend fun getFloatingMenus(gameId: Long): Flow<List<FloatingMenuInfo>> = flow {
        emit(DataSource2.getDataResult { api.getFloatingMenus(gameId) }.data?.dataList ?: emptyList())
    }

    // The add-game page's search: the name, its page and size as the repository search takes them.
    override suspend fun searchGameResults(keyword: String, page: Int, pageSize: Int): Flow<DataResult<SearchGameResult>> =
        app.repository.async.SearchGameFlow(keyword, page, pageSize, CommunityRepository(api, diskCache)).build()

    // 协议页配置: unless a refresh is forced, the list the server last gave comes first (from the disk
    // cache); then the server's answer, kept for next time. A failed request emits nothing more.
    override fun getH5PageConfigs(forceRefresh: Boolean, body: H5PageConfigRequestBody): Flow<ArrayList<H5PageConfigItem>> = flow {
        val key = "h5_page_configs"
        if (!forceRefresh) {
            val type = object : com.google.gson.reflect.TypeToken<ArrayList<H5PageConfigItem>>() {}.type
            runCatching { diskCache.get<ArrayList<H5PageConfigItem>?>(key, type) }.getOrNull()?.let { emit(it) }
        }
        DataSource2.getDataResult { api.queryH5PageConfigs(body) }.data?.let {
            diskCache.put(key, it)
            emit(it)
        }
    }

    override suspend fun getSuperGameInfo(gameId: Long): Flow<DataResult<SuperGameInfo>> = GameSuperInfoFlow(gameRepository, gameId).asFlow()

    override suspend fun getSurveyList(): DataResult<List<SurveyItem>> = DataSource2.getDataResult { api.getSurveyList() }

    /** The played games the server keeps (the first hundred); the stored rows of those games take the server's fields. */
    @Suppress("UNCHECKED_CAST")
    override fun observeMyGames(): Flow<DataResult<List<MyGameInfoEntity>>> =
        flow<DataResult<List<MyGameInfoEntity>?>> { HistoryMyGamesFetch(gameRepository).invoke(this) } as Flow<DataResult<List<MyGameInfoEntity>>>

    override suspend fun verifyParentModel(parentModelParams: ParentModelParams): Flow<DataResult<Boolean>> = flow {
        emit(DataSource2.getDataResult { api.verifyParentalPassword(parentModelParams) })
    }

    override suspend fun setParentalModel(parentModelParams: ParentModelParams): DataResult<Boolean> =
        DataSource2.getDataResult { api.openParentalModel(parentModelParams) }

    override suspend fun updateParentalModel(parentModelParams: ParentModelParams): DataResult<Boolean> =
        DataSource2.getDataResult { api.updateParentalLimits(parentModelParams) }

    override suspend fun getParentalModel(): DataResult<ParentalModelQueryEntity> = DataSource2.getDataResult { api.queryParentalModel() }

    override suspend fun switchParentalMode(parentModelParams: ParentModelParams): DataResult<Boolean> =
        DataSource2.getDataResult { api.closeParentalModel(parentModelParams) }

    /**
     * A page of the home feed: [scene] is the refresh kind (0 start or retry, 1 pull) and [gameId]
     * the last game the feed showed.
     */
    override suspend fun getRecommendByScene(page: Int, pageSize: Int, gameId: Long, scene: Int): Flow<DataResult<RecommendGamesApiResult>> =
        // the fetcher's limit is the rows already shown (0: the first page, which falls back to the cache) and its Long the last game shown
        RecommendFetcher(recommendRepository, scene, page - 1, (page - 1) * pageSize, gameId).fetch()

    /** Games related to [categoryId] (a game id) for the floating ball; [extra] is the game's package. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getGamesByCategory(page: Int, pageSize: Int, categoryId: Long, extra: String): Flow<DataResult<RecommendGamesApiResult>> = flow {
        emit(DataSource2.getDataResult { recommendRelatedGamesContinuation(this@MetaRepository, page, pageSize, categoryId, extra) as ApiResult<RecommendGamesApiResult> })
    }

    /** The install environment the game with [id] was installed in, as kept in the local table. */
    override suspend fun fetchSignedUrl(id: Long): String = metaAppDao.getInstallEnvStatus(id)

    /** Whether screen recording is enabled for the game. */
    override suspend fun setGameFavorite(gameId: Long): Flow<DataResult<Boolean>> = flow {
        emit(DataSource2.getDataResult { api.isRecordEnabled(gameId) })
    }

    /** Rates the forum post [packageName] (its id) with [type]: like, hate, dizzy or none. */
    override suspend fun isGameAllowed(packageName: String, type: Int): Flow<DataResult<Boolean>> = flow {
        emit(DataSource2.getDataResult { api.setCommunityLike(EvaluateRequest(packageName, type, "FORUM")) })
    }

    /** One page of a circle's block feed; the values go into the feed request in the order given. */
    override suspend fun getCircleArticles(gameId: Long?, circleId: String?, page: Int, pageSize: Int, sortType: String?, type: Int, source: Int): Flow<DataResult<ArrayList<CircleArticleFeedInfo>>> = flow {
        emit(DataSource2.getDataResult { api.getCircleFeed(CircleFeedRequest(gameId, circleId, page, pageSize, sortType, type, source)) })
    }

    override suspend fun getMultiGameList(gameIds: String): Flow<DataResult<List<MultiGameListData>>> = flow {
        emit(DataSource2.getDataResult { api.getMultiGameList(gameIds) })
    }

    override suspend fun getLastOrder(): Flow<DataResult<LastOrderInfo>> = flow {
        emit(DataSource2.getDataResult { api.getLastOrder() })
    }

    /** The user's customer-service privilege kinds (1: a privileged user). */
    override suspend fun getBlockedIds(): Flow<DataResult<List<Int>>> = flow {
        emit(DataSource2.getDataResult { api.getKfPrivilegeTypes() })
    }

    /** The address of the user's own QR code (a link others scan to add them). */
    override suspend fun getUploadKey(): Flow<DataResult<String>> = flow {
        emit(DataSource2.getDataResult { api.getMyQrCode() })
    }

    override suspend fun searchShareCircles(keyword: String, page: Int, pageSize: Int): Flow<DataResult<ShareCircleSearchList>> = flow {
        emit(DataSource2.getDataResult { api.searchShareCircles(keyword, page, pageSize) })
    }

    override suspend fun getFeedbackGroup(): Flow<DataResult<FeedbackGroupInfo>> = flow {
        emit(DataSource2.getDataResult { api.getFeedbackGroup() })
    }

    override suspend fun getRankGames(rankId: String, page: Int, pageSize: Int): Flow<DataResult<RankGameListApiResult>> = flow {
        emit(DataSource2.getDataResult { api.getRankGames(rankId, page, pageSize) })
    }

    override suspend fun getGamePrivateInfo(gameId: Long): Flow<DataResult<GamePrivateInfo>> = flow {
        emit(DataSource2.getDataResult { api.getGamePrivacyAgreement(gameId) })
    }

    override suspend fun getGameCircleMain(gameId: Long?, circleId: String?): Flow<DataResult<GameCircleMainResult>> = flow {
        emit(DataSource2.getDataResult { api.getCircleDetail(gameId, circleId) })
    }

    override suspend fun getChoiceGames(cardId: String, page: Int, pageSize: Int): Flow<DataResult<ChoiceGameListApiResult>> = flow {
        emit(DataSource2.getDataResult { api.getChoiceCardGames(cardId, page, pageSize) })
    }

    override suspend fun checkAppUpdate(): Flow<DataResult<UpdateInfo>> = flow {
        emit(DataSource2.getDataResult { api.getVersionRecord() })
    }

    override suspend fun getRealnamePackage(): Flow<DataResult<RealnamePackageResult>> = flow {
        emit(DataSource2.getDataResult { api.getRealNamePackageInfo() })
    }

    override suspend fun getReliveAdConfigs(gameId: String, packageName: String): DataResult<List<ReliveAdConfigInfo>> = DataSource2.getDataResult { api.getReliveAdConfig(gameId, packageName) }

    override suspend fun getGameBlacklist(): DataResult<List<GameBlackList>> = DataSource2.getDataResult { api.getGameBlacklist() }

    override suspend fun reportLiveAdClick(url: String): DataResult<Any> = DataSource2.getDataResult { api.fetchUrl(url) }

    override suspend fun getRealNameConfig(): Flow<DataResult<RealNameConfig>> = flow {
        emit(DataSource2.getDataResult { api.getRealNameEditConfig() })
    }

    override suspend fun getArchivedNotice(type: Int, page: Int, pageSize: Int): Flow<DataResult<ArchivedNotice>> = flow {
        emit(DataSource2.getDataResult { api.getArchivedNotices(type, page, pageSize) })
    }

    override suspend fun getArticleDetails(articleId: String): Flow<DataResult<List<ArticleDetailBean>>> = flow {
        emit(DataSource2.getDataResult { api.getArticleDetail(articleId) })
    }

    override suspend fun getMgsPlayerInfo(gameId: String, uuid: String): Flow<DataResult<MgsPlayerInfo>> = flow {
        emit(DataSource2.getDataResult { api.getMgsPlayerCard(gameId, uuid) })
    }

    private val mgsRepository by lazy { app.repository.async.MgsRepository(api, dataStores, metaAppDao, myGameDao) }

    /** A message for a game's room chat, checked before it is sent (data false: refused). */
    @Suppress("UNCHECKED_CAST")
    override suspend fun checkChatRoomMessage(mgsChatRoomCheckMessage: com.meta.box.data.model.mgs.MgsChatRoomCheckMessage): Flow<DataResult<Boolean>> =
        app.repository.async.checkMgsChatRoomFlow(mgsRepository, mgsChatRoomCheckMessage) as Flow<DataResult<Boolean>>

    override suspend fun getReplies(map: Map<String, String>): Flow<DataResult<ArrayList<Reply>>> = flow {
        emit(DataSource2.getDataResult { api.getReplyMore(map) })
    }

    override fun observeLoginState(): SearchHistoryStore = dataStores.searchHistory.value as SearchHistoryStore

    // source is the super game id the app was installed for, extra the device name
    override suspend fun searchGames(keyword: String, page: Int, pageSize: Int, source: String, extra: String): Flow<DataResult<SearchGameApiResult>> = flow {
        val debug = PandoraToggle.rsDebugPelriMex
        emit(DataSource2.getDataResult {
            api.searchGames(keyword, page, pageSize, dataStores.getAccountCache().getNewUser(), source, extra, deviceInfo.todayInstallApp, debug, mapOf("debugPelriMex" to debug))
        })
    }

    override suspend fun searchGamesByKeyword(keyword: String, page: Int, pageSize: Int, source: String, extra: String): Flow<DataResult<SearchGameApiResult>> = flow {
        emit(DataSource2.getDataResult {
            api.searchGamesV2(keyword, page, pageSize, dataStores.getAccountCache().getNewUser(), source, extra, deviceInfo.todayInstallApp)
        })
    }

    /** The search page's recommend list. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getRecommendGames(): Flow<DataResult<RecommendGamesApiResult>> = searchRecommendFlow(searchRepository) as Flow<DataResult<RecommendGamesApiResult>>

    override suspend fun getCircleHomepage(circleId: String): Flow<DataResult<CircleHomepageInfo>> = flow {
        emit(DataSource2.getDataResult { api.getHomepage(circleId) })
    }

    override suspend fun getChoiceCards(page: Int, pageSize: Int): Flow<DataResult<ChoiceCardListApiResult>> = flow {
        emit(DataSource2.getDataResult { api.getChoiceCardList(page, pageSize) })
    }

    override suspend fun getRealNameAutoInfo(): DataResult<RealNameAutoInfo> = DataSource2.getDataResult { api.getRealNameAutoDetail() }

    /** Pre-check of a name and ID number (both RSA-encrypted): the answer may carry a use-count limit. */
    override suspend fun checkRealName(realName: String, cardNumber: String): DataResult<RealNameCheckResult> = DataSource2.getDataResult {
        api.checkVideoPlayLimit(RealNameCheckEncryptBody(userRepository.encryptWithPublicKey(realName) ?: "", userRepository.encryptWithPublicKey(cardNumber) ?: ""))
    }

    /** Saves the real-name form (name, ID number, package; a numeric extra is the game id), name and number RSA-encrypted. */
    override suspend fun submitAppealForm(type: String, content: String, contact: String?, images: String?): DataResult<Any> = DataSource2.getDataResult {
        api.saveRealNameAuth(RealNameCardNoName(contact ?: "", images?.toLongOrNull() ?: 0L, userRepository.encryptWithPublicKey(content) ?: "", userRepository.encryptWithPublicKey(type) ?: ""))
    }

    /** Clears the user's real-name verification; the name and ID number (RSA-encrypted) must match the saved ones. */
    override suspend fun getMessageHistory(targetId: String, lastId: String): Flow<DataResult<Any>> = flow {
        emit(DataSource2.getDataResult { api.deleteRealNameAuth(RealNameCardNoName(cardNoEncrypt = userRepository.encryptWithPublicKey(lastId) ?: "", realNameEncrypt = userRepository.encryptWithPublicKey(targetId) ?: "")) })
    }

    /** Whether a name and ID number pass the real-name check before a recharge. */
    override fun isNicknameAvailable(nickname: String, userId: String): Flow<DataResult<Boolean>> = flow {
        emit(DataSource2.getDataResult { api.checkOrderRealName(nickname, userId) })
    }

    override suspend fun reportDevice(deviceInfo: DeviceInfo): Flow<DataResult<Boolean?>> = flow {
        emit(DataSource2.getDataResult { api.uploadDeviceInfo(deviceInfo) })
    }

    override suspend fun getComplianceInfo(gameId: Long, packageName: String): DataResult<ComplianceGameInfo> = DataSource2.getDataResult { api.getComplianceGameInfo(gameId, packageName) }

    override suspend fun getHomepageArticles(uuid: String, page: Int, pageSize: Int): Flow<DataResult<HomepageArticleFeedResult>> = flow {
        emit(DataSource2.getDataResult { api.getUserFeedList(uuid, page, pageSize) })
    }

    override suspend fun getPaymentDiscount(paymentDiscountInfo: PaymentDiscountInfo): Flow<DataResult<PaymentDiscountResult>> = flow {
        emit(DataSource2.getDataResult { api.calcLecoinDiscount(paymentDiscountInfo) })
    }

    override suspend fun getFileUploadToken(fileType: String): DataResult<UploadTokenResult> = DataSource2.getDataResult { api.getOssUploadToken(fileType) }

    override suspend fun getShareCircles(): DataResult<List<ShareCircleInfo>> = DataSource2.getDataResult { api.getUserShareCircles() }

    override suspend fun getGameShareInfo(gameId: Long, scene: String): DataResult<GameDetailShareInfo> = DataSource2.getDataResult { api.getGameShareInfo(gameId, scene) }

    /**
     * A page of the in-out detail feed around the game [id] ([deepLink] its package): [index] is the
     * page offset (0 refreshes), [type] the scene, [otherId] the game shown before, [from] and
     * [fromPkg] where the page was opened from; ten games are asked for a page, the refreshed one led by the game [id].
     */
    override suspend fun reportGameEntry(id: Long, deepLink: String, index: Int, type: Int, otherId: Long, from: Int, fromPkg: String?): Flow<DataResult<GameInOutResult>> = flow {
        GameInOutContinuation(index, gameRepository, type, otherId, id, deepLink, from, fromPkg, deviceInfo).collect(this)
    }

    /** How many times the card detail page showed its swipe guide. */
    override suspend fun getLocalUnread(): Int = dataStores.getGameStore().mmkv.getInt("game_detail_guide_shown_times", 0)

    /** Keeps [id] as the number of times the card detail page showed its swipe guide. */
    override suspend fun deleteArchived(id: Int) {
        dataStores.getGameStore().mmkv.putInt("game_detail_guide_shown_times", id)
    }

    /** How many times a card detail page was opened. */
    override suspend fun getPendingCount(): Int = dataStores.getGameStore().mmkv.getInt("game_detail_open_times", 0)

    /** Keeps [type] as the number of times a card detail page was opened. */
    override suspend fun markNotificationRead(type: Int) {
        dataStores.getGameStore().mmkv.putInt("game_detail_open_times", type)
    }

    /** Whether the current user liked the video [videoId] (kept per user on this device). */
    fun isVideoLiked(videoId: Long): Boolean = dataStores.getVideoLikeStore().isVideoLiked(deviceInfo.getUserId(), videoId.toString())

    override suspend fun getInvitePopups(): Flow<DataResult<List<InviteUserSuccessPopUpInfo>>> = flow {
        emit(DataSource2.getDataResult { api.getInviteSuccessPopups() })
    }

    override suspend fun getUserInfo(): Flow<DataResult<MetaUserInfo>> = flow {
        emit(DataSource2.getDataResult { api.getMyUserInfo() })
    }

    override suspend fun publishPost(publishPostBean: PublishPostBean): Flow<DataResult<ArticleDetailBean>> = flow {
        emit(DataSource2.getDataResult { api.saveFeed(publishPostBean) })
    }

    override suspend fun updateProfile(userProfileInfo: UserProfileInfo): Flow<DataResult<String>> = flow {
        emit(DataSource2.getDataResult { api.editUserProfile(userProfileInfo) })
    }

    override suspend fun getCityList(): Flow<ArrayList<CityJsonBean>?> =
        // The city list comes from the TTai config's URL, cached on disk when the request fails;
        // null when neither gives one.
        CommunityRepository(api, diskCache).getCityJson()

    override suspend fun getHomepageComments(uuid: String, page: Int, pageSize: Int): Flow<DataResult<HomepageCommentFeedResult>> = flow {
        emit(DataSource2.getDataResult { api.getUserCommentList(uuid, page, pageSize) })
    }

    override suspend fun getInviteActivity(map: Map<String, String>): Flow<DataResult<InviteUserActivityInfo>> = flow {
        emit(DataSource2.getDataResult { api.getInviteUserActivityInfo(map) })
    }

    override suspend fun getTsGameExpand(gameId: String): Flow<DataResult<TsGameExpand>> = flow {
        emit(DataSource2.getDataResult { api.getTsGameDetail(gameId) })
    }

    override suspend fun getShareCode(gameId: Long): Flow<DataResult<String>> = flow {
        emit(DataSource2.getDataResult { api.getGameLink(gameId) })
    }

    override suspend fun getOperationList(bizCode: String, resId: String, page: Int, pageSize: Int): Flow<DataResult<OperationList>> = flow {
        emit(DataSource2.getDataResult { api.getOperationList(bizCode, resId, page, pageSize) })
    }

    /** Syncs this play's seconds of a game (player/v1/playtime/sync); the first argument goes as the session id. */
    override suspend fun publishComment(articleId: String, content: String, replyId: Long, replyUid: String, extra: String, type: Int): Flow<DataResult<String>> = flow {
        emit(DataSource2.getDataResult { api.syncPlaytime(dataStores.getAccountCache().getUuid(), content, replyId, replyUid, extra, type, articleId) })
    }

    /** Keeps the game's new download link (status) in its stored rows (game info and my games). */
    override suspend fun updateGameStatus(gameId: Long, status: String) {
        UpdateGameCdnUrlJob(gameRepository, gameId, status)()
    }

    /** Drops the game [commentId] from my games (its stored row), as its uninstall does. */
    override suspend fun deleteComment(commentId: Long) {
        myGameWrite.withLock { myGameDao.delete(DeleteMyGameInfo(commentId)) }
    }

    /** Counts one more visit of the detail page of the game [key] (its package) and gives the count. */
    override fun getLocalDataSize(key: String): Long {
        val mmkv = dataStores.getGameStore().mmkv
        val times = mmkv.getLong("game_detail_entered_times_$key", 0L) + 1
        mmkv.putLong("game_detail_entered_times_$key", times)
        return times
    }

    override suspend fun getGameRoomList(gameId: Long, maxId: String, pageSize: Int, status: Int, version: String): DataResult<GameRoomList> =
        DataSource2.getDataResult { api.getGameRoomList(gameId, maxId, pageSize, status, version) }

    override suspend fun getRealNameSurplusTime(gameId: Long, packageName: String): DataResult<RealNameSurplusGameTime> = DataSource2.getDataResult { api.getGameTimeSurplus(gameId, packageName) }

    override suspend fun submitFeedback(feedbackRequest: FeedbackRequest): DataResult<Any> = DataSource2.getDataResult { api.submitGameFeedback(feedbackRequest) }

    /** Users whose name holds [keyword] or whose 233 number is it, the keyword marked; the signed-in user's own row is marked as such. */
    override suspend fun searchFriends(keyword: String, page: Int, pageSize: Int): Flow<DataResult<PagingApiResult<FriendSearchInfo>>> = flow {
        SearchFriendsCoroutine(keyword, FriendRepository(api), page, pageSize, dataStores.getAccountCache().getUuid())(this)
    }

    override suspend fun getImInfo(): DataResult<ImInfo> = DataSource2.getDataResult { api.getImToken() }

    override suspend fun getDataRelay(): Flow<DataResult<DataRelayApiResult>> = flow {
        emit(DataSource2.getDataResult { api.getDataRelay() })
    }

    /** The game shared to this browser ([ua]: its user agent) before the app was installed. */
    override suspend fun getRelayData(ua: String?, relayId: String?): DataResult<RelayData> =
        DataSource2.getDataResult { api.getRelayData(mapOf("ua" to ua.orEmpty(), "relayId" to relayId.orEmpty())) }

    /** The edge-recommendation library the server offers over [version] (the installed one; 0: none). */
    override suspend fun getPermissionInfo(version: Int): DataResult<OnlineDynamicLibraryVersionInfo> =
        DataSource2.getDataResult { api.getRecommendSoInfo(com.meta.box.BuildConfig.META_VERSION_CODE, version, deviceInfo.getEffectiveUserId()) }

    /** Pins (clear = true) or unpins the conversation; the answer comes as a SET_TOP update. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun syncConversation(conversationType: Conversation.ConversationType, targetId: String, clear: Boolean, callback: (ImUpdate) -> Unit) =
        QuavoNia.setConversationToTop(conversationType, targetId, clear, SetTopCallback(callback, conversationType, targetId) as (Boolean) -> Unit)

    /** Removes the conversation from the list; the answer comes as a REMOVE update. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteConversation(conversationType: Conversation.ConversationType, targetId: String, callback: (ImUpdate) -> Unit) =
        QuavoNia.removeConversation(conversationType, targetId, RemoveConversationCallback(callback, conversationType, targetId) as (Boolean) -> Unit)

    /** Clears the conversation's messages (what the chat settings' clear calls); the answer comes as a DELETE_MESSAGE update. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun markConversationRead(conversationType: Conversation.ConversationType, targetId: String, callback: (ImUpdate) -> Unit) =
        QuavoNia.clearMessages(conversationType, targetId, DeleteMessageCallback(callback, conversationType, targetId) as (Boolean) -> Unit)

    /** One page (up to 20) of private conversations after [lastId] (null: the first page), their users cached first; a failed page is not passed on. */
    override suspend fun loadConversations(lastId: String?, callback: (PagingResult<List<MetaConversation>>) -> Unit) =
        imRepository.getConversationListByPage(lastId, callback)

    @Suppress("UNCHECKED_CAST")
    override suspend fun clearUnreadStatus(conversationType: Conversation.ConversationType, targetId: String, callback: (ImUpdate) -> Unit) =
        QuavoNia.clearMessageUnReadStatus(conversationType, targetId, ClearUnReadCallback(callback, conversationType, targetId) as (Boolean) -> Unit)

    override suspend fun reportFriendInitStatus(params: Map<String, String>): Flow<DataResult<String>> = flow {
        emit(DataSource2.getDataResult { api.uploadImError(params) })
    }

    override suspend fun getTsTypeInfo(key: String): DataResult<TSTypeInfo> = DataSource2.getDataResult { api.getGameSummaryInfo(key) }

    override suspend fun getRecommendGameInfo(gameId: String, page: Int, pageSize: Int): Flow<DataResult<RecommendGameInfoResult>> = flow {
        emit(DataSource2.getDataResult { api.getHelperGameList(gameId, page, pageSize) })
    }

    override suspend fun getGameRating(gameId: Long): Flow<DataResult<RatingResult>> = flow {
        emit(DataSource2.getDataResult { api.getGameInfoExtra(gameId) })
    }

    override suspend fun getEditorTemplateList(type: Int, extra: String): Flow<DataResult<ArrayList<EditorTemplate>>> = flow {
        emit(DataSource2.getDataResult { api.listTempGames(type, extra) })
    }

    // The editor's local projects, read from the project folders on disk (newest first).
    override suspend fun getEditorTemplates(): Flow<ArrayList<EditorTemplate>> = flow {
        emit(app.editor.EditorGameLaunchHelper.getAllLocalGames())
    }

    override suspend fun getUgcGameById(id: Int): Flow<DataResult<UgcGameInfo>> = flow {
        // The liked editor works, by page.
        emit(DataSource2.getDataResult { api.queryTsLikedUgcGames(mapOf("page" to id)) })
    }

    override suspend fun getSearchAds(): Flow<DataResult<List<SearchAdInfo>>> = flow {
        emit(DataSource2.getDataResult { api.getSearchSuggestions() })
    }

    override suspend fun checkMessageContent(checkMessage: CheckMessage): Flow<DataResult<Boolean?>> = flow {
        emit(DataSource2.getDataResult { api.checkPrivateChat(checkMessage) })
    }

    override suspend fun queryAdAnalytics(adAnalyticQueryBody: AdAnalyticQueryBody): Flow<DataResult<Boolean?>> = flow {
        emit(DataSource2.getDataResult { api.reportAdStats(adAnalyticQueryBody) })
    }

    override suspend fun updateRealNameBlock(list: List<RealNameUserBlockParams>): Flow<DataResult<Boolean?>> = flow {
        emit(DataSource2.getDataResult { api.blockUsers(list) })
    }

    override suspend fun getRealNameSkinVip(gameId: Long): DataResult<RealNameSkinVip> = DataSource2.getDataResult { api.getRealNameAward(gameId) }

    override suspend fun getIdentifyHelp(map: Map<String, String>): Flow<DataResult<IdentifyParentHelp>> = flow {
        emit(DataSource2.getDataResult { api.createParentHelpShareCard(map) })
    }

    override suspend fun payByChannel(map: Map<String, String>): Flow<DataResult<PayResultEntity>> = flow {
        emit(DataSource2.getDataResult { api.takeOrderCompat(map) })
    }

    // A self-run order: created, then prepaid on the chosen channel.
    override suspend fun payOrder(payChannel: Int, takeOrderInfo: TakeOrderInfo): Flow<DataResult<PayResultEntity>> =
        PrivilegeOrderCreator(payChannel, UserPrivilegeRepository(api), takeOrderInfo).create()

    // A game's order: created, then prepaid unless a coupon covers it all.
    override suspend fun confirmPayment(takeOrderInfo: TakeOrderInfo, payChannel: Int): Flow<DataResult<PayResultEntity>> =
        IntermodalOrderCreator(payChannel, PayGameInfoCache(api, metaAppDao), takeOrderInfo).create()

    // Pays a created order with the user's coins.
    override suspend fun handlePayResult(dataResult: DataResult<TakeOrderResult>): Flow<DataResult<PayResultEntity>> =
        LeCoinFlow(dataResult, PayGameInfoCache(api, metaAppDao)).build()

    // The in-app purchase's order (内购下单).
    @Suppress("UNCHECKED_CAST")
    override suspend fun createOrder(takeOrderInfo: TakeOrderInfo): Flow<DataResult<TakeOrderResult>> =
        flow<DataResult<*>> { QuameTiaOrderFetch(PayGameInfoCache(api, metaAppDao), takeOrderInfo).invoke(this) } as Flow<DataResult<TakeOrderResult>>

    override suspend fun getUnreadCount(type: Int): Flow<DataResult<Int?>> = flow {
        emit(DataSource2.getDataResult { api.getArchiveUnreadCount(type) })
    }

    override fun getTagList(gameId: String): Flow<DataResult<List<String>>> = flow {
        // The comma-joined package names of apps on the device; the server answers those that are
        // games the virtual space can take in.
        emit(DataSource2.getDataResult { api.matchLocalGames(hashMapOf("packageNames" to gameId)) })
    }

    override fun getLoginQrCode(code: String): Flow<DataResult<QrResult>> = flow {
        emit(DataSource2.getDataResult { api.getQrResult(code) })
    }

    override suspend fun getWelfareGroups(gameId: Long): Flow<DataResult<List<WelfareGroupInfo>>> = flow {
        // The server takes the game id as a string under "gameId".
        emit(DataSource2.getDataResult { api.getWelfareGroups(hashMapOf("gameId" to "$gameId")) })
    }

    override suspend fun getPlayerComment(hashMap: HashMap<String, String>): Flow<DataResult<PlayerComment>> = flow {
        emit(DataSource2.getDataResult { api.getCommentQuery(hashMap) })
    }

    override suspend fun getArticleComments(hashMap: HashMap<String, String>): Flow<DataResult<ArticleCommentData>> = flow {
        emit(DataSource2.getDataResult { api.getHybridCommentList(hashMap) })
    }

    override suspend fun getMyGameList(userId: String, page: Int, pageSize: Int): Flow<DataResult<MyGameListApiResult>> = flow {
        emit(DataSource2.getDataResult { api.getMyGames(page, pageSize, userId) })
    }

    // The user's follow list (关注, the idols): what UserFansViewModel.loadFollowerList shows.
    @Suppress("UNCHECKED_CAST")
    override suspend fun getUserFans(uuid: String, page: Int, pageSize: Int): Flow<DataResult<UserFansResult>> =
        flow<DataResult<*>> { FollowListCollector(CommunityRepository(api, diskCache), uuid, page, pageSize).collect(this) } as Flow<DataResult<UserFansResult>>

    // The user's fans (粉丝): what UserFansViewModel.loadFansList shows.
    @Suppress("UNCHECKED_CAST")
    override suspend fun getUserFollowers(uuid: String, page: Int, pageSize: Int): Flow<DataResult<UserFansResult>> =
        flow<Any?> { FansListFlow(CommunityRepository(api, diskCache), uuid, page, pageSize)(this) } as Flow<DataResult<UserFansResult>>

    override fun observeReviewGame(gameId: String): Flow<DataResult<ReviewGameInfo>> = flow {
        emit(DataSource2.getDataResult { api.getReviewGameInfo(gameId) })
    }

    override fun observeSearchTags(): Flow<DataResult<SearchTagData>> = app.repository.async.HotSearchFlow(this).asFlow()

    /** A guest sign-in; the guest's token is kept for the requests after it. */
    override suspend fun getVisitorInfo(): Flow<DataResult<VisitorInfoApiResult>> = flow {
        GuestLoginCollector(userRepository).collect(this)
    }

    // 进游戏前查询用户在该游戏是否被封禁
    override suspend fun getShortLink(gameId: Long): Flow<DataResult<String>> = flow {
        QueryUserBannedInGame(gameId, this@MetaRepository)(this)
    }

    override suspend fun getHomeRecommend(): DataResult<RecommendGamesApiResult> =
        DataSource2.getDataResult { api.getDefaultRecommendGames() }

    override fun observeGameList(page: Int, pageSize: Int): Flow<List<MyGameInfoEntity>> = flow {
        // Callers pass the row offset as page: the DAO reads LIMIT page, pageSize.
        emit(myGameDao.findRecentGames(page, pageSize))
    }

    override suspend fun getSimpleUserInfo(uuid: String): MetaSimpleUserEntity? = imRepository.getSimpleUserInfo(uuid)

    override suspend fun saveSimpleUser(metaSimpleUserEntity: MetaSimpleUserEntity) {
        // The table aborts on a second insert of a uuid, so a known user is updated instead.
        if (metaImUserDao.countByUuid(metaSimpleUserEntity.uuid) > 0) {
            metaImUserDao.updateUser(metaSimpleUserEntity)
        } else {
            metaImUserDao.insertUser(metaSimpleUserEntity)
        }
    }

    override suspend fun putConversationUser(metaSimpleUserEntity: MetaSimpleUserEntity) = imRepository.putUserInfoCache(metaSimpleUserEntity)

    /** The game's row is stored, and the row of my games that names it takes its new link, name and icon. */
    override suspend fun saveAppInfo(metaAppInfoEntity: MetaAppInfoEntity) {
        gameRepository.updateMetaAppInfo(metaAppInfoEntity)
    }

    /** A game being downloaded is one of my games: its row keeps the download progress. A finished download is told from several places at once, so one write at a time: the row is inserted only when missing. */
    override suspend fun updateGameProgress(metaAppInfoEntity: MetaAppInfoEntity, progress: Float) {
        myGameWrite.withLock { MyGameInfoUpdater(gameRepository, metaAppInfoEntity, progress).update() }
    }

    override suspend fun followUser(userId: String): Flow<DataResult<Boolean>> = flow {
        // ArticleDetailViewModel.addClickCount reports a click on the community resource of this id.
        emit(DataSource2.getDataResult { api.addCommunityClick(userId) })
    }

    // PayInteractor.closeOrder: cancels the server order of this code (a failed or dropped payment).
    @Suppress("UNCHECKED_CAST")
    override suspend fun unfollowUser(userId: String): Flow<DataResult<Boolean>> =
        flow<DataResult<Any?>> { CancelOrderFlow(PayGameInfoCache(api, metaAppDao), userId).collect(this) } as Flow<DataResult<Boolean>>

    // The game circle's unread notice count, all source types together.
    override suspend fun getFollowerCount(): Flow<DataResult<Int>> = flow {
        emit(DataSource2.getDataResult { api.getUnreadMessageCount(null) })
    }

    // The pay dialog's coupons for the game of this package: asked by the game's id, read from the stored game.
    @Suppress("UNCHECKED_CAST")
    override suspend fun getCouponList(gameId: String): Flow<DataResult<CouponList>> =
        flow<DataResult<*>> { CouponListContinuation(PayGameInfoCache(api, metaAppDao), gameId).collect(this) } as Flow<DataResult<CouponList>>

    override suspend fun getCircleNotices(): Flow<DataResult<ArrayList<CircleNoticeWrapper>>> = flow {
        // The unread circle notices, of the same "FORUM" source type.
        emit(DataSource2.getDataResult { api.getUnreadMessages("FORUM") })
    }

    override suspend fun getCircleNoticeList(lastId: String, pageSize: Int): Flow<DataResult<ArrayList<CircleNoticeWrapper>>> = flow {
        // Circle notices are the "FORUM" source type.
        emit(DataSource2.getDataResult { api.getMessageList("FORUM", lastId, pageSize) })
    }

    override suspend fun getUserPrivilege(): Flow<DataResult<UserPrivilegeInfo>> = flow {
        emit(DataSource2.getDataResult { api.getAdPrivilege() })
    }

    override suspend fun getPrivilegeConfig(): Flow<DataResult<UserPrivilegeConfig>> = flow {
        emit(DataSource2.getDataResult { api.getPrivilegeConfig() })
    }

    override suspend fun getUserAdPassCount(): Flow<DataResult<com.meta.box.data.model.privilege.UserAdPassInfo>> = flow {
        emit(DataSource2.getDataResult { api.getAdPassConfig() })
    }

    /** Whether the user gets game splash ads (1) or not, from the zero-user ad status. */
    override suspend fun getNotificationCount(): Flow<DataResult<Int>> = flow {
        emit(DataSource2.getDataResult { api.getZeroUserAdStatus() })
    }

    override suspend fun getAllPrivileges(): Flow<DataResult<UserAllPrivilegeInfo>> = flow {
        emit(DataSource2.getDataResult { api.getMemberInfo() })
    }

    override suspend fun getUserDressUp(): Flow<DataResult<UserDressUpInfo>> = flow {
        emit(DataSource2.getDataResult { api.getDressUpInfo() })
    }

    override suspend fun getUserBalance(): Flow<DataResult<UserBalance>> = flow {
        // Coin type 4, the one BalanceCollector asks for as well.
        emit(DataSource2.getDataResult { api.getLecoinBalance(hashMapOf("coinType" to 4)) })
    }

    override suspend fun payMwOrder(body: Map<String, Any>): Flow<DataResult<Any>> = flow {
        emit(DataSource2.getDataResult { api.payMwOrder(body) })
    }

    override suspend fun getBindPhoneResult(token: String): Flow<DataResult<MetaNumberBindPhoneResult>> = flow {
        // The account number is the only parameter, under "metaNumber".
        emit(DataSource2.getDataResult { api.checkAccountPhone(mapOf("metaNumber" to token)) })
    }

    override suspend fun cancelRelation(userId: String): DataResult<Boolean> =
        // JerryAdInteractor passes the game's package name: whether its banner ad is open.
        DataSource2.getDataResult { api.checkGameBannerOpen(userId) }

    override suspend fun getLoginToken(): DataResult<String> =
        // KeFuInteractor's cheat status, stored for the customer-service entry.
        DataSource2.getDataResult { api.getCheatStatus() }

    override suspend fun checkLoginStatus(): DataResult<Boolean> =
        // KeFuInteractor's withdraw status: whether a cash withdrawal order exists.
        DataSource2.getDataResult { api.getCashOrder() }

    override suspend fun getArchivedById(id: Int): Flow<DataResult<ArchivedMainInfo>> = flow {
        // The liked archives, by page.
        emit(DataSource2.getDataResult { api.queryUgcLikes(hashMapOf("page" to id)) })
    }

    override suspend fun getArchivedDetail(id: Long): Flow<DataResult<ArchivedMainInfo>> = flow {
        // All own archives after lastId; -1 asks for the first page.
        emit(DataSource2.getDataResult { api.queryAllUgcGames(if (id == -1L) hashMapOf() else hashMapOf("lastId" to id)) })
    }

    override suspend fun getArchivedByType(type: Int): Flow<DataResult<ArchivedMainInfo>> = flow {
        // The archives recommended to everyone, by page.
        emit(DataSource2.getDataResult { api.queryUgcGameList(hashMapOf("page" to type)) })
    }

    override suspend fun getStatisticsMap(): Flow<DataResult<Map<String, Long>>> = flow {
        // The user's works counted by state ("unpublished", ...).
        emit(DataSource2.getDataResult { api.getUgcGameCount(hashMapOf()) })
    }

    override suspend fun getArchivedMainInfo(id: Long): Flow<DataResult<ArchivedMainInfo>> = flow {
        // The published archives after lastId; -1 asks for the first page.
        emit(DataSource2.getDataResult { api.getYxPublishedUgc(if (id == -1L) hashMapOf() else hashMapOf("lastId" to id)) })
    }

    /** Deletes one of my UGC builds (by its audit id) or a published one (by game id); -1 leaves that side out. */
    override suspend fun setUserBlock(userId: Long, targetId: Long): Flow<DataResult<Boolean>> = flow {
        emit(DataSource2.getDataResult { api.deleteUgcGameAudit(HashMap(mapOf("auditId" to userId, "gameId" to targetId).filterValues { it != -1L })) })
    }

    override suspend fun getUgcGameDetail(id: Long): Flow<DataResult<UgcGameInfo>> = flow {
        // My published editor games after lastId; -1 asks for the first page.
        emit(DataSource2.getDataResult { api.queryTsPublishedUgcGames(if (id == -1L) hashMapOf() else hashMapOf("lastId" to id)) })
    }

    override suspend fun getUgcGameConfig(): Flow<DataResult<UgcGameConfig>> = flow {
        emit(DataSource2.getDataResult { api.getUgcGameConfig() })
    }

    // The editor plaza's image: the cached config first, then the server's (legacy or current one).
    override suspend fun getTTaiSwitch(refresh: Boolean): Flow<DataResult<TTaiConfig>> = flow {
        PlazaImageUrlCollector(EditorRepository(api, diskCache), refresh).collect(this)
    }

    override suspend fun getUgcGameInfo(id: Int): Flow<DataResult<UgcGameInfo>> = flow {
        // The editor plaza's works, by page.
        emit(DataSource2.getDataResult { api.queryTsUgcGames(mapOf("page" to id)) })
    }

    override suspend fun getAppInfoByVersion(gameId: Long): DataResult<MetaAppInfoEntity> = appInfoResult { api.getGameDetail(gameId) }

    // Most callers hand it a game's id (MgsGameLauncher, the MGS launch interceptor, the editor), in-game ones a package
    override suspend fun getAppInfoByPackage(packageName: String): DataResult<MetaAppInfoEntity> = appInfoResult { packageName.toLongOrNull()?.let { api.getGameDetail(it) } ?: api.getGameDetailByPackage(packageName) }

    /** The server's detail of the game with this package; null when it can't be had. */
    override suspend fun getAppDetail(packageName: String): MetaAppInfoEntity? = getAppInfoByPackage(packageName).data

    /** The stored row of the installed game with this package. */
    override suspend fun getGameSummary(packageName: String): MetaAppInfoEntity? = metaAppDao.findAppByPackageName(packageName)

    /** Deletes one of my published editor games (the editor tab's delete), by its ugc game id. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun isGameFollowed(gameId: Long): Flow<DataResult<Boolean>> =
        DeleteEditorPublishedFlow(EditorRepository(api, diskCache), gameId).asFlow() as Flow<DataResult<Boolean>>

    override suspend fun getArchivedPublishInfo(id: Long): Flow<DataResult<PublishInfo>> = flow {
        emit(DataSource2.getDataResult { api.applyReleaseUgc(hashMapOf("auditId" to id)) })
    }

    override suspend fun fetchFavoriteCount(gameId: Long): Flow<DataResult<Long>> = flow {
        emit(DataSource2.getDataResult { api.getCircleFeedCount(gameId) })
    }

    override suspend fun getCommunityBlocks(gameId: String, refresh: Boolean): Flow<DataResult<List<Block>>> = flow {
        // The circle's open blocks; the flag asks for the blocks the user may post in as well.
        val params = hashMapOf("gameCircleId" to gameId, "blockStatus" to "1")
        if (refresh) params["blockPower"] = "2"
        emit(DataSource2.getDataResult { api.getCommunityPlates(params) })
    }

    override suspend fun getWelfareJoinInfo(gameId: Long, activityId: String): Flow<DataResult<WelfareJoinInfo>> = flow {
        emit(DataSource2.getDataResult { api.joinWelfareActivity(hashMapOf("activityId" to activityId, "gameId" to gameId.toString())) })
    }

    override suspend fun getCommentCount(gameId: Long): Flow<DataResult<Int>> = flow {
        // The number of the game's welfare activities.
        emit(DataSource2.getDataResult { api.getWelfareCount(hashMapOf("gameId" to gameId.toString())) })
    }

    override suspend fun manageSpace(spaceManagementBody: SpaceManagementBody): DataResult<SpaceManagementResult> =
        // The server answers with the installed games to delete to free space; no extra headers.
        DataSource2.getDataResult { api.deleteMyGames(spaceManagementBody, emptyMap()) }

    override suspend fun getUploadUrl(bucket: String, fileName: String, contentType: String): Flow<DataResult<String>> = flow {
        // CircleHomepageViewModel likes a homepage: (own uuid, other uuid, like type).
        emit(DataSource2.getDataResult { api.likeHomepage(bucket, fileName, contentType) })
    }

    override suspend fun getUserIds(key: String): Flow<DataResult<ArrayList<Int>>> = flow {
        // The pay channels open for a scene.
        emit(DataSource2.getDataResult { api.getPaymentChannelList(key) })
    }

    override suspend fun removeCollect(gameId: String): Flow<DataResult<Boolean>> = flow {
        // PayInteractor polls a recharge order: paid is a success, not yet paid is still loading.
        val result = DataSource2.getDataResult { api.queryPayOrder(gameId) }
        emit(
            when {
                !result.isSuccess -> DataResult(DataResult.Status.ERROR, result.data, null)
                result.data == true -> DataResult(DataResult.Status.SUCCESS, result.data, null)
                else -> DataResult(DataResult.Status.LOADING, result.data, null)
            }
        )
    }

    override suspend fun updateSettings(value: Int): DataResult<Boolean> =
        // Marks the archive notices of one resource type as read.
        DataSource2.getDataResult { api.clearArchiveUnreadCount(hashMapOf("resType" to value)) }

    override suspend fun setMessagePushEnabled(enabled: Boolean, type: String): Flow<DataResult<Boolean>> = flow {
        // Likes or unlikes an APK archive (id in type).
        val body = LikeRequestInfo(type, LikeRequestInfo.TYPE_APK_ARCHIVE)
        emit(DataSource2.getDataResult { if (enabled) api.addArchiveLike(body) else api.cancelArchiveLike(body) })
    }

    override suspend fun updateStatus(hashMap: HashMap<String, Int>): Flow<DataResult<Boolean>> = flow {
        // Reports the archives browsed, with their counts.
        emit(DataSource2.getDataResult { api.addBrowseRecord(ArchiveBrowseRequest(data = hashMap)) })
    }

    override suspend fun checkPhoneBound(phone: String): Flow<DataResult<Boolean>> = flow {
        // ArticleDetailViewModel deletes a post by its resource id.
        emit(DataSource2.getDataResult { api.deleteFeed(mapOf("resId" to phone)) })
    }

    override suspend fun setCommentEnabled(articleId: String, enabled: Boolean): Flow<DataResult<Boolean>> = flow {
        // CircleHomepageViewModel follows (true) or unfollows the homepage's user.
        emit(DataSource2.getDataResult {
            if (enabled) api.followUser(hashMapOf("idolUuid" to articleId)) else api.unfollowUser(hashMapOf("idolUuid" to articleId))
        })
    }

    // The article detail's calls (ArticleDetailViewModel and its comment actions).
    override suspend fun verifySmsCode(code: String): Flow<DataResult<Boolean>> = flow {
        // Unfollows the article's author, whose uuid is given.
        emit(DataSource2.getDataResult { api.unfollowUser(hashMapOf("idolUuid" to code)) })
    }

    override suspend fun removeFromBlacklist(userId: String): Flow<DataResult<Boolean>> = flow {
        // Follows the article's author, whose uuid is given.
        emit(DataSource2.getDataResult { api.followUser(hashMapOf("idolUuid" to userId)) })
    }

    override suspend fun updateProfileSettings(map: Map<String, String>): Flow<DataResult<Boolean>> = flow {
        // Sets the user's reaction (isLike) to the article resId.
        emit(DataSource2.getDataResult { api.setCommunityLikeParams(map) })
    }

    override suspend fun updateUserSetting(map: Map<String, String>): Flow<DataResult<Boolean>> = flow {
        // Stars (isStar) or un-stars a comment.
        emit(DataSource2.getDataResult { api.setCommentLike(map) })
    }

    override suspend fun getUploadToken(map: Map<String, String>): Flow<DataResult<String>> = flow {
        // Comments on the article; the data is the new comment's id.
        emit(DataSource2.getDataResult { api.addComment(map) })
    }

    override suspend fun getDownloadUrl(map: Map<String, String>): Flow<DataResult<String>> = flow {
        // Replies to a comment or to a reply; the data is the new reply's id.
        emit(DataSource2.getDataResult { api.replyAddV2(map) })
    }

    override suspend fun submitUserConfig(map: Map<String, String>): Flow<DataResult<Boolean>> = flow {
        // Deletes a comment.
        emit(DataSource2.getDataResult { api.deleteComment(map) })
    }

    override suspend fun setPrivacy(map: Map<String, String>): Flow<DataResult<Boolean>> = flow {
        // Deletes a reply.
        emit(DataSource2.getDataResult { api.deleteReply(map) })
    }

    /** The account calls (login, register, bind, password, log-off) go through the repository's flows. */
    val userRepository = UserBanService(api, dataStores, metaUserDao)

    /** A new login token for the signed-in user (the stored one refreshed). */
    override fun observeStoredToken(): Flow<DataResult<String>> = flow { emit(DataSource2.getDataResult { refreshTokenCoroutine() }) }

    // 账号密码登录
    override suspend fun resetPassword(phone: String, password: String): Flow<LoginState> =
        LoginByPasswordFlow(userRepository, password, phone).create()

    // 手机号验证码登录
    override suspend fun changePassword(oldPassword: String, newPassword: String): Flow<LoginState> =
        flow<Any> { LoginByPhoneFlow(userRepository, oldPassword, newPassword)(this) }.map { it as LoginState }

    // 微信登录
    override suspend fun deleteFriend(userId: String): Flow<LoginState> =
        flow<Any?> { WxLoginFlow(userRepository, userId)(this) }.map { it as LoginState }

    // QQ登录
    override suspend fun reportUser(userId: String, reason: String): Flow<LoginState> = flow {
        emit(StartState())
        val result = DataSource2.getDataResult { api.qqLogin(mapOf("token" to userId, "openId" to reason)) }
        userRepository.saveLoginToken(result.data?.token)
        val myInfo = result.data?.myInfo
        emit(if (result.isSuccess && myInfo != null) SuccessLoginState(myInfo) else FailedState(result.message ?: "登录失败"))
    }

    // 账号注册
    override suspend fun updateNickname(nickname: String, userId: String): Flow<LoginState> =
        flow<Any?> { app.repository.async.RegisterByAccountCoroutine(userRepository, userId, nickname)(this) }.map { it as LoginState }

    override suspend fun logout(): Flow<LoginState> =
        flow<Any?> { UserLogoutFlow(userRepository)(this) }.map { it as LoginState }

    // 设置账号密码
    override suspend fun sendInvite(userId: String, message: String): Flow<LoginState> =
        flow { AccountPasswordSetSuspend(userRepository, userId, message)(this) }

    // 绑定手机号
    override suspend fun rejectRequest(userId: String, reason: String): Flow<LoginState> =
        flow<Any?> { BindPhoneInfoCoroutine(userRepository, userId, reason)(this) }.map { it as LoginState }

    // QQ绑定
    override suspend fun sendVerifyCode(phone: String, scene: String): Flow<LoginState> =
        flow { qqBindInfo(userRepository, phone, scene) }

    // 微信绑定
    override suspend fun blockUser(userId: String): Flow<LoginState> =
        flow { WxBindInfoLambda(userRepository, userId)(this) }

    // 修改账号密码
    override suspend fun joinCircle(circleId: String, userId: String, extra: String): Flow<DataResult<Boolean>> =
        flow<DataResult<*>> { PasswordChangeCoroutine(userRepository, userId, extra, circleId) }.map {
            @Suppress("UNCHECKED_CAST")
            it as DataResult<Boolean>
        }

    // 修改资料
    override suspend fun reportGameIssue(gameId: String?, content: String?, type: Int?, extra: String?): Flow<DataResult<Boolean>> =
        flow { EditProfileCoroutine(userRepository, gameId, content, type, extra)(this) }

    // 换绑手机号
    override suspend fun checkBindStatus(account: String, type: String): Flow<DataResult<Boolean>> =
        PhoneChangeCollector(userRepository, account, type).collect()

    // 解绑QQ
    override suspend fun isRealNameVerified(): Flow<DataResult<Boolean>> =
        flow { emit(DataSource2.getDataResult { api.unbindQq() }) }

    // 解绑微信
    override suspend fun checkUpdatePrivacy(): Flow<DataResult<Boolean>> =
        flow { emit(DataSource2.getDataResult { api.unbindWechat() }) }

    // 登录验证码
    override suspend fun unbindAccount(account: String): Flow<DataResult<Boolean>> =
        LoginPhoneCodeFlow(userRepository, account).asFlow()

    // 注销验证码校验
    override fun checkCaptcha(phone: String, code: String): Flow<DataResult<Boolean>> =
        LogoffSmsVerifier(userRepository, phone, code).verify()

    override suspend fun applyLogoff(): Flow<DataResult<Boolean>> = ApplyLogoffFlow(userRepository).build()

    override suspend fun cancelLogoff(): Flow<DataResult<Boolean>> = CancelLogoffFlow(userRepository)()

    // 上次登录的方式, as the login page offers it again
    override suspend fun getLoginInfo(): DataResult<LoginInfo> {
        val last = DataSource2.getDataResult { api.getLastLogin() }
        val info = last.data?.let {
            when (it.loginType) {
                LoginType.Account.value -> LoginInfo.AccountLoginInfo(it.loginContent)
                LoginType.Phone.value -> LoginInfo.PhoneLoginInfo(it.loginContent)
                LoginType.QQ.value -> LoginInfo.QQLoginInfo()
                LoginType.Wechat.value -> LoginInfo.WechatLoginInfo()
                else -> null
            }
        }
        return if (last.isSuccess && info != null) DataResult.success(info) else DataResult.error(last.message, code = last.code)
    }

    // 找回密码的短信验证码
    override suspend fun checkUserName(userName: String): Flow<DataResult<Boolean>> =
        AccountPasswordFindPhoneCodeFlow(userRepository, userName).asFlow().map {
            @Suppress("UNCHECKED_CAST")
            it as DataResult<Boolean>
        }

    // 找回密码: the code sent to the phone is checked
    override suspend fun bindAccount(account: String, code: String): Flow<DataResult<Boolean>> = flow {
        emit(DataSource2.getDataResult { api.checkForgetPasswordPhone(mapOf("phone" to account, "phoneCode" to code)) })
    }

    // 绑定手机号的短信验证码
    override suspend fun checkRealNameStatus(phone: String): Flow<DataResult<Boolean>> = flow {
        emit(DataSource2.getDataResult { api.bindPhoneBySms(mapOf("phoneNumber" to phone)) })
    }

    // 注销短信验证码
    override fun checkUserStatus(userId: String): Flow<DataResult<Boolean>> =
        flow<Any> { LogoffSmsCodeFlow(userRepository, userId)(this) }.map {
            @Suppress("UNCHECKED_CAST")
            it as DataResult<Boolean>
        }

    // 注销冷静期剩余秒数
    override fun observeUnreadTotal(): Flow<DataResult<Long>> =
        app.repository.async.LogoffStatusCollector(userRepository).collect().map {
            @Suppress("UNCHECKED_CAST")
            it as DataResult<Long>
        }

    // 旧版数据库里的登录用户: read once for migration, then deleted
    override suspend fun fetchSessionState(): LegacyUserInfo? = metaUserDao.getUser()

    override suspend fun reportEvent(legacyUserInfo: LegacyUserInfo) = metaUserDao.deleteUser(legacyUserInfo)

    // The signed-in user is kept as JSON in the account store, beside its uuid.
    override fun saveUserInfo(metaUserInfo: MetaUserInfo) {
        dataStores.accountCache.setUserInfo(app.util2.GsonHolder.gson.toJson(metaUserInfo))
        dataStores.accountCache.setUuid(metaUserInfo.uuid)
    }

    // 扫码登录确认: the confirm address from the QR code is requested as given
    override suspend fun sendSmsCode(phone: String): DataResult<Any> = DataSource2.getDataResult { api.fetchUrl(phone) }

    // 视频流: one page of the feed through FeedVideoFetch (subType filters, the category is the scene, with the related game if any)
    override suspend fun getVideoPage(isSpecial: Boolean, page: Int, size: Int, loginType: Int, sourceType: Int, subType: Int, categoryId: Int, relatedId: Long?, relatedCmsIds: String?): Flow<DataResult<PagingApiResult<VideoItem>>> = flow {
        FeedVideoFetch(page, feedVideoRepository, sourceType, subType, size, (page - 1) * size, categoryId, relatedId, relatedCmsIds.orEmpty()).invoke(this)
    }

    // 视频点赞: like (show) or unlike a video of the feed
    override suspend fun setUserVisibility(itemId: String, show: Boolean): DataResult<Boolean> = DataSource2.getDataResult { api.likeVideo(itemId, show) }

    override suspend fun getAppInfoByGameId(gameId: Long): Flow<DataResult<MetaAppInfoEntity>> = flow {
        emit(appInfoResult { api.getGameDetail(gameId) })
    }

    override suspend fun getAppInfoByUrl(url: String): Flow<DataResult<MetaAppInfoEntity>> = flow {
        emit(appInfoResult { api.getMetaAppInfo(url) })
    }

    // The code is a game's package name; the answer is the link its info is read from.
    override suspend fun getTokenByCode(code: String): Flow<DataResult<String>> = flow {
        emit(DataSource2.getDataResult { api.getGameLinkByPackage(code) })
    }

    // The detail comes without the envelope; a game with a positive id is kept in the local table.
    private suspend fun appInfoResult(block: suspend () -> retrofit2.Response<MetaAppInfoEntity>): DataResult<MetaAppInfoEntity> = try {
        val response = block()
        val info = response.body()
        if (!response.isSuccessful || info == null) {
            DataResult.error(response.message(), null)
        } else {
            if (info.id > 0L) saveAppInfo(info)
            DataResult.success(info)
        }
    } catch (e: Exception) {
        DataResult.error(e.toString(), null)
    }

    // 青少年模式: the first 100 games allowed in youth mode
    override suspend fun getYouthsInfo(): Flow<DataResult<YouthsResult>> = YouthsHomeFlow(gameRepository).create()

    // A page of the games played on this device, most recently updated first, merged with those the server keeps.
    override fun getPlayedGames(page: Int, pageSize: Int): Flow<DataResult<ArrayList<com.meta.box.data.model.MyPlayedGame>>> = flow {
        val games = gameRepository.fetchPlayedGames(0, myGameDao.findRecentGames(page * pageSize, pageSize)).data.orEmpty()
        emit(DataResult.success(ArrayList(games)))
    }

    // The newer versions the server has of the comma-joined installed packages.
    override suspend fun getGameUpdates(packageNames: String): DataResult<List<com.meta.box.data.model.virtualspace.GameUpdateInfo>> =
        DataSource2.getDataResult { api.getGameUpdates(hashMapOf("packageNames" to packageNames)) }
    // Parental game manager: lock lookups, game and category locks, the child's game search history.
    override suspend fun getGameCategories(): Flow<DataResult<List<GameCategoryInfo>>> = flow {
        emit(DataSource2.getDataResult { api.getParentalGameTags() })
    }

    override suspend fun uploadImages(hashMap: HashMap<String, JsonArray>): DataResult<List<String>> =
        DataSource2.getDataResult { api.queryLockedTags(hashMap) }

    override suspend fun uploadBatchFiles(hashMap: HashMap<String, JsonArray>): DataResult<List<String>> =
        DataSource2.getDataResult { api.queryLockedGames(hashMap) }

    override suspend fun submitTimestamps(map: Map<String, Long>): DataResult<String> =
        DataSource2.getDataResult { api.lockParentalGame(map) }

    override suspend fun reportUsageTime(map: Map<String, Long>): DataResult<String> =
        DataSource2.getDataResult { api.unlockParentalGame(map) }

    override suspend fun reportPlayDuration(map: Map<String, Long>): DataResult<String> =
        DataSource2.getDataResult { api.lockParentalTag(map) }

    override suspend fun uploadUserData(map: Map<String, Long>): DataResult<String> =
        DataSource2.getDataResult { api.unlockParentalTag(map) }

    override suspend fun getGameSearchHistory(hashMap: HashMap<String, Int>): Flow<DataResult<GameManagerSearchHistoryListInfo>> = flow {
        emit(DataSource2.getDataResult { api.getGameSearchHistory(hashMap) })
    }
}
