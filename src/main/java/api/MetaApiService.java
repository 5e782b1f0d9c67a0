/*
 * Declares one interface of network and local-data calls that return user, game, community,
 * payment, messaging and real-name data. Most methods have the shape Kotlin gives a suspend
 * function: a trailing Continuation, and an Object return that holds either the result or the
 * coroutine-suspended marker, while the real value arrives through the continuation. Results come
 * back in one of four forms: a bare value, a DataResult, a Flow that must still be collected, or a
 * suspension that resumes with a Flow. The interface holds no state of its own and fixes no order
 * among its calls.
 */
package api;

import com.meta.box.data.model.youths.YouthsResult;
import com.meta.box.data.model.video.VideoItem;
import com.meta.box.data.model.LoginInfo;

import app.data2.LoginState;
import com.meta.biz.mgs.data.model.MgsPlayerInfo;
import com.meta.box.data.model.mgs.MgsChatRoomCheckMessage;
import com.meta.biz.mgs.data.model.MgsUserInfo;
import com.meta.box.data.model.mw.DownloadInfoResponse;
import com.meta.box.data.model.mw.PartInfoResponse;
import com.meta.box.data.model.community.CityJsonBean;
import com.meta.box.data.model.community.SearchGameResult;
import com.meta.box.data.model.gameassistant.FloatingMenuInfo;
import com.meta.box.ad.relive.model.GameBlackList;
import com.meta.box.ad.relive.model.ReliveAdConfigInfo;
import com.meta.box.biz.friend.model.FriendInfo;
import com.meta.box.data.model.LockConfig;
import com.meta.box.data.model.lockarea.LockAreaRequestBody;
import com.meta.box.data.model.lockarea.LockData;
import com.meta.box.data.model.H5PageConfigItem;
import com.meta.box.data.model.H5PageConfigRequestBody;
import com.meta.box.function.lock.LockParamsRequest;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.base.PagingApiResult;
import com.meta.box.data.model.AdAnalyticQueryBody;
import com.meta.box.data.model.DataRelayApiResult;
import app.download2.OnlineDynamicLibraryVersionInfo;
import com.meta.box.data.model.DeviceInfo;
import com.meta.box.data.model.FeedbackGroupInfo;
import com.meta.box.data.model.LastOrderInfo;
import com.meta.box.data.model.MetaNumberBindPhoneResult;
import com.meta.box.data.model.MetaSimpleUserEntity;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.MyGameInfoEntity;
import com.meta.box.data.model.MyGameListApiResult;
import com.meta.box.data.model.QrResult;
import com.meta.box.data.model.ReviewGameInfo;
import com.meta.box.data.model.SpaceManagementBody;
import com.meta.box.data.model.SpaceManagementResult;
import com.meta.box.data.model.UpdateInfo;
import com.meta.box.data.model.UploadTokenResult;
import com.meta.box.data.model.VisitorInfoApiResult;
import com.meta.box.data.model.archived.ArchivedMainInfo;
import com.meta.box.data.model.archived.ArchivedNotice;
import com.meta.box.data.model.archived.PublishInfo;
import com.meta.box.data.model.choice.ChoiceCardListApiResult;
import com.meta.box.data.model.choice.ChoiceGameListApiResult;
import com.meta.box.data.model.community.ArticleCommentData;
import com.meta.box.data.model.community.ArticleDetailBean;
import com.meta.box.data.model.community.Block;
import com.meta.box.data.model.community.CircleHomepageInfo;
import com.meta.box.data.model.community.CircleNoticeWrapper;
import com.meta.box.data.model.community.ForbidStatusBean;
import com.meta.box.data.model.community.GameCircleMainResult;
import com.meta.box.data.model.community.HomepageArticleFeedResult;
import com.meta.box.data.model.community.HomepageCommentFeedResult;
import com.meta.box.data.model.community.MultiGameListData;
import com.meta.box.data.model.community.PlayerComment;
import com.meta.box.data.model.community.PublishPostBean;
import com.meta.box.data.model.community.Reply;
import com.meta.box.data.model.community.UserFansResult;
import com.meta.box.data.model.community.UserProfileInfo;
import com.meta.box.data.model.conversation.CheckMessage;
import com.meta.box.data.model.editor.EditorTemplate;
import com.meta.box.data.model.editor.TSTypeInfo;
import com.meta.box.data.model.feedback.FeedbackRequest;
import com.meta.box.data.model.game.ComplianceGameInfo;
import com.meta.box.data.model.game.GamePrivateInfo;
import com.meta.box.data.model.editor.UgcGameInfo;
import com.meta.box.data.model.editor.UgcGameConfig;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.game.RatingResult;
import com.meta.box.data.model.game.SuperGameInfo;
import com.meta.box.data.model.game.TsGameExpand;
import com.meta.box.data.model.game.GameRoomList;
import com.meta.box.data.model.community.OperationList;
import com.meta.box.data.model.game.share.RelayData;
import com.meta.box.data.model.game.share.ShareCircleInfo;
import com.meta.box.data.model.game.share.ShareCircleSearchList;
import com.meta.box.data.model.gameassistant.RecommendGameInfoResult;
import com.meta.box.data.model.im.FriendSearchInfo;
import com.meta.box.data.model.im.ImInfo;
import com.meta.box.data.model.im.ImUpdate;
import com.ly123.tes.mgs.quavonia.message.MetaConversation;
import com.ly123.tes.mgs.quavonia.model.Conversation;
import com.ly123.tes.mgs.quavonia.model.PagingResult;
import kotlin.jvm.functions.Function1;
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo;
import com.meta.box.data.model.inviteuser.InviteUserSuccessPopUpInfo;
import com.meta.box.data.model.pay.CouponList;
import com.meta.box.data.model.pay.PayResultEntity;
import com.meta.box.data.model.pay.TakeOrderInfo;
import com.meta.box.data.model.pay.TakeOrderResult;
import com.meta.box.data.model.pay.PaymentDiscountInfo;
import com.meta.box.data.model.pay.PaymentDiscountResult;
import com.meta.box.data.model.privilege.UserAllPrivilegeInfo;
import com.meta.box.data.model.privilege.UserBalance;
import com.meta.box.data.model.privilege.UserDressUpInfo;
import com.meta.box.data.model.privilege.UserPrivilegeConfig;
import com.meta.box.data.model.privilege.UserPrivilegeInfo;
import com.meta.box.data.model.rank.RankGameListApiResult;
import com.meta.box.data.model.rank.RankInfo;
import com.meta.box.data.model.realname.BitterSweetListConfig;
import com.meta.box.data.model.realname.IdentifyParentHelp;
import com.meta.box.data.model.realname.RealNameAutoInfo;
import com.meta.box.data.model.realname.RealNameCheckResult;
import com.meta.box.data.model.realname.RealNameConfig;
import com.meta.box.data.model.realname.RealNameSkinVip;
import com.meta.box.data.model.realname.RealNameSurplusGameTime;
import com.meta.box.data.model.realname.RealNameUserBlockParams;
import com.meta.box.data.model.realname.RealnamePackageResult;
import com.meta.box.data.model.recommend.RecommendGamesApiResult;
import com.meta.box.data.model.home.SurveyItem;
import com.meta.box.data.model.parental.ParentModelParams;
import com.meta.box.data.model.parental.ParentalModelQueryEntity;
import com.meta.box.data.model.recommend.RelatedRecommendGameApiResult;
import com.meta.box.data.model.search.SearchAdInfo;
import com.meta.box.data.model.search.SearchTagData;
import com.meta.box.data.model.search.SearchGameApiResult;
import com.meta.box.data.model.welfare.WelfareGroupInfo;
import com.meta.box.data.model.welfare.WelfareJoinInfo;

import java.util.ArrayList;
import com.google.gson.JsonArray;
import com.meta.box.data.model.parental.GameCategoryInfo;
import com.meta.box.data.model.parental.GameManagerSearchHistoryListInfo;
import java.util.HashMap;
import java.util.List;
import com.meta.box.data.model.ttai.TTaiConfig;
import com.meta.box.data.model.controller.ControllerConfigResult;
import com.meta.box.data.model.controller.ControllerQueryParams;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import com.meta.box.data.model.community.CircleArticleFeedInfo;

import kotlin.Unit;
import com.meta.box.data.model.game.GameInOutResult;
import com.meta.box.data.model.game.share.GameDetailShareInfo;

import data.entity.LegacyUserInfo;
import app.kv.SearchHistoryStore;

import kotlin.coroutines.Continuation;





/**
 * Kotlin callers see each Continuation-taking member as a suspend function. From Java, a caller
 * must supply the Continuation and check the returned Object for the suspended marker before using
 * it. Members with no Continuation return their value at once. When that value is a Flow, it still
 * has to be collected inside a coroutine before any DataResult appears.
 */
public interface MetaApiService {

    /**
     * Resumes with a bare LegacyUserInfo rather than a DataResult, so no DataResult failure case
     * travels with it. It is the same type that reportEvent accepts.
     */
    Object fetchSessionState(Continuation<? super LegacyUserInfo> continuation);

    /**
     * Resumes directly with the DataResult, so one suspension yields the whole outcome and there
     * is no Flow to collect.
     */
    Object getTsTypeInfo(String key, Continuation<? super DataResult<TSTypeInfo>> continuation);

    Object getImInfo(Continuation<? super DataResult<ImInfo>> continuation);

    /**
     * Works in two stages: the suspension completes with a Flow, and no DataRelayApiResult is seen
     * until that Flow is collected.
     */
    Object getDataRelay(Continuation<? super Flow<DataResult<DataRelayApiResult>>> continuation);

    /**
     * Both identifiers are Strings, so swapping gameId and relayId still compiles and would simply
     * query with the wrong pair.
     */
    Object getRelayData(String gameId, String relayId, Continuation<? super DataResult<RelayData>> continuation);

    /**
     * The int version is the only input, and the DataResult comes back without a Flow wrapper.
     */
    Object getPermissionInfo(int version, Continuation<? super DataResult<OnlineDynamicLibraryVersionInfo>> continuation);

    Object removeFromBlacklist(String userId, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object fetchFavoriteCount(long gameId, Continuation<? super Flow<DataResult<Long>>> continuation);

    Object getGamePrivateInfo(long gameId, Continuation<? super Flow<DataResult<GamePrivateInfo>>> continuation);

    /**
     * The only member returning void, and it takes no Continuation, so the signature gives the
     * caller neither a result nor a completion signal to wait on.
     */
    void saveUserInfo(MetaUserInfo metaUserInfo);

    /**
     * The paging ints come in the order page then pageSize, followed by an int type. All three are
     * int, so a misordered call still compiles.
     */
    Object getRelatedRecommendGames(long gameId, String packageName, int page, int pageSize, int type, String extra, Continuation<? super Flow<DataResult<RelatedRecommendGameApiResult>>> continuation);

    Object updateUserSetting(Map<String, String> map, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object getBitterSweetConfig(Map<String, String> map, Continuation<? super Flow<DataResult<BitterSweetListConfig>>> continuation);

    /**
     * gameId is a boxed Long, unlike the primitive long used by most game lookups here, so callers
     * can pass null. How null is treated is left to the implementation.
     */
    Object getGameCircleMain(Long gameId, String circleId, Continuation<? super Flow<DataResult<GameCircleMainResult>>> continuation);

    /**
     * The game id is a String here, whereas getFavoriteCount and others take a long.
     */
    Object getCouponList(String gameId, Continuation<? super Flow<DataResult<CouponList>>> continuation);

    Object queryAdAnalytics(AdAnalyticQueryBody adAnalyticQueryBody, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object getArchivedPublishInfo(long id, Continuation<? super Flow<DataResult<PublishInfo>>> continuation);

    /**
     * Three Strings in a row (bucket, fileName, contentType) mean a misordered call compiles
     * unnoticed.
     */
    Object getUploadUrl(String bucket, String fileName, String contentType, Continuation<? super Flow<DataResult<String>>> continuation);

    /**
     * Takes the whole list of RealNameUserBlockParams in one call and reports a single Boolean for
     * the batch.
     */
    Object updateRealNameBlock(List<RealNameUserBlockParams> list, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * Pages by uuid with page then pageSize. getUserFollowers has the identical signature and
     * result type UserFansResult.
     */
    Object getUserFans(String uuid, int page, int pageSize, Continuation<? super Flow<DataResult<UserFansResult>>> continuation);

    /**
     * getArchivedMainInfo, getArchivedByType, getArchivedDetail and getArchivedById all emit
     * ArchivedMainInfo. The id types differ: long for the first and third, int for the others.
     */
    Object getArchivedMainInfo(long id, Continuation<? super Flow<DataResult<ArchivedMainInfo>>> continuation);

    Object getArchivedByType(int type, Continuation<? super Flow<DataResult<ArchivedMainInfo>>> continuation);

    /**
     * The wildcards mean Java callers can read the emitted DataResult and its Map<String, Long>,
     * but cannot rely on the exact subtype of either.
     */
    Object getStatisticsMap(Continuation<? super Flow<? extends DataResult<? extends Map<String, Long>>>> continuation);

    Object getChoiceGames(String cardId, int page, int pageSize, Continuation<? super Flow<DataResult<ChoiceGameListApiResult>>> continuation);

    Object checkAppUpdate(Continuation<? super Flow<DataResult<UpdateInfo>>> continuation);

    /**
     * Resumes directly with DataResult<Boolean>, unlike the Flow-returning relation calls such as
     * followUser and unfollowUser.
     */
    Object cancelRelation(String userId, Continuation<? super DataResult<Boolean>> continuation);

    /**
     * The Unit result only marks completion, so the caller learns nothing from it about whether
     * the entity was stored.
     */
    Object saveAppInfo(MetaAppInfoEntity metaAppInfoEntity, Continuation<? super Unit> continuation);

    /**
     * progress is a float passed next to the entity, and completion is signalled only by Unit.
     */
    Object updateGameProgress(MetaAppInfoEntity metaAppInfoEntity, float progress, Continuation<? super Unit> continuation);

    /**
     * Both ids are primitive long, so swapping userId and targetId compiles silently.
     */
    Object setUserBlock(long userId, long targetId, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * Takes a long id, while getUgcGameInfo and getUgcGameById take an int. A long above
     * Integer.MAX_VALUE (2147483647) cannot be passed to the int variants without losing bits.
     */
    Object getUgcGameDetail(long id, Continuation<? super Flow<DataResult<UgcGameInfo>>> continuation);

    Object getUgcGameConfig(Continuation<? super Flow<DataResult<UgcGameConfig>>> continuation);

    Object updateProfileSettings(Map<String, String> map, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * The boolean is passed straight through, and its effect on caching is not visible from the
     * signature.
     */
    Object getTTaiSwitch(boolean refresh, Continuation<? super Flow<DataResult<TTaiConfig>>> continuation);

    Object getUgcGameInfo(int id, Continuation<? super Flow<DataResult<UgcGameInfo>>> continuation);

    /**
     * Despite taking a gameId, it resumes with a DataResult of the same MetaAppInfoEntity type
     * that getAppInfoByPackage returns.
     */
    Object getAppInfoByVersion(long gameId, Continuation<? super DataResult<MetaAppInfoEntity>> continuation);

    Object getAppInfoByPackage(String packageName, Continuation<? super DataResult<MetaAppInfoEntity>> continuation);

    /**
     * getAppDetail and getGameSummary resume with a bare MetaAppInfoEntity rather than a
     * DataResult, so there is no wrapped failure to inspect.
     */
    Object getAppDetail(String packageName, Continuation<? super MetaAppInfoEntity> continuation);

    Object getGameSummary(String packageName, Continuation<? super MetaAppInfoEntity> continuation);

    Object isGameFollowed(long gameId, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object checkLoginStatus(Continuation<? super DataResult<Boolean>> continuation);

    Object getLoginToken(Continuation<? super DataResult<String>> continuation);

    /**
     * The int type selects what is counted, and the count arrives as an Integer inside a
     * DataResult in a Flow.
     */
    Object getUnreadCount(int type, Continuation<? super Flow<DataResult<Integer>>> continuation);

    Object getRecommendGameInfo(String gameId, int page, int pageSize, Continuation<? super Flow<DataResult<RecommendGameInfoResult>>> continuation);

    Object getTsGameExpand(String gameId, Continuation<? super Flow<DataResult<TsGameExpand>>> continuation);

    Object getShareCode(long gameId, Continuation<? super Flow<DataResult<String>>> continuation);

    /**
     * gameId and circleId are both Strings, followed by page then pageSize.
     */
    Object getOperationList(String gameId, String circleId, int page, int pageSize, Continuation<? super Flow<DataResult<OperationList>>> continuation);

    /**
     * Parameter order is articleId, content, replyId (long), replyUid, extra, type. replyUid and
     * extra are adjacent Strings, so swapping them compiles.
     */
    Object publishComment(String articleId, String content, long replyId, String replyUid, String extra, int type, Continuation<? super Flow<DataResult<String>>> continuation);

    Object updateGameStatus(long gameId, String status, Continuation<? super Unit> continuation);

    /**
     * The comment id is a long, and the call resumes only with Unit.
     */
    Object deleteComment(long commentId, Continuation<? super Unit> continuation);

    /**
     * Returns a primitive long at once, with no suspension, so it can be called outside a
     * coroutine.
     */
    long getLocalDataSize(String key);

    /**
     * Resumes directly with a DataResult. The order is gameId, roomId, page, pageSize, extra.
     */
    Object getGameRoomList(long gameId, String roomId, int page, int pageSize, String extra, Continuation<? super DataResult<GameRoomList>> continuation);

    /**
     * Returns the Flow without suspending, so any thread can obtain it, but reading values needs a
     * coroutine because Flow.collect is suspending.
     */
    Flow<DataResult<Long>> observeUnreadTotal();

    Object followUser(String userId, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object checkMessageContent(CheckMessage checkMessage, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object setMessagePushEnabled(boolean enabled, String type, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object getForbidStatus(Continuation<? super Flow<DataResult<ForbidStatusBean>>> continuation);

    Object getRealnamePackage(Continuation<? super Flow<DataResult<RealnamePackageResult>>> continuation);

    /**
     * Requires a concrete HashMap rather than any Map, unlike updateUserSetting and similar calls.
     */
    Object getPlayerComment(HashMap<String, String> hashMap, Continuation<? super Flow<DataResult<PlayerComment>>> continuation);

    Object getRankList(Continuation<? super Flow<? extends DataResult<? extends List<RankInfo>>>> continuation);

    /**
     * Resumes with a DataResult of a list and no Flow. The two String parameters (gameId,
     * packageName) can be swapped without a compile error.
     */
    Object getReliveAdConfigs(String gameId, String packageName, Continuation<? super DataResult<? extends List<ReliveAdConfigInfo>>> continuation);

    Object getGameBlacklist(Continuation<? super DataResult<? extends List<GameBlackList>>> continuation);

    /**
     * The payload is typed only as something extending Object, so callers can read it only as
     * Object.
     */
    Object reportLiveAdClick(String url, Continuation<? super DataResult<? extends Object>> continuation);

    Object getArchivedDetail(long id, Continuation<? super Flow<DataResult<ArchivedMainInfo>>> continuation);

    Object getWelfareJoinInfo(long gameId, String activityId, Continuation<? super Flow<DataResult<WelfareJoinInfo>>> continuation);

    /**
     * Resumes with a bare MetaSimpleUserEntity, matching the type that saveSimpleUser and
     * putConversationUser accept.
     */
    Object getSimpleUserInfo(String uuid, Continuation<? super MetaSimpleUserEntity> continuation);

    Object getRealNameConfig(Continuation<? super Flow<DataResult<RealNameConfig>>> continuation);

    Object getArchivedNotice(int type, int page, int pageSize, Continuation<? super Flow<DataResult<ArchivedNotice>>> continuation);

    /**
     * Yields a list of ArticleDetailBean for one articleId. Java readers see wildcards on both the
     * DataResult and the List.
     */
    Object getArticleDetails(String articleId, Continuation<? super Flow<? extends DataResult<? extends List<ArticleDetailBean>>>> continuation);

    Object getCommentCount(long gameId, Continuation<? super Flow<DataResult<Integer>>> continuation);

    /**
     * The same two Strings, gameId then uuid, feed an MgsPlayerInfo lookup.
     */
    Object getMgsPlayerInfo(String gameId, String uuid, Continuation<? super Flow<DataResult<MgsPlayerInfo>>> continuation);

    Object checkChatRoomMessage(MgsChatRoomCheckMessage mgsChatRoomCheckMessage, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object unfollowUser(String userId, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object getFollowerCount(Continuation<? super Flow<DataResult<Integer>>> continuation);

    /**
     * The emitted collection is typed as ArrayList rather than List, so callers may rely on
     * ArrayList methods.
     */
    Object getReplies(Map<String, String> map, Continuation<? super Flow<? extends DataResult<? extends ArrayList<Reply>>>> continuation);

    Object getUserBalance(Continuation<? super Flow<DataResult<UserBalance>>> continuation);

    /** Pays an engine (MW) game's order with the order data the game sent. */
    Object payMwOrder(Map<String, Object> body, Continuation<? super Flow<DataResult<Object>>> continuation);

    /**
     * getFriendInfo and getFriendList resume directly with a DataResult, with no Flow to collect.
     */
    Object getFriendInfo(String userId, Continuation<? super DataResult<FriendInfo>> continuation);

    Object getFriendList(Continuation<? super DataResult<? extends List<FriendInfo>>> continuation);

    Object clearUserSession(Continuation<? super Unit> continuation);

    /**
     * Resumes directly, whereas getDalraRia, which works with a separate request body, answers
     * through a Flow.
     */
    Object getLockConfig(LockParamsRequest lockParamsRequest, Continuation<? super DataResult<LockConfig>> continuation);

    /**
     * Takes the LockAreaRequestBody and emits LockData inside a DataResult.
     */
    Object getDalraRia(LockAreaRequestBody dalraRiaRequestBody, Continuation<? super Flow<DataResult<LockData>>> continuation);

    /**
     * Keyed by a String gameId only, so no user id is passed.
     */
    Object getMgsUserInfo(String gameId, Continuation<? super Flow<DataResult<MgsUserInfo>>> continuation);

    /** The engine (MW) token of the signed-in user. */
    Object getServerTime(Continuation<? super Flow<DataResult<String>>> continuation);

    /** The avatar the player saved in an engine game. */
    Object getPartDownloadInfo(String token, String gameId, String openId, Continuation<? super DataResult<PartInfoResponse>> continuation);

    /** The default avatar of an engine game, for a player who saved none. */
    Object getPartInfo(String token, String gameId, String openId, Continuation<? super DataResult<PartInfoResponse>> continuation);

    /**
     * Takes several ids in one List<Long> and returns one DownloadInfoResponse for all of them.
     */
    Object getDownloadInfo(List<Long> list, Continuation<? super DataResult<DownloadInfoResponse>> continuation);

    /** Games of the repository whose name matches the keyword, a page at a time. */
    Object searchGameResults(String keyword, int page, int pageSize, Continuation<? super Flow<DataResult<SearchGameResult>>> continuation);

    /** The game assistant's menus for a game: an empty list when none are set or the request fails. */
    Object getFloatingMenus(long gameId, Continuation<? super Flow<? extends List<FloatingMenuInfo>>> continuation);

    /**
     * Returns a Flow directly. The boolean comes before the request body, and the emitted
     * ArrayList carries no DataResult wrapper.
     */
    Flow<ArrayList<H5PageConfigItem>> getH5PageConfigs(boolean forceRefresh, H5PageConfigRequestBody body);

    Object setPrivacy(Map<String, String> map, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * The continuation resumes only with Unit, so the ImUpdate reaches the caller solely through
     * the Function1 callback. The boolean clear sits between targetId and the callback.
     */
    Object syncConversation(Conversation.ConversationType conversationType, String targetId, boolean clear, Function1<? super ImUpdate, Unit> callback, Continuation<? super Unit> continuation);

    /**
     * Has the same shape as markConversationRead and clearUnreadStatus: a conversation type, a
     * targetId and an ImUpdate callback.
     */
    Object deleteConversation(Conversation.ConversationType conversationType, String targetId, Function1<? super ImUpdate, Unit> callback, Continuation<? super Unit> continuation);

    Object markConversationRead(Conversation.ConversationType conversationType, String targetId, Function1<? super ImUpdate, Unit> callback, Continuation<? super Unit> continuation);

    /**
     * Pages by lastId rather than by page number. Each page arrives as a PagingResult of
     * MetaConversation through the callback, and the suspension itself returns only Unit.
     */
    Object loadConversations(String lastId, Function1<? super PagingResult<List<MetaConversation>>, Unit> callback, Continuation<? super Unit> continuation);

    /** Marks the conversation read; the outcome comes as a CLEAR_UN_READ ImUpdate to the callback. */
    Object clearUnreadStatus(Conversation.ConversationType conversationType, String targetId, Function1<? super ImUpdate, Unit> callback, Continuation<? super Unit> continuation);

    /** Reports an IM send or insert failure (code, desc, uuid of the peer). */
    Object reportFriendInitStatus(Map<String, String> params, Continuation<? super Flow<DataResult<String>>> continuation);

    /**
     * Returns a Flow keyed by gameId without suspending, so it can be built outside a coroutine.
     */
    Flow<DataResult<ReviewGameInfo>> observeReviewGame(String gameId);

    Object getRecommendGames(Continuation<? super Flow<DataResult<RecommendGamesApiResult>>> continuation);

    Object getVisitorInfo(Continuation<? super Flow<DataResult<VisitorInfoApiResult>>> continuation);

    /**
     * gameId is a long and packageName a String, and the result resumes directly without a Flow.
     */
    Object getRealNameSurplusTime(long gameId, String packageName, Continuation<? super DataResult<RealNameSurplusGameTime>> continuation);

    /**
     * The boolean refresh follows the String gameId. The emitted list of Block is wildcard-typed
     * for Java readers.
     */
    Object getCommunityBlocks(String gameId, boolean refresh, Continuation<? super Flow<? extends DataResult<? extends List<Block>>>> continuation);

    Object getArchivedById(int id, Continuation<? super Flow<DataResult<ArchivedMainInfo>>> continuation);

    Object getUploadToken(Map<String, String> map, Continuation<? super Flow<DataResult<String>>> continuation);

    /**
     * The result payload is only known to extend Object, so a caller can read it only as Object.
     */
    Object submitFeedback(FeedbackRequest feedbackRequest, Continuation<? super DataResult<? extends Object>> continuation);

    Object getCircleHomepage(String circleId, Continuation<? super Flow<DataResult<CircleHomepageInfo>>> continuation);

    Object getArticleComments(HashMap<String, String> hashMap, Continuation<? super Flow<DataResult<ArticleCommentData>>> continuation);

    Object getMyGameList(String userId, int page, int pageSize, Continuation<? super Flow<DataResult<MyGameListApiResult>>> continuation);

    Object getChoiceCards(int page, int pageSize, Continuation<? super Flow<DataResult<ChoiceCardListApiResult>>> continuation);

    /**
     * Takes the same LegacyUserInfo type that fetchSessionState resumes with, and completes with
     * Unit.
     */
    Object reportEvent(LegacyUserInfo legacyUserInfo, Continuation<? super Unit> continuation);

    Object getSuperGameInfo(long gameId, Continuation<? super Flow<DataResult<SuperGameInfo>>> continuation);

    Object getSurveyList(Continuation<? super DataResult<? extends List<SurveyItem>>> continuation);

    /**
     * Emits DataResult around the list, whereas observeGameList emits the bare list and takes page
     * and pageSize.
     */
    Flow<DataResult<List<MyGameInfoEntity>>> observeMyGames();

    /**
     * verifyParentModel answers through a Flow. setParentalModel, updateParentalModel and
     * switchParentalMode take the same ParentModelParams but resume directly with a DataResult.
     */
    Object verifyParentModel(ParentModelParams parentModelParams, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object setParentalModel(ParentModelParams parentModelParams, Continuation<? super DataResult<Boolean>> continuation);

    Object updateParentalModel(ParentModelParams parentModelParams, Continuation<? super DataResult<Boolean>> continuation);

    Object getParentalModel(Continuation<? super DataResult<ParentalModelQueryEntity>> continuation);

    Object switchParentalMode(ParentModelParams parentModelParams, Continuation<? super DataResult<Boolean>> continuation);

    /**
     * Parameter order is page, pageSize, gameId, scene. gameId is long and the rest int, so
     * swapping page and scene compiles.
     */
    Object getRecommendByScene(int page, int pageSize, long gameId, int scene, Continuation<? super Flow<DataResult<RecommendGamesApiResult>>> continuation);

    /**
     * The order is page, pageSize, a long categoryId, then extra.
     */
    Object getGamesByCategory(int page, int pageSize, long categoryId, String extra, Continuation<? super Flow<DataResult<RecommendGamesApiResult>>> continuation);

    /**
     * Resumes with a bare String, with no DataResult around it.
     */
    Object fetchSignedUrl(long id, Continuation<? super String> continuation);

    Object setGameFavorite(long gameId, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object isGameAllowed(String packageName, int type, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * gameId is a boxed Long that can be null. Order is circleId, page, pageSize, sortType, type,
     * source. The three trailing ints can be swapped without a compile error.
     */
    Object getCircleArticles(Long gameId, String circleId, int page, int pageSize, String sortType, int type, int source, Continuation<? super Flow<? extends DataResult<? extends ArrayList<CircleArticleFeedInfo>>>> continuation);

    /**
     * The ids travel as a single String, and the result is a list of MultiGameListData.
     */
    Object getMultiGameList(String gameIds, Continuation<? super Flow<? extends DataResult<? extends List<MultiGameListData>>>> continuation);

    Object getUserFollowers(String uuid, int page, int pageSize, Continuation<? super Flow<DataResult<UserFansResult>>> continuation);

    Object getRealNameAutoInfo(Continuation<? super DataResult<RealNameAutoInfo>> continuation);

    /**
     * realName and cardNumber are both Strings, in that order.
     */
    Object checkRealName(String realName, String cardNumber, Continuation<? super DataResult<RealNameCheckResult>> continuation);

    /**
     * All four parameters are Strings (type, content, contact, images), so images are passed as
     * one String value and order mistakes compile.
     */
    Object submitAppealForm(String type, String content, String contact, String images, Continuation<? super DataResult<? extends Object>> continuation);

    /**
     * Returns a Flow directly. nickname comes before userId, both Strings. updateNickname takes
     * the same pair in the same order.
     */
    Flow<DataResult<Boolean>> isNicknameAvailable(String nickname, String userId);

    /**
     * Pages with lastId after targetId. The payload is typed only as Object.
     */
    Object getMessageHistory(String targetId, String lastId, Continuation<? super Flow<? extends DataResult<? extends Object>>> continuation);

    Object reportDevice(DeviceInfo deviceInfo, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * A single int drives the update, and the result resumes directly.
     */
    Object updateSettings(int value, Continuation<? super DataResult<Boolean>> continuation);

    Object getComplianceInfo(long gameId, String packageName, Continuation<? super DataResult<ComplianceGameInfo>> continuation);

    Object getHomepageArticles(String uuid, int page, int pageSize, Continuation<? super Flow<DataResult<HomepageArticleFeedResult>>> continuation);

    Object getLastOrder(Continuation<? super Flow<DataResult<LastOrderInfo>>> continuation);

    Object submitUserConfig(Map<String, String> map, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * Emits ids as Integers in a List, whereas getUserIds emits them in an ArrayList and takes a
     * String key.
     */
    Object getBlockedIds(Continuation<? super Flow<? extends DataResult<? extends List<Integer>>>> continuation);

    Object getUploadKey(Continuation<? super Flow<DataResult<String>>> continuation);

    Object setCommentEnabled(String articleId, boolean enabled, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object checkPhoneBound(String phone, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * Same keyword, page, pageSize shape as searchGameResults and searchFriends, with a different
     * result type.
     */
    Object searchShareCircles(String keyword, int page, int pageSize, Continuation<? super Flow<DataResult<ShareCircleSearchList>>> continuation);

    /**
     * Takes a PaymentDiscountInfo and emits PaymentDiscountResult, independent of the
     * TakeOrderInfo used by the order calls.
     */
    Object getPaymentDiscount(PaymentDiscountInfo paymentDiscountInfo, Continuation<? super Flow<DataResult<PaymentDiscountResult>>> continuation);

    Object getRealNameSkinVip(long gameId, Continuation<? super DataResult<RealNameSkinVip>> continuation);

    Object getDownloadUrl(Map<String, String> map, Continuation<? super Flow<DataResult<String>>> continuation);

    /**
     * getCircleNotices takes no paging input. getCircleNoticeList pages by lastId and pageSize.
     * Both emit an ArrayList of CircleNoticeWrapper.
     */
    Object getCircleNotices(Continuation<? super Flow<? extends DataResult<? extends ArrayList<CircleNoticeWrapper>>>> continuation);

    Object getCircleNoticeList(String lastId, int pageSize, Continuation<? super Flow<? extends DataResult<? extends ArrayList<CircleNoticeWrapper>>>> continuation);

    Object getFeedbackGroup(Continuation<? super Flow<DataResult<FeedbackGroupInfo>>> continuation);

    Object getHomeRecommend(Continuation<? super DataResult<RecommendGamesApiResult>> continuation);

    /**
     * fileType is the only input, and the UploadTokenResult resumes directly.
     */
    Object getFileUploadToken(String fileType, Continuation<? super DataResult<UploadTokenResult>> continuation);

    Object getShareCircles(Continuation<? super DataResult<? extends List<ShareCircleInfo>>> continuation);

    /**
     * The long gameId comes with a String scene, and the result resumes directly.
     */
    Object getGameShareInfo(long gameId, String scene, Continuation<? super DataResult<GameDetailShareInfo>> continuation);

    /**
     * Parameter order is gameId (long), packageName, type, status, duration (long), source, extra.
     * type, status and source are all int, so a misordered call compiles.
     */
    Object reportGameEntry(long gameId, String packageName, int type, int status, long duration, int source, String extra, Continuation<? super Flow<DataResult<GameInOutResult>>> continuation);

    /**
     * getLocalUnread and getPendingCount resume with a bare Integer, with no DataResult.
     */
    Object getLocalUnread(Continuation<? super Integer> continuation);

    /**
     * The int id is the only input, and completion is signalled by Unit.
     */
    Object deleteArchived(int id, Continuation<? super Unit> continuation);

    Object getPendingCount(Continuation<? super Integer> continuation);

    Object markNotificationRead(int type, Continuation<? super Unit> continuation);

    Object getSearchAds(Continuation<? super Flow<? extends DataResult<? extends List<SearchAdInfo>>>> continuation);

    /**
     * getLoginQrCode and getTagList return their Flow directly, with no suspension needed to
     * obtain it.
     */
    Flow<DataResult<QrResult>> getLoginQrCode(String code);

    Flow<DataResult<List<String>>> getTagList(String gameId);

    Object getUserIds(String key, Continuation<? super Flow<DataResult<ArrayList<Integer>>>> continuation);

    Object getInvitePopups(Continuation<? super Flow<? extends DataResult<? extends List<InviteUserSuccessPopUpInfo>>>> continuation);

    Object getWelfareGroups(long gameId, Continuation<? super Flow<? extends DataResult<? extends List<WelfareGroupInfo>>>> continuation);

    /**
     * Takes a SpaceManagementBody and resumes directly with its result.
     */
    Object manageSpace(SpaceManagementBody spaceManagementBody, Continuation<? super DataResult<SpaceManagementResult>> continuation);

    Object getGameRating(long gameId, Continuation<? super Flow<DataResult<RatingResult>>> continuation);

    /**
     * Emits DataResult around the ArrayList, while getEditorTemplates emits the bare ArrayList and
     * takes no input.
     */
    Object getEditorTemplateList(int type, String extra, Continuation<? super Flow<? extends DataResult<? extends ArrayList<EditorTemplate>>>> continuation);

    Object getEditorTemplates(Continuation<? super Flow<? extends ArrayList<EditorTemplate>>> continuation);

    /** The editor works the user liked, by page (from 1). */
    Object getUgcGameById(int id, Continuation<? super Flow<DataResult<UgcGameInfo>>> continuation);

    /**
     * Wraps each page in PagingApiResult, the same wrapper getVideoPage uses.
     */
    Object searchFriends(String keyword, int page, int pageSize, Continuation<? super Flow<DataResult<PagingApiResult<FriendSearchInfo>>>> continuation);

    /**
     * The String token is the only input, and the result is a MetaNumberBindPhoneResult.
     */
    Object getBindPhoneResult(String token, Continuation<? super Flow<DataResult<MetaNumberBindPhoneResult>>> continuation);

    Object getUserInfo(Continuation<? super Flow<DataResult<MetaUserInfo>>> continuation);

    /**
     * Emits the ArticleDetailBean for the post built from the PublishPostBean.
     */
    Object publishPost(PublishPostBean publishPostBean, Continuation<? super Flow<DataResult<ArticleDetailBean>>> continuation);

    /**
     * Takes a whole UserProfileInfo and emits a String, unlike the Map-based
     * updateProfileSettings.
     */
    Object updateProfile(UserProfileInfo userProfileInfo, Continuation<? super Flow<DataResult<String>>> continuation);

    /**
     * Emits the bare ArrayList of CityJsonBean with no DataResult, so a failure has no typed slot.
     */
    Object getCityList(Continuation<? super Flow<? extends ArrayList<CityJsonBean>>> continuation);

    Object getHomepageComments(String uuid, int page, int pageSize, Continuation<? super Flow<DataResult<HomepageCommentFeedResult>>> continuation);

    /**
     * Takes the same entity type as putConversationUser and completes with Unit.
     */
    Object saveSimpleUser(MetaSimpleUserEntity metaSimpleUserEntity, Continuation<? super Unit> continuation);

    /** Keeps the user where the chat list reads names and avatars (its memory cache, table and IM user info). */
    Object putConversationUser(MetaSimpleUserEntity metaSimpleUserEntity, Continuation<? super Unit> continuation);

    /**
     * Returns the Flow directly, without suspending.
     */
    Flow<DataResult<SearchTagData>> observeSearchTags();

    /**
     * Returns a SearchHistoryStore instance at once, not a Flow and not a suspension.
     */
    SearchHistoryStore observeLoginState();

    /**
     * Has exactly the same parameter list and result type as searchGamesByKeyword, so one can be
     * called in place of the other without any compile error.
     */
    Object searchGames(String keyword, int page, int pageSize, String source, String extra, Continuation<? super Flow<DataResult<SearchGameApiResult>>> continuation);

    Object searchGamesByKeyword(String keyword, int page, int pageSize, String source, String extra, Continuation<? super Flow<DataResult<SearchGameApiResult>>> continuation);

    Object getInviteActivity(Map<String, String> map, Continuation<? super Flow<DataResult<InviteUserActivityInfo>>> continuation);

    Object getRankGames(String rankId, int page, int pageSize, Continuation<? super Flow<DataResult<RankGameListApiResult>>> continuation);

    Object removeCollect(String gameId, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * Takes a HashMap<String, Integer>, the same parameter type getGameSearchHistory uses.
     */
    Object updateStatus(HashMap<String, Integer> hashMap, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * Takes a plain Map of Strings, whereas payOrder and confirmPayment take a TakeOrderInfo plus
     * an int channel.
     */
    Object payByChannel(Map<String, String> map, Continuation<? super Flow<DataResult<PayResultEntity>>> continuation);

    /**
     * payChannel comes first here, but last in confirmPayment.
     */
    Object payOrder(int payChannel, TakeOrderInfo takeOrderInfo, Continuation<? super Flow<DataResult<PayResultEntity>>> continuation);

    /**
     * Emits the same PayResultEntity as payOrder.
     */
    Object confirmPayment(TakeOrderInfo takeOrderInfo, int payChannel, Continuation<? super Flow<DataResult<PayResultEntity>>> continuation);

    /**
     * Its parameter type DataResult<TakeOrderResult> is exactly what createOrder's Flow emits, so
     * an emitted value can be passed here unchanged.
     */
    Object handlePayResult(DataResult<TakeOrderResult> dataResult, Continuation<? super Flow<DataResult<PayResultEntity>>> continuation);

    Object createOrder(TakeOrderInfo takeOrderInfo, Continuation<? super Flow<DataResult<TakeOrderResult>>> continuation);

    /**
     * Keyed by a long gameId, and the link arrives as a String.
     */
    Object getShortLink(long gameId, Continuation<? super Flow<DataResult<String>>> continuation);

    /**
     * Takes a String map and emits IdentifyParentHelp.
     */
    Object getIdentifyHelp(Map<String, String> map, Continuation<? super Flow<DataResult<IdentifyParentHelp>>> continuation);

    /**
     * Returns a Flow directly, and the emitted list carries no DataResult.
     */
    Flow<List<MyGameInfoEntity>> observeGameList(int page, int pageSize);

    /**
     * applyLogoff and cancelLogoff take no input and emit a Boolean.
     */
    Object applyLogoff(Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object cancelLogoff(Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * This and the account calls below that emit LoginState give callers LoginState values, not a
     * DataResult. userId comes before message, both Strings.
     */
    Object sendInvite(String userId, String message, Continuation<? super Flow<? extends LoginState>> continuation);

    Object logout(Continuation<? super Flow<? extends LoginState>> continuation);

    Object isRealNameVerified(Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object checkUpdatePrivacy(Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * Returns a Flow directly. phone comes before code, both Strings.
     */
    Flow<DataResult<Boolean>> checkCaptcha(String phone, String code);

    /**
     * oldPassword comes before newPassword. Both are Strings, so swapping them compiles.
     */
    Object changePassword(String oldPassword, String newPassword, Continuation<? super Flow<? extends LoginState>> continuation);

    Object verifySmsCode(String code, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object updateNickname(String nickname, String userId, Continuation<? super Flow<? extends LoginState>> continuation);

    Object rejectRequest(String userId, String reason, Continuation<? super Flow<? extends LoginState>> continuation);

    /**
     * phone comes before password, both Strings.
     */
    Object resetPassword(String phone, String password, Continuation<? super Flow<? extends LoginState>> continuation);

    /**
     * phone comes before scene, both Strings, and the outcome arrives as LoginState.
     */
    Object sendVerifyCode(String phone, String scene, Continuation<? super Flow<? extends LoginState>> continuation);

    Object blockUser(String userId, Continuation<? super Flow<? extends LoginState>> continuation);

    /**
     * type is a boxed Integer, so null can be passed. It sits between two Strings.
     */
    Object reportGameIssue(String gameId, String content, Integer type, String extra, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object deleteFriend(String userId, Continuation<? super Flow<? extends LoginState>> continuation);

    Object unbindAccount(String account, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * account comes before type, both Strings.
     */
    Object checkBindStatus(String account, String type, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    Object reportUser(String userId, String reason, Continuation<? super Flow<? extends LoginState>> continuation);

    /**
     * circleId, userId and extra are all Strings, so their order is not checked by the compiler.
     */
    Object joinCircle(String circleId, String userId, String extra, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * Resumes directly with a payload typed only as Object.
     */
    Object sendSmsCode(String phone, Continuation<? super DataResult<? extends Object>> continuation);

    Flow<DataResult<Boolean>> checkUserStatus(String userId);

    Object checkRealNameStatus(String phone, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * The DataResult payload is a LoginInfo or a subtype of it.
     */
    Object getLoginInfo(Continuation<? super DataResult<? extends LoginInfo>> continuation);

    Object checkUserName(String userName, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * account comes before code, both Strings.
     */
    Object bindAccount(String account, String code, Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * Returns the Flow directly, without suspending.
     */
    Flow<DataResult<String>> observeStoredToken();

    /**
     * Takes a single int resourceId. getTTaiConfigs takes several ids as one String and emits a
     * list.
     */
    Object getTTaiConfig(int resourceId, Continuation<? super Flow<DataResult<TTaiConfig>>> continuation);

    Object getTTaiConfigs(String resourceIds, Continuation<? super Flow<? extends DataResult<? extends List<TTaiConfig>>>> continuation);

    /**
     * Sends the full list of ControllerQueryParams in one call.
     */
    Object getControllerConfig(List<ControllerQueryParams> list, Continuation<? super Flow<DataResult<ControllerConfigResult>>> continuation);

    /**
     * Order is refresh, page, pageSize, category, scene, position, count, gameId, extra. The six
     * adjacent ints can be misordered without a compile error, and gameId is a boxed Long that may
     * be null.
     */
    Object getVideoPage(boolean refresh, int page, int pageSize, int category, int scene, int position, int count, Long gameId, String extra, Continuation<? super Flow<DataResult<PagingApiResult<VideoItem>>>> continuation);

    /**
     * userId comes before the boolean visible, and the result resumes directly.
     */
    Object setUserVisibility(String userId, boolean visible, Continuation<? super DataResult<Boolean>> continuation);

    /**
     * getAppInfoByGameId and getAppInfoByUrl emit the same MetaAppInfoEntity type through a Flow,
     * unlike the direct-DataResult getAppInfoByPackage.
     */
    Object getAppInfoByGameId(long gameId, Continuation<? super Flow<DataResult<MetaAppInfoEntity>>> continuation);

    Object getAppInfoByUrl(String url, Continuation<? super Flow<DataResult<MetaAppInfoEntity>>> continuation);

    /**
     * The link of a game's info (for getAppInfoByUrl), looked up by its package name.
     */
    Object getTokenByCode(String code, Continuation<? super Flow<DataResult<String>>> continuation);

    Object checkTeenMode(Continuation<? super Flow<DataResult<Boolean>>> continuation);

    /**
     * getUserPrivilege, getPrivilegeConfig, getUserAdPassCount, getUserDressUp and
     * getAllPrivileges take no input, and each emits its own type.
     */
    Object getUserPrivilege(Continuation<? super Flow<DataResult<UserPrivilegeInfo>>> continuation);

    Object getPrivilegeConfig(Continuation<? super Flow<DataResult<UserPrivilegeConfig>>> continuation);

    Object getUserAdPassCount(Continuation<? super Flow<DataResult<com.meta.box.data.model.privilege.UserAdPassInfo>>> continuation);

    Object getNotificationCount(Continuation<? super Flow<DataResult<Integer>>> continuation);

    Object getUserDressUp(Continuation<? super Flow<DataResult<UserDressUpInfo>>> continuation);

    Object getAllPrivileges(Continuation<? super Flow<DataResult<UserAllPrivilegeInfo>>> continuation);

    Object getYouthsInfo(Continuation<? super Flow<DataResult<YouthsResult>>> continuation);

    /**
     * Returns the Flow directly. The emitted ArrayList is inside a DataResult, and page comes
     * before pageSize.
     */
    Flow<DataResult<ArrayList<com.meta.box.data.model.MyPlayedGame>>> getPlayedGames(int page, int pageSize);

    /**
     * Several package names travel as one String, and the list resumes directly.
     */
    Object getGameUpdates(String packageNames, Continuation<? super DataResult<? extends List<com.meta.box.data.model.virtualspace.GameUpdateInfo>>> continuation);
    /**
     * Shares its exact signature with reportPlayDuration, uploadUserData and reportUsageTime: a
     * Map<String, Long> in and a DataResult<String> out. Calling the wrong one compiles.
     */
    Object submitTimestamps(Map<String, Long> map, Continuation<? super DataResult<String>> continuation);

    Object reportPlayDuration(Map<String, Long> map, Continuation<? super DataResult<String>> continuation);

    /**
     * Has the same HashMap<String, JsonArray> input and list-of-String result as uploadBatchFiles.
     */
    Object uploadImages(HashMap<String, JsonArray> hashMap, Continuation<? super DataResult<? extends List<String>>> continuation);

    /**
     * Takes a HashMap<String, Integer> and emits the search history list info.
     */
    Object getGameSearchHistory(HashMap<String, Integer> hashMap, Continuation<? super Flow<DataResult<GameManagerSearchHistoryListInfo>>> continuation);

    Object uploadUserData(Map<String, Long> map, Continuation<? super DataResult<String>> continuation);

    Object uploadBatchFiles(HashMap<String, JsonArray> hashMap, Continuation<? super DataResult<? extends List<String>>> continuation);

    Object reportUsageTime(Map<String, Long> map, Continuation<? super DataResult<String>> continuation);

    /**
     * Takes no input and emits a wildcard-typed list of GameCategoryInfo.
     */
    Object getGameCategories(Continuation<? super Flow<? extends DataResult<? extends List<GameCategoryInfo>>>> continuation);
}
