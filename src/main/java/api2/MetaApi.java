/*
 * Declares the app's HTTP endpoints for Retrofit. The areas covered are accounts and login,
 * community posts and comments, follows and friends, game detail, recommendation and search,
 * orders and payment, real-name and parental controls, editor games, ads, and server-side config.
 * Retrofit builds an implementation from the annotations. For each call it assembles the request
 * from the path, query, form, header and body annotations, sends it, and converts the reply into
 * an ApiResult, a Response or a bare model. Methods that end with a Continuation and return Object
 * are the form Retrofit runs as Kotlin suspend functions, so callers must invoke them from a
 * coroutine. Relative paths starting with a slash resolve from the base URL's host root, those
 * without one resolve under the base URL's path, and absolute URLs ignore the base URL entirely.
 */
package api2;

import com.google.gson.JsonArray;
import com.meta.biz.mgs.data.model.MgsPlayerInfo;
import com.meta.biz.mgs.data.model.MgsUserInfo;
import com.meta.box.ad.relive.model.GameBlackList;
import com.meta.box.ad.relive.model.ReliveAdConfigInfo;
import com.meta.box.biz.friend.model.FriendInfo;
import com.meta.box.data.base.ApiResult;
import com.meta.box.data.base.PagingApiResult;
import com.meta.box.data.model.AdAnalyticQueryBody;
import com.meta.box.data.model.DataRelayApiResult;
import com.meta.box.data.model.DeviceInfo;
import com.meta.box.data.model.FeedbackGroupInfo;
import com.meta.box.data.model.H5PageConfigItem;
import com.meta.box.data.model.H5PageConfigRequestBody;
import com.meta.box.data.model.LastLoginInfo;
import com.meta.box.data.model.LastOrderInfo;
import com.meta.box.data.model.LockConfig;
import com.meta.box.data.model.MetaNumberBindPhoneResult;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.MyGameListApiResult;
import com.meta.box.data.model.QrResult;
import com.meta.box.data.model.ReviewGameInfo;
import com.meta.box.data.model.SpaceManagementBody;
import com.meta.box.data.model.SpaceManagementResult;
import com.meta.box.data.model.UpdateInfo;
import com.meta.box.data.model.UploadTokenResult;
import com.meta.box.data.model.VisitorInfoApiResult;
import com.meta.box.data.model.archived.ArchiveBrowseRequest;
import com.meta.box.data.model.archived.ArchivedMainInfo;
import com.meta.box.data.model.archived.ArchivedNotice;
import com.meta.box.data.model.archived.LikeRequestInfo;
import com.meta.box.data.model.archived.PublishInfo;
import com.meta.box.data.model.auth.OauthLoginInfo;
import com.meta.box.data.model.choice.ChoiceCardListApiResult;
import com.meta.box.data.model.choice.ChoiceGameListApiResult;
import com.meta.box.data.model.community.ArticleCommentData;
import com.meta.box.data.model.community.ArticleDetailBean;
import com.meta.box.data.model.community.Block;
import com.meta.box.data.model.community.CircleArticleFeedInfo;
import com.meta.box.data.model.community.CircleHomepageInfo;
import com.meta.box.data.model.community.CircleNoticeWrapper;
import com.meta.box.data.model.community.CityJsonBean;
import com.meta.box.data.model.community.ForbidStatusBean;
import com.meta.box.data.model.community.GameCircleMainResult;
import com.meta.box.data.model.community.HomepageArticleFeedResult;
import com.meta.box.data.model.community.HomepageCommentFeedResult;
import com.meta.box.data.model.community.MultiGameListData;
import com.meta.box.data.model.community.OperationInfo;
import com.meta.box.data.model.community.OperationList;
import com.meta.box.data.model.community.PlayerComment;
import com.meta.box.data.model.community.PublishPostBean;
import com.meta.box.data.model.community.Reply;
import com.meta.box.data.model.community.SearchGameResult;
import com.meta.box.data.model.community.UserFansResult;
import com.meta.box.data.model.community.UserProfileInfo;
import com.meta.box.data.model.community.request.CircleFeedRequest;
import com.meta.box.data.model.community.request.EvaluateRequest;
import com.meta.box.data.model.controller.ControllerConfigResult;
import com.meta.box.data.model.controller.ControllerQueryParams;
import com.meta.box.data.model.conversation.CheckMessage;
import com.meta.box.data.model.editor.EditorLocalStatusInfo;
import com.meta.box.data.model.editor.EditorTemplate;
import com.meta.box.data.model.editor.TSTypeInfo;
import com.meta.box.data.model.editor.UgcGameConfig;
import com.meta.box.data.model.editor.UgcGameInfo;
import com.meta.box.data.model.feedback.FeedbackRequest;
import com.meta.box.data.model.game.ComplianceGameInfo;
import com.meta.box.data.model.game.GameInOutResult;
import com.meta.box.data.model.game.GamePrivateInfo;
import com.meta.box.data.model.game.GameRoomList;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.game.RatingResult;
import com.meta.box.data.model.game.SuperGameInfo;
import com.meta.box.data.model.game.TsGameExpand;
import com.meta.box.data.model.game.share.GameDetailShareInfo;
import com.meta.box.data.model.game.share.RelayData;
import com.meta.box.data.model.game.share.ShareCircleInfo;
import com.meta.box.data.model.game.share.ShareCircleSearchList;
import com.meta.box.data.model.gameassistant.FloatingMenuInfoResult;
import com.meta.box.data.model.gameassistant.RecommendGameInfoResult;
import com.meta.box.data.model.home.SurveyItem;
import com.meta.box.data.model.im.FriendSearchInfo;
import com.meta.box.data.model.im.ImInfo;
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo;
import com.meta.box.data.model.inviteuser.InviteUserSuccessPopUpInfo;
import com.meta.box.data.model.lockarea.LockAreaRequestBody;
import com.meta.box.data.model.lockarea.LockData;
import com.meta.box.data.model.mgs.MgsChatRoomCheckMessage;
import com.meta.box.data.model.mgs.MgsSceneConfig;
import com.meta.box.data.model.mw.DownloadInfoResponse;
import com.meta.box.data.model.mw.PartInfoResponse;
import com.meta.box.data.model.parental.GameCategoryInfo;
import com.meta.box.data.model.parental.GameManagerSearchHistoryListInfo;
import com.meta.box.data.model.parental.ParentModelParams;
import com.meta.box.data.model.parental.ParentalModelQueryEntity;
import com.meta.box.data.model.pay.CouponList;
import com.meta.box.data.model.pay.PayOrderInfo;
import com.meta.box.data.model.pay.PayResultEntity;
import com.meta.box.data.model.pay.PaymentDiscountInfo;
import com.meta.box.data.model.pay.PaymentDiscountResult;
import com.meta.box.data.model.pay.TakeOrderInfo;
import com.meta.box.data.model.pay.TakeOrderResult;
import com.meta.box.data.model.privilege.UserAdPassInfo;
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
import com.meta.box.data.model.realname.RealNameCardNoName;
import com.meta.box.data.model.realname.RealNameCheckEncryptBody;
import com.meta.box.data.model.realname.RealNameCheckResult;
import com.meta.box.data.model.realname.RealNameConfig;
import com.meta.box.data.model.realname.RealNameSkinVip;
import com.meta.box.data.model.realname.RealNameSurplusGameTime;
import com.meta.box.data.model.realname.RealNameUserBlockParams;
import com.meta.box.data.model.realname.RealnamePackageResult;
import com.meta.box.data.model.recommend.RecommendGameInfo;
import com.meta.box.data.model.recommend.RecommendGamesApiResult;
import com.meta.box.data.model.recommend.RecommendRelatedGamesBody;
import com.meta.box.data.model.recommend.RelatedRecommendGameApiResult;
import com.meta.box.data.model.recommend.RequestRecommendGameBody;
import com.meta.box.data.model.search.SearchAdInfo;
import com.meta.box.data.model.search.SearchGameApiResult;
import com.meta.box.data.model.search.SearchTagData;
import com.meta.box.data.model.ttai.TTaiConfig;
import com.meta.box.data.model.ug.UGSupperGameId;
import com.meta.box.data.model.ug.UGSupperGameIdReq;
import com.meta.box.data.model.video.VideoItem;
import com.meta.box.data.model.virtualspace.GameUpdateInfo;
import com.meta.box.data.model.welfare.WelfareGroupInfo;
import com.meta.box.data.model.welfare.WelfareJoinInfo;
import com.meta.box.data.model.youths.YouthsResult;
import com.meta.box.function.lock.LockParamsRequest;
import com.meta.box.function.metaverse.MetaVerseVersions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The interface holds no state; every call builds a fresh request from its arguments. Where the
 * declared result is an ApiResult or a bare model, a non-2xx HTTP status makes the suspended call
 * throw Retrofit's HttpException instead of returning. Only the methods typed with Response hand
 * an error status back to the caller.
 */
public interface MetaApi {

    //上传图片或视频oss token
    @GET("oss/v1/ali/signature/query")
    Object getOssUploadToken(@Query("content") String content, Continuation<? super ApiResult<UploadTokenResult>> continuation);

    /**
     * Takes no arguments and answers the version record as UpdateInfo. The path has no leading
     * slash, so it resolves under the base URL's path.
     */
    @GET("version/v1/record/get")
    Object getVersionRecord(Continuation<? super ApiResult<UpdateInfo>> continuation);

    /**
     * The uuid argument goes out under the key otherUuid, so the homepage fetched is the one named
     * by the caller. A null uuid drops the parameter from the query.
     */
    @GET("/user/v1/homepage")
    Object getHomepage(@Query("otherUuid") String uuid, Continuation<? super ApiResult<CircleHomepageInfo>> continuation);

    /**
     * The whole CircleFeedRequest becomes the request body. The data is a mutable ArrayList of
     * feed items for the page the request describes.
     */
    @POST("/community/v1/feed/list")
    Object getCircleFeed(@Body CircleFeedRequest circleFeedRequest, Continuation<? super ApiResult<ArrayList<CircleArticleFeedInfo>>> continuation);

    /**
     * gameId is a primitive long, so it is always sent, even when it is 0. The data is the count
     * returned for that game's circle feed.
     */
    @GET("/community/v1/circle/feed/count")
    Object getCircleFeedCount(@Query("gameId") long gameId, Continuation<? super ApiResult<Long>> continuation);

    /**
     * pageNum and pageSize are primitives and always appear in the query. For example, uuid "u1",
     * page 2 and size 20 yield ?otherUuid=u1&pageNum=2&pageSize=20.
     */
    @GET("/community/v1/user/feed/list")
    Object getUserFeedList(@Query("otherUuid") String uuid,
                           @Query("pageNum") int pageNum,
                           @Query("pageSize") int pageSize,
                           Continuation<? super ApiResult<HomepageArticleFeedResult>> continuation);

    @POST("/community/v1/user/comment/list")
    Object getUserCommentList(@Query("otherUuid") String uuid,
                              @Query("pageNum") int pageNum,
                              @Query("pageSize") int pageSize,
                              Continuation<? super ApiResult<HomepageCommentFeedResult>> continuation);

    /**
     * Same path as addFollow. This method is typed to HashMap, the other to any Map; both send the
     * map as the body and answer a Boolean.
     */
    @POST("/follow/v1/add")
    Object followUser(@Body HashMap<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Accepts any Map implementation. The interface fixes no schema, so the keys sent are exactly
     * the ones the caller puts in.
     */
    @POST("/follow/v1/add")
    Object addFollow(@Body Map<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Same cancel path as cancelFollow, bound to a HashMap body with Boolean data.
     */
    @POST("/follow/v1/cancel")
    Object unfollowUser(@Body HashMap<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Map-typed twin of unfollowUser on the same cancel path; the request is identical for equal
     * entries.
     */
    @POST("/follow/v1/cancel")
    Object cancelFollow(@Body Map<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    @POST("auth/v1/sms/phone/bind")
    Object bindPhoneBySms(
            @Body Map<String, String> params,
            Continuation<? super ApiResult<Boolean>> continuation
    );

    /*
     * 修改手机号
     */
    @POST("auth/v1/phone/change")
    Object changePhoneNumber(
            @Body Map<String, String> params,
            Continuation<? super ApiResult<Boolean>> continuation
    );

    /**
     * Answers OauthLoginInfo rather than a Boolean, the same type the login endpoints return, so
     * the caller gets login data back from the password change itself.
     */
    @POST("auth/v1/account/pwd/change")
    Object changeAccountPassword(
            @Body Map<String, String> params,
            Continuation<? super ApiResult<OauthLoginInfo>> continuation
    );

    /**
     * Same body type and result as changeAccountPassword; the two differ only by path.
     */
    @POST("auth/v1/account/pwd/set")
    Object setAccountPassword(
            @Body Map<String, String> params,
            Continuation<? super ApiResult<OauthLoginInfo>> continuation
    );

    /**
     * One ArticleCommentData comes back per call. Which resource and which page are set entirely
     * by the map's entries.
     */
    @POST("/community/v1/comment/hybrid/list")
    Object getHybridCommentList(@Body Map<String, String> params, Continuation<? super ApiResult<ArticleCommentData>> continuation);

    /**
     * Adds a reply through the v2 path. The String data mirrors addComment, while the delete and
     * like endpoints answer Boolean.
     */
    @POST("/community/v1/reply/add/v2")
    Object replyAddV2(@Body Map<String, String> params, Continuation<? super ApiResult<String>> continuation);

    /**
     * Adds a comment described by the map. The data is a String rather than a Boolean.
     */
    @POST("/community/v1/comment/add")
    Object addComment(@Body Map<String, String> params, Continuation<? super ApiResult<String>> continuation);

    /**
     * Deletes the comment named by the map's entries and answers a Boolean.
     */
    @POST("/community/v1/comment/delete")
    Object deleteComment(@Body Map<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 评论点赞
     */
    @POST("/community/v1/comment/like/set")
    Object setCommentLike(@Body Map<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 编辑用户信息
     */
    @POST("/user/v1/profile/edit")
    Object editProfile(@Body Map<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Same path as editProfile, but the body is a whole UserProfileInfo and the data is a String
     * instead of a Boolean.
     */
    @POST("/user/v1/profile/edit")
    Object editUserProfile(@Body UserProfileInfo userProfileInfo, Continuation<? super ApiResult<String>> continuation);

    @GET
    Object fetchUrl(@Url() String url, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Same free-URL GET as fetchUrl, with the data read as a Boolean.
     */
    @GET
    Object requestBooleanByUrl(@Url() String url, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * The engine versions list at a free URL; the body is the bare list, not wrapped in ApiResult.
     */
    @GET
    Object getMetaVerseVersions(@Url() String url, Continuation<? super MetaVerseVersions> continuation);

    /**
     * Returns the HTTP Response around a bare list with no ApiResult wrapper. An error status does
     * not throw here: the caller checks isSuccessful(), and body() is null when that is false.
     */
    @GET
    Object getCityList(@Url() String url, Continuation<? super Response<ArrayList<CityJsonBean>>> continuation);

    /**
     * Older query of rec/v1/feed/list. Device, storage and app details go as query parameters, and
     * headers adds per-call headers. Primitive parameters are always sent, while null String ones
     * are dropped. A null headers map, or a null key or value inside it, makes Retrofit throw
     * before sending.
     */
    @GET("rec/v1/feed/list")
    Object getRecommendFeed(
            @Query("categoryId") String categoryId,
            @Query("offset") int offset,
            @Query("refreshStatus") int refreshStatus,
            @Query("lastShowGame") long lastShowGame,
            @Query("netType") String netType,
            @Query("sdFreeSize") long sdFreeSize,
            @Query("deviceBrand") String deviceBrand,
            @Query("deviceName") String deviceName,
            @Query("deviceModel") String deviceModel,
            @Query("deviceManufacturer") String deviceManufacturer,
            @Query("systemVersion") String systemVersion,
            @Query("appVersionName") String appVersionName,
            @Query("id") long id,
            @Query("pkg") String pkg,
            @Query("reqCount") int reqCount,
            @Query("sdSize") long sdSize,
            @Query("cpuModel") String cpuModel,
            @Query("deviceMemory") long deviceMemory,
            @Query("source") int source,
            @Query("sourceParam") String sourceParam,
            @Query("isTodayInstalled") boolean isTodayInstalled,
            @Query("userGrade") int userGrade,
            @HeaderMap Map<String, String> headers,
            Continuation<? super ApiResult<GameInOutResult>> continuation);

    /**
     * Newer query of the same feed path. It drops id, pkg, source and sourceParam, adds libra,
     * rowNum, uiStyle, imei, oaid, edgeRecSessionId, newUser and recEdgeSOVersionCode, and answers
     * RecommendGamesApiResult instead of GameInOutResult. The Java parameter thirdAdFlag is sent
     * under the key thridAdFlag, so renaming the annotation would change the request.
     */
    @GET("rec/v1/feed/list")
    Object getRecommendGameFeed(
            @Query("libra") String libra,
            @Query("categoryId") String categoryId,
            @Query("reqCount") int reqCount,
            @Query("offset") int offset,
            @Query("refreshStatus") int refreshStatus,
            @Query("lastShowGame") long lastShowGame,
            @Query("netType") String netType,
            @Query("sdFreeSize") long sdFreeSize,
            @Query("rowNum") int rowNum,
            @Query("uiStyle") int uiStyle,
            @Query("deviceBrand") String deviceBrand,
            @Query("deviceName") String deviceName,
            @Query("deviceModel") String deviceModel,
            @Query("deviceManufacturer") String deviceManufacturer,
            @Query("systemVersion") String systemVersion,
            @Query("imei") String imei,
            @Query("oaid") String oaid,
            @Query("appVersionName") String appVersionName,
            @Query("edgeRecSessionId") String edgeRecSessionId,
            @Query("newUser") int newUser,
            @Query("sdSize") long sdSize,
            @Query("cpuModel") String cpuModel,
            @Query("deviceMemory") long deviceMemory,
            @Query("recEdgeSOVersionCode") int recEdgeSOVersionCode,
            @Query("isTodayInstalled") boolean isTodayInstalled,
            @Query("userGrade") int userGrade,
            @Query("thridAdFlag") boolean thirdAdFlag,
            @HeaderMap Map<String, String> headers,
            Continuation<? super ApiResult<RecommendGamesApiResult>> continuation);

    /**
     * Account bind info is looked up from the map's fields and answered as OauthLoginInfo, the
     * same type the login calls return.
     */
    @POST("auth/v1/account/bind/info")
    Object getAccountBindInfo(@Body Map<String, String> params, Continuation<? super ApiResult<OauthLoginInfo>> continuation);

    /**
     * Password login. The map carries the credentials, and the data is the OauthLoginInfo shared
     * by every login endpoint here.
     */
    @POST("auth/v1/account/login")
    Object accountLogin(@Body Map<String, String> params, Continuation<? super ApiResult<OauthLoginInfo>> continuation);

    /**
     * QQ login with the grant carried in the map; same body type and result as accountLogin.
     */
    @POST("auth/v1/qq/login")
    Object qqLogin(@Body Map<String, String> params, Continuation<? super ApiResult<OauthLoginInfo>> continuation);

    /**
     * WeChat login, shaped like qqLogin: a map body in, OauthLoginInfo out.
     */
    @POST("auth/v1/wechat/login")
    Object wechatLogin(
            @Body Map<String, String> params,
            Continuation<? super ApiResult<OauthLoginInfo>> continuation
    );

    /**
     * Phone login; the map carries the phone fields and the reply is OauthLoginInfo.
     */
    @POST("auth/v1/phone/login")
    Object phoneLogin(@Body Map<String, String> params, Continuation<? super ApiResult<OauthLoginInfo>> continuation);

    /**
     * A POST with no parameters and no body, so Retrofit sends an empty body. The data is
     * VisitorInfoApiResult.
     */
    @POST("auth/v1/visitor/login")
    Object visitorLogin(
            Continuation<? super ApiResult<VisitorInfoApiResult>> continuation
    );

    /**
     * Logout also answers VisitorInfoApiResult, the same type visitorLogin returns, and likewise
     * sends an empty body.
     */
    @POST("auth/v1/logout")
    Object logout(
            Continuation<? super ApiResult<VisitorInfoApiResult>> continuation
    );

    /**
     * Posts appVersionCode, soVersionCode and onlyId as form fields to an absolute URL, so the
     * base URL never applies to it. A null onlyId leaves that field out. It answers a single
     * OnlineDynamicLibraryVersionInfo, whereas libListVersion answers a list.
     */
    @FormUrlEncoded
    @POST("https://hotfix.gamebox.example/recommend/getRecommendSoInfo")
    Object getRecommendSoInfo(@Field("appVersionCode") int appVersionCode, @Field("soVersionCode") int soVersionCode, @Field("onlyId") String onlyId, Continuation<? super ApiResult<app.download2.OnlineDynamicLibraryVersionInfo>> continuation);

    /**
     * The versions of the native libraries of [libType] offered to this app version; [libParam] names
     * the ABIs the device loads.
     */
    @GET("rec/v1/lib/list/version")
    Object libListVersion(@Query("appVersionCode") int appVersionCode, @Query("libType") int libType, @Query("libParam") String libParam, Continuation<? super ApiResult<List<app.download2.OnlineDynamicLibraryVersionInfo>>> continuation);

    /**
     * 获取默认推荐
     */
    @GET("https://cdn.gamebox.example/def_rec_games2.json")
    Object getDefaultRecommendGames(Continuation<? super ApiResult<RecommendGamesApiResult>> continuation);

    /**
     * 我的游戏
     */
    @GET("player/v1/my/games")
    Object getMyGames(@Query("pageNum") int pageNum,
                      @Query("pageSize") int pageSize,
                      @Query("uuid") String uuid,
                      Continuation<? super ApiResult<MyGameListApiResult>> continuation);

    /**
     * 我的游戏-游客
     */
    @GET("player/v1/my/games")
    Object getMyGamesNoUuid(@Query("pageNum") int pageNum,
                            @Query("pageSize") int pageSize,
                            Continuation<? super ApiResult<MyGameListApiResult>> continuation);

    /**
     * 我的游戏: the played games the server holds, asked with the version of the local list
     */
    @GET("player/v1/my/games")
    Object getMyPlayedGames(@Query("localVersion") int localVersion,
                            Continuation<? super ApiResult<MyGameListApiResult>> continuation);

    /**
     * 删除已安装游戏
     */
    @POST("/rec/v1/my/games/delete")
    Object deleteMyGames(@Body SpaceManagementBody body,
                         @HeaderMap Map<String, String> headers,
                         Continuation<? super ApiResult<SpaceManagementResult>> continuation);

    /**
     * 上报游戏玩多久
     */
    @GET("player/v1/playtime/sync")
    Object syncPlaytime(@Query("uuid") String uuid,
                        @Query("gameId") String gameId,
                        @Query("second") long second,
                        @Query("packName") String packName,
                        @Query("channelId") String channelId,
                        @Query("appVersionCode") int appVersionCode,
                        @Query("sessionId") String sessionId,
                        Continuation<? super ApiResult<String>> continuation);

    /** Sets a user's play time of a game over a date range (filterMode says which records count). */
    @GET("player/v1/playtime/update")
    Object updateGamePlaytime(@Query("userId") String userId, @Query("gid") String gid, @Query("playTime") long playTime,
                              @Query("dateStart") String dateStart, @Query("dateEnd") String dateEnd,
                              @Query("filterMode") int filterMode, @Query("pkgName") String pkgName,
                              Continuation<? super ApiResult<String>> continuation);

    /**
     * 获取im Token
     */
    @POST("/im/v1/token/get")
    Object getImToken(Continuation<? super ApiResult<ImInfo>> continuation);

    /**
     * Declares no header, parameter or body. The String data is the refreshed token.
     */
    @GET("/user/v1/token/refresh")
    Object refreshToken(Continuation<? super ApiResult<String>> continuation);

    //获取个人信息
    @GET("user/v1/myinfo")
    Object getMyUserInfo(Continuation<? super ApiResult<MetaUserInfo>> continuation);

    //获取粉丝列表
    @GET("/follow/v1/fans/list")
    Object getFansList(@Query("uuid") String uuid,
                       @Query("pageNum") Integer pageNum,
                       @Query("pageSize") Integer pageSize,
                       Continuation<? super ApiResult<UserFansResult>> continuation);

    /**
     * Pages users matching the keyword; a null keyword drops that parameter. The data is a
     * PagingApiResult of FriendSearchInfo.
     */
    @GET("user/v1/search")
    Object searchUsers(@Query("keyword") String keyword,
                       @Query("pageNum") int pageNum,
                       @Query("pageSize") int pageSize,
                       Continuation<? super ApiResult<PagingApiResult<FriendSearchInfo>>> continuation);

    /**
     * The plate list is chosen by the map body; the data is a List of Block.
     */
    @POST("/community/v1/plate/list")
    Object getCommunityPlates(@Body Map<String, String> body, Continuation<? super ApiResult<List<Block>>> continuation);

    /**
     * 评论列表
     */
    @POST("community/v1/comment/query")
    Object getCommentQuery(@Body Map<String, String> params, Continuation<? super ApiResult<PlayerComment>> continuation);

    /**
     * 获取文章详情
     */
    @GET("community/v1/feed/detail")
    Object getArticleDetail(@Query("resId") String resId, Continuation<? super ApiResult<List<ArticleDetailBean>>> continuation);

    /**
     * Takes no arguments and answers ForbidStatusBean for the caller's account.
     */
    @GET("community/v1/user/status")
    Object getForbidStatus(Continuation<? super ApiResult<ForbidStatusBean>> continuation);

    /**
     * 发表文章
     */
    @POST("community/v1/feed/save")
    Object saveFeed(@Body PublishPostBean publishPostBean, Continuation<? super ApiResult<ArticleDetailBean>> continuation);

    /**
     * 删除文章评论
     */
    @POST("/community/v1/reply/delete")
    Object deleteReply(@Body Map<String, String> body, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 文章点赞
     */
    @POST("/community/v1/like/set")
    Object setCommunityLike(@Body EvaluateRequest evaluateRequest, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Same path as setCommunityLike, sending a Map in place of an EvaluateRequest. The server sees
     * whichever fields the map holds.
     */
    @POST("/community/v1/like/set")
    Object setCommunityLikeParams(@Body Map<String, String> body, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 删除文章
     */
    @POST("/community/v1/feed/delete")
    Object deleteFeed(@Body Map<String, String> body, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 获取回复更多
     */
    @POST("/community/v1/reply/more")
    Object getReplyMore(@Body Map<String, String> body, Continuation<? super ApiResult<ArrayList<Reply>>> continuation);

    /**
     *  拉黑用户
     */
    @POST("/user/v1/user/block")
    Object blockUsers(@Body List<RealNameUserBlockParams> list, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 获取关注列表
     */
    @GET("/follow/v1/idol/list")
    Object getCircleIdolList(@Query("uuid") String uuid,
                             @Query("pageNum") Integer pageNum,
                             @Query("pageSize") Integer pageSize,
                             Continuation<? super ApiResult<UserFansResult>> continuation);

    /**
     * 获取留言
     */
    @GET("/community/v1/message/query")
    Object getMessageList(@Query("sourceType") String sourceType,
                          @Query("id") String id,
                          @Query("count") int count,
                          Continuation<? super ApiResult<ArrayList<CircleNoticeWrapper>>> continuation);

    /**
     * 获取未读留言
     */
    @GET("/community/v1/message/unread/query")
    Object getUnreadMessages(@Query("sourceType") String sourceType,
                             Continuation<? super ApiResult<ArrayList<CircleNoticeWrapper>>> continuation);

    /**
     * 获取未读消息数量
     */
    @GET("/community/v1/message/unread/count/query")
    Object getUnreadMessageCount(@Query("sourceType") String sourceType,
                                 Continuation<? super ApiResult<Integer>> continuation);

    /**
     * 获取圈子信息
     */
    @GET("/community/v1/circle/detail")
    Object getCircleDetail(@Query("gameId") Long gameId,
                           @Query("gameCircleId") String gameCircleId,
                           Continuation<? super ApiResult<GameCircleMainResult>> continuation);

    /**
     * 社区点击上报
     */
    @FormUrlEncoded
    @POST("/community/v1/click/add")
    Object addCommunityClick(@Field("resId") String resId, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Searches share circles by keyword, one page per call. pageNum and pageSize are always
     * present because they are primitives.
     */
    @GET("/game/circle/v2/search")
    Object searchShareCircles(@Query("keyword") String keyword,
                              @Query("pageNum") int pageNum,
                              @Query("pageSize") int pageSize,
                              Continuation<? super ApiResult<ShareCircleSearchList>> continuation);

    /**
     * No parameters; answers the user's share circles as a List of ShareCircleInfo.
     */
    @GET("/game/circle/v2/user/query")
    Object getUserShareCircles(Continuation<? super ApiResult<List<ShareCircleInfo>>> continuation);

    /**
     * The share card of a game (jump link, logo, share id) for one share platform.
     */
    @GET("/game/v1/share/info")
    Object getGameShareInfo(@Query("gameId") long gameId, @Query("platform") String platform, Continuation<? super ApiResult<GameDetailShareInfo>> continuation);

    /**
     * A POST whose name and card number both travel as query parameters, with an empty body. The
     * Boolean data is the check result, and a null argument drops its key.
     */
    @POST("/order/v1/realname/check")
    Object checkOrderRealName(@Query("realName") String realName,
                              @Query("cardNo") String cardNo,
                              Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 上报im本地失败堆栈
     */
    @POST("/im/v1/upload/error")
    Object uploadImError(@Body Map<String, String> body, Continuation<? super ApiResult<String>> continuation);

    /**
     * 验证码登录
     */
    @POST("auth/v1/sms/phone/login")
    Object smsPhoneLogin(@Body Map<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 验证码忘记密码
     */
    @POST("auth/v1/sms/pwd/forget")
    Object forgetPasswordBySms(@Body Map<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 忘记密码检测手机号
     */
    @POST("auth/v1/pwd/forget/phone/check")
    Object checkForgetPasswordPhone(@Body Map<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 验证码注销
     */
    @POST("auth/v1/sms/dieout")
    Object dieoutSms(@Body Map<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 查询注销状态
     */
    @POST("auth/v1/dieout/status/get")
    Object getDieoutStatus(Continuation<? super ApiResult<Long>> continuation);

    /**
     * 查询注销条件
     */
    @POST("auth/v1/dieout/check")
    Object checkDieout(@Body Map<String, String> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 申请注销账号
     */
    @POST("auth/v1/dieout/apply")
    Object applyDieout(Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 取消注销账号
     */
    @POST("auth/v1/dieout/cancel")
    Object cancelDieout(Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 一键登录检测手机号
     */
    @POST("auth/v1/phone/bind/info")
    Object getPhoneBindInfo(@Body Map<String, String> params, Continuation<? super ApiResult<OauthLoginInfo>> continuation);

    /**
     * QQ登录检测绑定信息
     */
    @POST("auth/v1/qq/bind/info")
    Object getQqBindInfo(@Body Map<String, String> map, Continuation<? super ApiResult<OauthLoginInfo>> continuation);

    /**
     * 微信登录检测绑定信息
     */
    @POST("auth/v1/wechat/bind/info")
    Object getWechatBindInfo(@Body Map<String, String> map, Continuation<? super ApiResult<OauthLoginInfo>> continuation);

    /**
     * 账号登录 手机号检测
     */
    @POST("auth/v1/account/phone/check")
    Object checkAccountPhone(@Body Map<String, String> params, Continuation<? super ApiResult<MetaNumberBindPhoneResult>> continuation);

    /**
     * 解绑QQ
     */
    @POST("auth/v1/qq/unbind")
    Object unbindQq(Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 解绑微信
     */
    @POST("auth/v1/wechat/unbind")
    Object unbindWechat(Continuation<? super ApiResult<Boolean>> continuation);

    //举报资讯
    @POST("/information/v1/report/app")
    Object reportInformation(@Body Map<String, String> params,
                             Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * The body is a HashMap with Long values naming the audit record to delete. Same path as
     * deleteUgcGameAudit.
     */
    @POST("ugc/game/audit/delete")
    Object deleteUgcAuditRecord(@Body HashMap<String, Long> body, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Same path, body type and result as deleteUgcAuditRecord; only the method name differs.
     */
    @POST("ugc/game/audit/delete")
    Object deleteUgcGameAudit(@Body HashMap<String, Long> body, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Applies to release the game named in the HashMap body and answers PublishInfo.
     */
    @POST("ugc/game/audit/release/apply")
    Object applyReleaseUgc(@Body HashMap<String, Long> body, Continuation<? super ApiResult<PublishInfo>> continuation);

    /**
     * 用户反馈
     */
    @GET("/feedback/v1/group")
    Object getFeedbackGroup(Continuation<? super ApiResult<FeedbackGroupInfo>> continuation);

    /**
     * Submits the FeedbackRequest body. The data is typed Object, so no model class shapes the
     * reply.
     */
    @POST("feedback/v1/game/submit")
    Object submitGameFeedback(@Body FeedbackRequest feedbackRequest,
                              Continuation<? super ApiResult<Object>> continuation);

    /**
     * Uploads the DeviceInfo as the request body and answers a Boolean.
     */
    @POST("user/v1/device/upload")
    Object uploadDeviceInfo(@Body DeviceInfo deviceInfo, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * No parameters; answers LastLoginInfo.
     */
    @GET("user/v1/last/login/query")
    Object getLastLogin(Continuation<? super ApiResult<LastLoginInfo>> continuation);

    /**
     * 二维码登录
     */
    @GET
    Object getQrResult(
            @Url() String url,
            Continuation<? super ApiResult<QrResult>> continuation
    );

    /**
     * No parameters; the QR code comes back as the String data.
     */
    @GET("qr/v1/my/query")
    Object getMyQrCode(Continuation<? super ApiResult<String>> continuation);

    /**
     * Posts the list of ids as the body to a URL the caller chooses. The static isAuthorizable:
     * false header travels with it. The reply is read straight into DownloadInfoResponse with no
     * ApiResult wrapper.
     */
    @Headers({"isAuthorizable: false"})
    @POST
    Object getDownloadInfo(@Url String url, @Body List<Long> ids, Continuation<? super DownloadInfoResponse> continuation);

    /**
     * Posts the part fields to a caller-chosen URL with the caller's own Authorization header,
     * which Retrofit omits when authorization is null. The isAuthorizable: false header is always
     * added alongside.
     */
    @Headers({"isAuthorizable: false"})
    @POST
    Object uploadPart(@Url String url,
                      @Header("Authorization") String authorization,
                      @Body Map<String, String> params,
                      Continuation<? super ApiResult<PartInfoResponse>> continuation);

    /**
     * Same annotations, parameters and result as uploadPart; the two differ only in name.
     */
    @Headers({"isAuthorizable: false"})
    @POST
    Object uploadFilePart(@Url String url,
                          @Header("Authorization") String authorization,
                          @Body Map<String, String> params,
                          Continuation<? super ApiResult<PartInfoResponse>> continuation);

    /**
     * 下发cdn
     * @return
     */
    @GET("cheat/v1/qiniuyun/status")
    Object getQiniuStatus(Continuation<? super ApiResult<Integer>> continuation);

    /**
     * One operations (TTai) config by its resource id.
     */
    @GET("repository/gameTtai/id")
    Object getTTaiConfig(@Query("id") int resourceId, Continuation<? super ApiResult<TTaiConfig>> continuation);

    /**
     * Several TTai configs; the ids travel comma-separated, e.g. "3,7".
     */
    @GET("repository/gameTtai/ids")
    Object getTTaiConfigs(@Query("ids") String resourceIds, Continuation<? super ApiResult<List<TTaiConfig>>> continuation);

    /**
     * The controller (feature switch) values of the keys asked for.
     */
    @POST("/config/v1/controller/query")
    Object getControllerConfig(@Body List<ControllerQueryParams> keys, Continuation<? super ApiResult<ControllerConfigResult>> continuation);

    /**
     * The int parameter named type is sent under the key id, as getTTaiConfig does on its own
     * path. The data is a List of RecommendGameInfo.
     */
    @GET("repository/gameTtai/id/recList")
    Object getTtaiRecommendGames(@Query("id") int type, Continuation<? super ApiResult<List<RecommendGameInfo>>> continuation);

    /**
     * The like is added with a GET. uuid, otherUuid and type go in the query, and any that is null
     * is dropped.
     */
    @GET("/user/v1/homepage/like/add")
    Object likeHomepage(@Query("uuid") String uuid,
                        @Query("otherUuid") String otherUuid,
                        @Query("type") String type,
                        Continuation<? super ApiResult<String>> continuation);

    /**
     * Returns the Response around the entity itself, not an ApiResult. A 404 or 500 therefore
     * comes back for inspection instead of throwing, and body() is null in that case.
     */
    @GET("game/v1/info/detail")
    Object getGameDetail(@Query("gameId") long gameId, Continuation<? super Response<MetaAppInfoEntity>> continuation);

    /**
     * The same detail as getGameDetail, looked up by package name.
     */
    @GET("game/v1/info/detail")
    Object getGameDetailByPackage(@Query("packageName") String packageName, Continuation<? super Response<MetaAppInfoEntity>> continuation);

    /**
     * The editor's game ids: the role view game and the plaza game.
     */
    @GET("ugc/game/v1/config")
    Object getUgcGameConfig(Continuation<? super ApiResult<UgcGameConfig>> continuation);

    /** One page of the operation slots (bizCode: the page they show on, resId: its game) to show. */
    @GET("/operation/v1/list")
    Object getOperationList(@Query("bizCode") String bizCode, @Query("resId") String resId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResult<OperationList>> continuation);

    /** The operation slots shown on the related games' detail pages, of the given media types, for this client and channel. */
    @GET("/operation/v1/position")
    Object getOperationPosition(@Query("relatedGameIds") String relatedGameIds, @Query("mediaTypes") String mediaTypes, @Query("metaClientType") int metaClientType, @Query("metaSourceChannel") int metaSourceChannel, Continuation<? super ApiResult<List<OperationInfo>>> continuation);

    /** The signed-in user's privileged tags (their kinds). */
    @GET("/user/v1/tags")
    Object getUserTags(Continuation<? super ApiResult<List<Integer>>> continuation);

    /** One page of a TS game's rooms of one engine version, after the room id maxId ("0": from the start). */
    @GET("/mgs/room/v1/list")
    Object getGameRoomList(@Query("gameId") long gameId, @Query("maxId") String maxId, @Query("pageSize") int pageSize, @Query("status") int status, @Query("version") String version, Continuation<? super ApiResult<GameRoomList>> continuation);

    /**
     * Detail of a game by gameCode, answered as TsGameExpand. A null gameCode drops the key.
     */
    @GET("/repository/v1/game/mw/detail")
    Object getTsGameDetail(@Query("gameCode") String gameCode, Continuation<? super ApiResult<TsGameExpand>> continuation);

    /**
     * Summary of a game by the same gameCode key, answered as TSTypeInfo.
     */
    @GET("/repository/v1/game/summary/info")
    Object getGameSummaryInfo(@Query("gameCode") String gameCode, Continuation<? super ApiResult<TSTypeInfo>> continuation);

    /**
     * Repository search with the criteria supplied as the map body; answers SearchGameResult.
     */
    @POST("/repository/v1/game/search")
    Object searchRepositoryGames(@Body Map<String, String> params, Continuation<? super ApiResult<SearchGameResult>> continuation);

    /**
     * 创建订单
     * @return
     */
    @POST("order/v1/create")
    Object createOrder(@Body TakeOrderInfo orderInfo, Continuation<? super ApiResult<TakeOrderResult>> continuation);

    /**
     * 创建自发售订单
     * @return
     */
    @POST("/order/v1/self/create")
    Object createSelfOrder(@Body TakeOrderInfo orderInfo, Continuation<? super ApiResult<TakeOrderResult>> continuation);

    /**
     * Cancels an order by code sent as a form field. A null orderCode leaves the form empty rather
     * than throwing.
     */
    @FormUrlEncoded
    @POST("order/v1/cancel")
    Object cancelOrder(@Field("orderCode") String orderCode, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Clears an archive unread count. The HashMap body holds Integer values chosen by the caller,
     * and the reply is a Boolean.
     */
    @POST("notify/v1/archive/unread/num/clear")
    Object clearArchiveUnreadCount(@Body HashMap<String, Integer> params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Same path as searchGamesV2, with debugPelriMex and extra headers on top. A null superGameId
     * or debugPelriMex is dropped from the query. The header map must be non-null and hold no null
     * entries.
     */
    @GET("se/v1/search")
    Object searchGames(@Query("keyword") String keyword, @Query("gameStartFlag") int gameStartFlag, @Query("gameSize") int gameSize, @Query("newUser") int newUser, @Query("superGameId") String superGameId, @Query("deviceName") String deviceName, @Query("isTodayInstalled") boolean isTodayInstalled, @Query("debugPelriMex") String debugPelriMex,  @HeaderMap Map<String, String> headerMap, Continuation<? super ApiResult<SearchGameApiResult>> continuation);

    /**
     * Same search endpoint without debugPelriMex or extra headers. The int and boolean flags are
     * always sent.
     */
    @GET("se/v1/search")
    Object searchGamesV2(@Query("keyword") String keyword, @Query("gameStartFlag") int gameStartFlag, @Query("gameSize") int gameSize, @Query("newUser") int newUser, @Query("superGameId") String superGameId, @Query("deviceName") String deviceName, @Query("isTodayInstalled") boolean isTodayInstalled, Continuation<? super ApiResult<SearchGameApiResult>> continuation);

    /**
     * No parameters; answers the hot search tags as SearchTagData.
     */
    @GET("se/v1/hot/tags")
    Object getHotSearchTags(Continuation<? super ApiResult<SearchTagData>> continuation);

    /**
     * Sends the caller's map as form fields; the annotation order does not matter to Retrofit. A
     * null map, or a null key or value in it, throws before sending.
     */
    @POST("order/v1/compat/takeorder")
    @FormUrlEncoded
    Object takeOrderCompat(@FieldMap() Map<String, String> fields, Continuation<? super ApiResult<PayResultEntity>> c);

    /**
     * Prepays the order described by the PayOrderInfo body and answers PayResultEntity, the same
     * type payLecoin returns.
     */
    @POST("order/v1/pay/prepay")
    Object prepayOrder(@Body PayOrderInfo orderInfo, Continuation<? super ApiResult<PayResultEntity>> continuation);

    /**
     * The body map takes Object values, so mixed numbers, strings and nested data can go out. The
     * data is untyped.
     */
    @POST("order/v1/pd/mw/pay")
    Object payMwOrder(@Body Map<String, Object> body, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Queries payment by order code sent as a form field; the Boolean data is the payment state.
     */
    @FormUrlEncoded
    @POST("order/v1/pay/query")
    Object queryPayOrder(@Field("orderCode") String orderCode, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * The balance is asked with a HashMap of Integer values as the body and answered as
     * UserBalance.
     */
    @POST("/lecoin/v1/lecoin/user/balance")
    Object getLecoinBalance(@Body HashMap<String, Integer> body, Continuation<? super ApiResult<UserBalance>> continuation);

    /**
     * 乐语支付优惠试算
     */
    @POST("/order/v1/lecoin/calc")
    Object calcLecoinDiscount(@Body PaymentDiscountInfo paymentDiscountInfo, Continuation<? super ApiResult<PaymentDiscountResult>> continuation);

    /**
     * 乐语支付
     */
    @POST("/order/v1/lecoin/pay")
    Object payLecoin(@Body PayOrderInfo payOrderInfo, Continuation<? super ApiResult<PayResultEntity>> continuation);

    /**
     * No parameters; answers LastOrderInfo.
     */
    @GET("/order/v1/query/lastOrder")
    Object getLastOrder(Continuation<? super ApiResult<LastOrderInfo>> continuation);

    /** 客服: the user's privilege kinds; a list holding 1 marks a privileged user */
    @GET("/kefu/v1/user/privilege")
    Object getKfPrivilegeTypes(Continuation<? super ApiResult<List<Integer>>> continuation);

    /**
     * No parameters; the Boolean data says whether the auto refund entry applies.
     */
    @GET("/order/v1/refund/auto/entry")
    Object getAutoRefundEntry(Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Coupons of a game, selected by the map body's entries; answers CouponList.
     */
    @POST("/coupon/v1/my/coupon/by/gid/query")
    Object getCouponListByGameId(@Body Map<String, String> params, Continuation<? super ApiResult<CouponList>> continuation);

    /**
     * The Java parameter sceneCode is sent under the form key scenceCode, so renaming the
     * annotation would change the request. The data is a mutable ArrayList of Integer.
     */
    @FormUrlEncoded
    @POST("payment/v1/channel/list")
    Object getPaymentChannelList(@Field("scenceCode") String sceneCode, Continuation<? super ApiResult<ArrayList<Integer>>> continuation);

    /**
     * Adds a like described by LikeRequestInfo. cancelArchiveLike takes the same body type, so one
     * request object can drive both.
     */
    @POST("like/v1/add")
    Object addArchiveLike(@Body LikeRequestInfo likeRequestInfo,
                          Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Undoes a like with the same LikeRequestInfo body as addArchiveLike.
     */
    @POST("like/v1/cancel")
    Object cancelArchiveLike(@Body LikeRequestInfo likeRequestInfo,
                             Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Records a browse from the ArchiveBrowseRequest body.
     */
    @POST("/browse/v1/add")
    Object addBrowseRecord(@Body ArchiveBrowseRequest request,
                           Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Several H5 page configs come back in one call, as an ArrayList of H5PageConfigItem, for the
     * items the body names.
     */
    @POST("protocol/v1/query/batch")
    Object queryH5PageConfigs(@Body H5PageConfigRequestBody body, Continuation<? super ApiResult<ArrayList<H5PageConfigItem>>> continuation);

    /**
     * The game's link by numeric id; gameId is always sent, even when it is 0.
     */
    @GET("game/v1/info/link")
    Object getGameLink(@Query("gameId") long gameId, Continuation<? super ApiResult<String>> continuation);

    /**
     * Same path as getGameLink, keyed by packageName instead. A null packageName sends no key at
     * all.
     */
    @GET("game/v1/info/link")
    Object getGameLinkByPackage(@Query("packageName") String packageName, Continuation<? super ApiResult<String>> continuation);

    /**
     * No parameters; answers the stored real-name details as RealNameAutoInfo.
     */
    @GET("realname/v1/auth/detail")
    Object getRealNameAutoDetail(Continuation<? super ApiResult<RealNameAutoInfo>> continuation);

    /**
     * Saves the name and card number from the RealNameCardNoName body. The data is untyped.
     */
    @POST("realname/v1/auth/save")
    Object saveRealNameAuth(@Body RealNameCardNoName body, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Deletes with the same RealNameCardNoName body type as saveRealNameAuth.
     */
    @POST("realname/v1/auth/delete")
    Object deleteRealNameAuth(@Body RealNameCardNoName body, Continuation<? super ApiResult<Object>> continuation);

    /**
     * Pages the games of one shelf, with shelfId as a String. The paging values are primitives and
     * always sent.
     */
    @GET("/helper/v1/game/list/query")
    Object getHelperGameList(@Query("shelfId") String shelfId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResult<RecommendGameInfoResult>> continuation);

    /**
     * The real-name award for a game, answered as RealNameSkinVip.
     */
    @GET("/realname/v2/game/award/query")
    Object getRealNameAward(@Query("gameId") long gameId, Continuation<? super ApiResult<RealNameSkinVip>> continuation);

    /**
     * Both gameId and uuid are Strings here, unlike the long gameId used elsewhere. Either one
     * drops out of the query when null.
     */
    @GET("/user/v1/card")
    Object getMgsPlayerCard(@Query("gameId") String gameId, @Query("uuid") String uuid, Continuation<? super ApiResult<MgsPlayerInfo>> continuation);

    /** The lobby scene set up for a game (params: gameId). */
    @POST("/mgs/scene/v1/config")
    Object getMgsSceneConfig(@Body Map<String, String> params, Continuation<? super ApiResult<MgsSceneConfig>> continuation);

    /** The player likes a game's lobby scene (params: gameId, roomId). */
    @POST("/mgs/scene/v1/like")
    Object likeMgsScene(@Body Map<String, String> params, Continuation<? super ApiResult<Object>> continuation);

    /** The player takes back the like of a game's lobby scene (params: gameId, roomId). */
    @POST("/mgs/scene/v1/unlike")
    Object unlikeMgsScene(@Body Map<String, String> params, Continuation<? super ApiResult<Object>> continuation);

    /** Checks a chat message before it goes into a game's chat room. */
    @POST("/mgs/chatroom/v1/check")
    Object checkMgsChatRoom(@Body MgsChatRoomCheckMessage message, Continuation<? super ApiResult<Object>> continuation);

    /** The game an ad placement sends a new user to (the "super game"), with its advertiser and plan. */
    @POST("/ug/v1/super/gameId")
    Object getSuperGameId(@Body UGSupperGameIdReq req, Continuation<? super ApiResult<UGSupperGameId>> continuation);

    /** The backup list of recommended games, read when the recommend feed fails. */
    @GET("/recommend/v1/games/backup")
    Object getRecommendGamesBackup(Continuation<? super ApiResult<RecommendGamesApiResult>> continuation);

    /**
     * Friend info by friendId, answered as FriendInfo.
     */
    @GET("friend/v1/info/query")
    Object getFriendInfo(@Query("friendId") String friendId, Continuation<? super ApiResult<FriendInfo>> continuation);

    /**
     * Pages friends into the friend module's own PagingDataResult, not the PagingApiResult that
     * searchUsers uses.
     */
    @GET("friend/v1/list/query")
    Object getFriendList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResult<com.meta.box.biz.friend.model.PagingDataResult<FriendInfo>>> continuation);

    // 锁区配置: whether the app or its games are locked for this location and network
    @POST("/lock/v1/config")
    Object getLockConfig(@Body LockParamsRequest lockParamsRequest, Continuation<? super ApiResult<LockConfig>> continuation);

    // 控制中枢: the lock switches (keys) that apply at this location and Wi-Fi, with their cool-downs
    @POST("/lock/v1/area/keys")
    Object getDalraRia(@Body LockAreaRequestBody dalraRiaRequestBody, Continuation<? super ApiResult<LockData>> continuation);

    // 数据中转: what the server kept for this device from a click outside the app (MGS share or invite)
    @GET("/relay/v1/data/query")
    Object getDataRelay(Continuation<? super ApiResult<DataRelayApiResult>> continuation);

    // 分享激活: the shared game that the share page recorded for this browser (user agent)
    @POST("/share/v1/relay/query")
    Object getRelayData(@Body Map<String, String> params, Continuation<? super ApiResult<RelayData>> continuation);

    /**
     * The map body selects the game; the data is a List of WelfareGroupInfo.
     */
    @POST("activity/v1/game/welfare/list")
    Object getWelfareGroups(@Body Map<String, String> params, Continuation<? super ApiResult<List<WelfareGroupInfo>>> continuation);

    /**
     * Joins an activity named in the map and answers WelfareJoinInfo.
     */
    @POST("activity/v1/common/join")
    Object joinWelfareActivity(@Body Map<String, String> params, Continuation<? super ApiResult<WelfareJoinInfo>> continuation);

    /**
     * Same style of map body as getWelfareGroups, but the data is only an Integer count.
     */
    @POST("activity/v1/game/welfare/num")
    Object getWelfareCount(@Body Map<String, String> params, Continuation<? super ApiResult<Integer>> continuation);

    /**
     * Sends the map and gets back a List of String matches for the local games.
     */
    @POST("game/v1/virtual/local/match")
    Object matchLocalGames(@Body Map<String, String> params, Continuation<? super ApiResult<List<String>>> continuation);

    /**
     * The map describes the installed games; the data is a List of GameUpdateInfo.
     */
    @POST("game/v1/virtual/update/check")
    Object getGameUpdates(@Body Map<String, String> params, Continuation<? super ApiResult<List<GameUpdateInfo>>> continuation);

    /**
     * A POST with no body; answers a List of InviteUserSuccessPopUpInfo.
     */
    @POST("/activity/v1/common/popup")
    Object getInviteSuccessPopups(Continuation<? super ApiResult<List<InviteUserSuccessPopUpInfo>>> continuation);

    /**
     * The entrance for the invite activity is chosen by the map body and answered as
     * InviteUserActivityInfo.
     */
    @POST("/activity/v1/share/entrance/query")
    Object getInviteUserActivityInfo(@Body Map<String, String> params, Continuation<? super ApiResult<InviteUserActivityInfo>> continuation);

    /**
     * Creates a share card from the map's fields and answers IdentifyParentHelp.
     */
    @POST("/help/v1/share/card/create")
    Object createParentHelpShareCard(@Body Map<String, String> params, Continuation<? super ApiResult<IdentifyParentHelp>> continuation);

    /**
     * The limit for the game comes back as a String, which the caller must interpret.
     */
    @GET("/user/v1/game/limit")
    Object getGameLimit(@Query("gameId") long gameId, Continuation<? super ApiResult<String>> continuation);

    /**
     * Posts RequestRecommendGameBody together with per-call headers. A null header map, or a null
     * entry in it, throws before sending.
     */
    @POST("rec/v1/my/games")
    Object getMyRecommendGames(@Body RequestRecommendGameBody recommendGameBody, @HeaderMap Map<String, String> headerMap, Continuation<? super ApiResult<RecommendGamesApiResult>> continuation);

    /**
     * POST form of rec/v1/i2i/list with a body and headers. getRelatedRecommendGames reaches the
     * same path by GET with query parameters and a different result type.
     */
    @POST("rec/v1/i2i/list")
    Object getI2IRecommendV2(@Body RecommendRelatedGamesBody recommendRelatedGamesBody, @HeaderMap Map<String, String> headerMap, Continuation<? super ApiResult<RecommendGamesApiResult>> continuation);

    // 游戏助手: the menus the floating ball offers inside a game
    @GET("/game/v1/assistant/menu/list")
    Object getFloatingMenus(@Query("gameId") long gameId, Continuation<? super ApiResult<FloatingMenuInfoResult>> continuation);

    // MGS: signs the user in to one game and answers the game-scoped openId
    @POST("/mgs/user/login")
    Object loginMgsUser(@Body Map<String, String> params, Continuation<? super ApiResult<MgsUserInfo>> continuation);

    /**
     * Sends the map and gets back a String-to-String map as the data, with no model class in
     * between.
     */
    @POST("/metaverse/user/auth/getMetaAuth")
    Object getMetaAuth(@Body Map<String, String> params, Continuation<? super ApiResult<Map<String, String>>> continuation);

    @GET("game/v1/banner/open/{packageName}")
    Object checkGameBannerOpen(@Path("packageName") String packageName,
                               Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * The map body selects the compliance config, answered as BitterSweetListConfig.
     */
    @POST("realname/v3/compliance/config/query")
    Object getBitterSweetConfig(@Body Map<String, String> map, Continuation<? super ApiResult<BitterSweetListConfig>> continuation);

    /**
     * No parameters; answers RealnamePackageResult.
     */
    @GET("/realname/v3/pkg/info/query")
    Object getRealNamePackageInfo(Continuation<? super ApiResult<RealnamePackageResult>> continuation);

    /**
     * Surplus play time for a game, keyed by both gameId and packageName. gameId is always sent;
     * packageName drops out when null.
     */
    @GET("/realname/v3/game/time/surplus/query")
    Object getGameTimeSurplus(@Query("gameId") long gameId, @Query("packageName") String packageName, Continuation<? super ApiResult<RealNameSurplusGameTime>> continuation);

    /**
     * Posts the RealNameCheckEncryptBody to realname/v1/auth/check and answers
     * RealNameCheckResult.
     */
    @POST("realname/v1/auth/check")
    Object checkVideoPlayLimit(@Body RealNameCheckEncryptBody body, Continuation<? super ApiResult<RealNameCheckResult>> continuation);

    /**
     * No parameters; answers RealNameConfig.
     */
    @GET("/realname/v1/edit/config/query")
    Object getRealNameEditConfig(Continuation<? super ApiResult<RealNameConfig>> continuation);

    /**
     * No parameters; the status arrives as an Integer.
     */
    @GET("/ad/v1/expand/zero/user/status")
    Object getZeroUserAdStatus(Continuation<? super ApiResult<Integer>> continuation);

    /**
     * imei and oaid are both optional in practice: a null one is dropped from the query. The data
     * is a List of ReliveAdConfigInfo.
     */
    @GET("ad/v1/expand/pull/config")
    Object getReliveAdConfig(@Query("imei") String imei, @Query("oaid") String oaid, Continuation<? super ApiResult<List<ReliveAdConfigInfo>>> continuation);

    /**
     * The games in which relive ads are not shown.
     */
    @GET("ad/v1/expand/pull/blacklist")
    Object getGameBlacklist(Continuation<? super ApiResult<List<GameBlackList>>> continuation);

    /**
     * The absolute URL means the base URL is ignored for this call only; the other ad endpoints
     * stay relative to the base.
     */
    @GET("https://www.gamebox.example/platformAd/ad/v1/expand/search/suggestion/query")
    Object getSearchSuggestions(Continuation<? super ApiResult<List<SearchAdInfo>>> continuation);

    /**
     * Posts the AdAnalyticQueryBody and answers a Boolean.
     */
    @POST("ad/v1/statistics/stats")
    Object reportAdStats(@Body AdAnalyticQueryBody adAnalyticQueryBody, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * No parameters; answers the list of ranks. A rankId from it feeds getRankGames.
     */
    @GET("choice/v1/rank/list/query")
    Object getRankList(Continuation<? super ApiResult<List<RankInfo>>> continuation);

    /**
     * Pages the games of one rank, with rankId taken from getRankList.
     */
    @GET("choice/v1/rank/game/query")
    Object getRankGames(@Query("rankId") String rankId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResult<RankGameListApiResult>> continuation);

    /**
     * Pages the cards on the v2 path; cardId values from the result feed getChoiceCardGames.
     */
    @GET("choice/v2/card/list/query")
    Object getChoiceCardList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResult<ChoiceCardListApiResult>> continuation);

    /**
     * Pages the games inside one card, on the v1 path.
     */
    @GET("choice/v1/card/game/query")
    Object getChoiceCardGames(@Query("cardId") String cardId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResult<ChoiceGameListApiResult>> continuation);

    /**
     * No parameters; the Boolean data answers the cash order query.
     */
    @GET("withdraw/v1/cash/order/query")
    Object getCashOrder(Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * The ConnectTimeout and ReadTimeout values of 1500 travel as request headers. Plain Retrofit
     * only sends them as headers, so they change timing only if the OkHttp client reads them.
     */
    @Headers({"ConnectTimeout:1500", "ReadTimeout:1500"})
    @POST("im/v1/chat/private/check")
    Object checkPrivateChat(@Body CheckMessage message, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * GET form of rec/v1/i2i/list. Every primitive is always sent, and rsArr is a String that is
     * dropped when null.
     */
    @GET("rec/v1/i2i/list")
    Object getRelatedRecommendGames(
            @Query("id") long gameId,
            @Query("packageName") String packageName,
            @Query("index") int index,
            @Query("size") int size,
            @Query("topk") int topk,
            @Query("rsArr") String rsArr,
            Continuation<? super ApiResult<RelatedRecommendGameApiResult>> continuation);

    /**
     * The HashMap body selects the counts, which come back as a map from String to Long.
     */
    @POST("ugc/game/v1/yx/self/game/count")
    Object getUgcGameCount(@Body HashMap<String, String> body, Continuation<? super ApiResult<Map<String, Long>>> continuation);

    //获取近期发布邀测游戏列表
    @POST("ugc/game/v1/yx/game/query")
    Object queryUgcGameList(@Body HashMap<String, Integer> body, Continuation<? super ApiResult<ArchivedMainInfo>> continuation);

    /**
     * Queries all of the user's games with a Long-valued HashMap body, sharing the
     * ArchivedMainInfo result with the other yx queries.
     */
    @POST("ugc/game/v1/yx/self/all/query")
    Object queryAllUgcGames(@Body HashMap<String, Long> body, Continuation<? super ApiResult<ArchivedMainInfo>> continuation);

    //获取最近点赞游戏列表
    @POST("ugc/game/v1/yx/self/like/query")
    Object queryUgcLikes(@Body HashMap<String, Integer> body, Continuation<? super ApiResult<ArchivedMainInfo>> continuation);

    /**
     * The yx published query; same body type and result as queryAllUgcGames.
     */
    @POST("ugc/game/v1/yx/self/published/query")
    Object getYxPublishedUgc(@Body HashMap<String, Long> body, Continuation<? super ApiResult<ArchivedMainInfo>> continuation);

    /**
     * Queries TS games with an Integer-valued map body. The leading slash resolves it from the
     * host root.
     */
    @POST("/ugc/game/v1/ts/game/query")
    Object queryTsUgcGames(@Body Map<String, Integer> body, Continuation<? super ApiResult<UgcGameInfo>> continuation);

    /**
     * Liked TS games, with the same body type, result and root-relative path style as
     * queryTsUgcGames.
     */
    @POST("/ugc/game/v1/ts/self/like/query")
    Object queryTsLikedUgcGames(@Body Map<String, Integer> body, Continuation<? super ApiResult<UgcGameInfo>> continuation);

    /**
     * Published TS games with Long map values. It has no leading slash, so unlike the two TS
     * queries above it resolves under the base URL's path.
     */
    @POST("ugc/game/v1/ts/self/published/query")
    Object queryTsPublishedUgcGames(@Body Map<String, Long> body, Continuation<? super ApiResult<UgcGameInfo>> continuation);

    /**
     * The body maps a String key to an ArrayList of String; the data is EditorLocalStatusInfo.
     */
    @POST("ugc/game/v1/ts/self/build/status/list")
    Object getBuildStatusList(@Body HashMap<String, ArrayList<String>> body, Continuation<? super ApiResult<EditorLocalStatusInfo>> continuation);

    /**
     * Review game info by code, answered as ReviewGameInfo.
     */
    @GET("developer/v1/review/previewer/detail")
    Object getReviewGameInfo(@Query("code") String code, Continuation<? super ApiResult<ReviewGameInfo>> continuation);

    /**
     * Unread count for one resType; the count is the Integer data.
     */
    @GET("notify/v1/archive/unread/num/query")
    Object getArchiveUnreadCount(@Query("resType") int resType, Continuation<? super ApiResult<Integer>> continuation);

    /**
     * Pages archive notices of one resType. pageNum, pageSize and resType are all primitives and
     * always sent.
     */
    @GET("notify/v1/archive/query")
    Object getArchivedNotices(@Query("pageNum") int pageNum,
                              @Query("pageSize") int pageSize,
                              @Query("resType") int resType,
                              Continuation<? super ApiResult<ArchivedNotice>> continuation);


    /**
     * Free-URL GET that, like getGameDetail, returns the raw Response, so error statuses do not
     * throw and body() is null on failure.
     */
    @GET
    Object getMetaAppInfo(@Url String url, Continuation<? super Response<MetaAppInfoEntity>> ce);

    /**
     * The id for a package name comes back as a String.
     */
    @GET("game/manager/api/ugcGameId")
    Object getUgcGameId(@Query("packageName") String packageName, Continuation<? super ApiResult<String>> continuation);

    /**
     * A POST with query parameters only. The int size is sent as pageSize, sinceId continues from
     * a previous page and is dropped when null, and the body is empty.
     */
    @POST("game/manager/api/listTempGame")
    Object listTempGames(@Query("pageSize") int size, @Query("sinceId") String sinceId, Continuation<? super ApiResult<ArrayList<EditorTemplate>>> continuation);

    /**
     * Extra game info by id, answered as RatingResult.
     */
    @GET("game/v1/info/extra")
    Object getGameInfoExtra(@Query("gameId") long gameId, Continuation<? super ApiResult<RatingResult>> continuation);

    /**
     * game/v1/info/simple answered as SuperGameInfo. getComplianceGameInfo writes the same path
     * with a leading slash, so both reach the same resource only when the base URL has no path.
     */
    @GET("game/v1/info/simple")
    Object getSuperGameInfo(@Query("gameId") long gameId, Continuation<? super ApiResult<SuperGameInfo>> continuation);

    /** The surveys the home header offers. */
    @GET("survey/v1/home/list")
    Object getSurveyList(Continuation<? super ApiResult<List<SurveyItem>>> continuation);

    /** Parental mode of the signed-in account: its state and today's limits. */
    @GET("parental/v1/query")
    Object queryParentalModel(Continuation<? super ApiResult<ParentalModelQueryEntity>> continuation);

    /** Checks the parent's password. */
    @POST("parental/v1/verify")
    Object verifyParentalPassword(@Body ParentModelParams params, Continuation<? super ApiResult<Boolean>> continuation);

    /** Turns parental mode on with the parent's password. */
    @POST("parental/v1/open")
    Object openParentalModel(@Body ParentModelParams params, Continuation<? super ApiResult<Boolean>> continuation);

    /** Changes the recharge and play-time limits. */
    @POST("parental/v1/update")
    Object updateParentalLimits(@Body ParentModelParams params, Continuation<? super ApiResult<Boolean>> continuation);

    /** Turns parental mode off with the parent's password. */
    @POST("parental/v1/close")
    Object closeParentalModel(@Body ParentModelParams params, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * Same info/simple resource as getSuperGameInfo, with packageName added and ComplianceGameInfo
     * as the result.
     */
    @GET("/game/v1/info/simple")
    Object getComplianceGameInfo(@Query("gameId") long gameId, @Query("packageName") String packageName, Continuation<? super ApiResult<ComplianceGameInfo>> continuation);

    /**
     * Several games in one call; the ids travel as one String under gameIdList.
     */
    @GET("/game/v1/info/batch/query")
    Object getMultiGameList(@Query("gameIdList") String gameIdList, Continuation<? super ApiResult<List<MultiGameListData>>> continuation);

    /**
     * Privacy agreement of a game, answered as GamePrivateInfo.
     */
    @GET("privacy/agreement/v1/info/get")
    Object getGamePrivacyAgreement(@Query("gameId") long gameId, Continuation<? super ApiResult<GamePrivateInfo>> continuation);

    /**
     * The Boolean data says whether recording is enabled for the game.
     */
    @GET("/record/v1/is/enable")
    Object isRecordEnabled(@Query("gameId") long gameId, Continuation<? super ApiResult<Boolean>> continuation);

    @GET("/share/v2/game/detail/pop/query")
    Object placeholderNeverUsed();

    /**
     * 视频流: one page of the recommended short-video feed (FeedVideoFetch), asked with the device,
     * network and free space like the game feed; relatedId (a game) is left out when null, and
     * extras (rsConfigArr, libra) go as query parameters.
     */
    @GET("video/v1/feed/list")
    Object getFeedVideoList(@Query("pageNum") int pageNum, @Query("sourceType") int sourceType, @Query("filterType") int filterType,
                            @Query("categoryId") String categoryId, @Query("pageSize") int pageSize, @Query("deviceBrand") String deviceBrand,
                            @Query("deviceName") String deviceName, @Query("deviceModel") String deviceModel,
                            @Query("deviceManufacturer") String deviceManufacturer, @Query("systemVersion") String systemVersion,
                            @Query("offset") int offset, @Query("netType") String netType, @Query("refreshStatus") int refreshStatus,
                            @Query("lastShowGame") long lastShowGame, @Query("sdFreeSize") long sdFreeSize, @Query("imei") String imei,
                            @Query("oaid") String oaid, @Query("appVersionName") String appVersionName, @Query("sceneType") int sceneType,
                            @Query("relatedId") Long relatedId, @Query("relatedCmsIds") String relatedCmsIds,
                            @QueryMap Map<String, String> extras, Continuation<? super ApiResult<PagingApiResult<VideoItem>>> continuation);

    /**
     * Likes a video of the feed (like true) or takes the like back.
     */
    @POST("video/v1/like")
    Object likeVideo(@Query("itemId") String itemId, @Query("like") boolean like, Continuation<? super ApiResult<Boolean>> continuation);

    /** 用户广告权益 */
    @GET("member/v1/ad/privilege/query")
    Object getAdPrivilege(Continuation<? super ApiResult<UserPrivilegeInfo>> continuation);

    /** 用户每日免广告次数 */
    @GET("member/v1/ad/pass/config")
    Object getAdPassConfig(Continuation<? super ApiResult<UserAdPassInfo>> continuation);

    /** 用户所有会员权益 */
    @GET("member/v1/info/query")
    Object getMemberInfo(Continuation<? super ApiResult<UserAllPrivilegeInfo>> continuation);

    /** 会员支付结果轮询配置 */
    @GET("member/v1/ad/privilege/config")
    Object getPrivilegeConfig(Continuation<? super ApiResult<UserPrivilegeConfig>> continuation);

    /** 用户当前使用的装扮 */
    @GET("dress/v1/user/use/query")
    Object getDressUpInfo(Continuation<? super ApiResult<UserDressUpInfo>> continuation);

    /**
     * 青少年模式: the games a youth-mode home may show, paged from 1.
     */
    @GET("youths/v1/game/list")
    Object getYouthsGameList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResult<YouthsResult>> continuation);

    /** 客服: the user's cheat status, kept for the customer-service entry */
    @GET("cheat/v1/user/status")
    Object getCheatStatus(Continuation<? super ApiResult<String>> continuation);
    /** 家长模式: the game categories (tags) a parent can lock. */
    @GET("parental/v1/game/tag/list")
    Object getParentalGameTags(Continuation<? super ApiResult<List<GameCategoryInfo>>> continuation);

    /** Of the tags in "tagIdList", the ids the parent has locked. */
    @POST("parental/v1/tag/lock/query")
    Object queryLockedTags(@Body Map<String, JsonArray> body, Continuation<? super ApiResult<List<String>>> continuation);

    /** Of the games in "gameIdList", the ids the parent has locked. */
    @POST("parental/v1/game/lock/query")
    Object queryLockedGames(@Body Map<String, JsonArray> body, Continuation<? super ApiResult<List<String>>> continuation);

    /** Locks the game "gameId"; the data is "true" when it is locked. */
    @POST("parental/v1/game/lock")
    Object lockParentalGame(@Body Map<String, Long> body, Continuation<? super ApiResult<String>> continuation);

    /** Unlocks the game "gameId"; the data is "true" when it is unlocked. */
    @POST("parental/v1/game/unlock")
    Object unlockParentalGame(@Body Map<String, Long> body, Continuation<? super ApiResult<String>> continuation);

    /** Locks the category "tagId"; the data is "true" when it is locked. */
    @POST("parental/v1/tag/lock")
    Object lockParentalTag(@Body Map<String, Long> body, Continuation<? super ApiResult<String>> continuation);

    /** Unlocks the category "tagId"; the data is "true" when it is unlocked. */
    @POST("parental/v1/tag/unlock")
    Object unlockParentalTag(@Body Map<String, Long> body, Continuation<? super ApiResult<String>> continuation);

    /** One page ("pageNum" from 1, "pageSize") of the games the child searched for, each with its lock state. */
    @POST("parental/v1/game/search/history")
    Object getGameSearchHistory(@Body Map<String, Integer> body, Continuation<? super ApiResult<GameManagerSearchHistoryListInfo>> continuation);
}
