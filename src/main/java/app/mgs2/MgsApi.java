/*
 * Declares Retrofit endpoints for the MGS game service: teams, rooms, user login and profiles,
 * sharing, uuid lookup and friends. Each method is a Kotlin suspend function seen from Java. It
 * returns Object, takes a Continuation as its last parameter, and delivers its result wrapped in
 * ApiResult. Paths begin with a slash, so Retrofit resolves them against the host of the base URL
 * instead of appending them to any path the base URL has.
 */
package app.mgs2;

import com.meta.box.data.base.ApiResult;
import com.meta.biz.mgs.data.model.MgsEditUserInfo;
import com.meta.biz.mgs.data.model.MgsGameShareResult;
import com.meta.biz.mgs.data.model.MgsPlayerInfo;
import com.meta.biz.mgs.data.model.MgsRoomInfo;
import com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody;
import com.meta.biz.mgs.data.model.MgsSearchRoomInfo;
import com.meta.biz.mgs.data.model.MgsUserInfo;
import com.meta.biz.mgs.data.model.UuidsResult;
import com.meta.biz.mgs.data.model.request.GetOpenIdByUuidRequest;
import com.meta.box.data.model.mgs.request.MgsCommonRequest;
import com.meta.biz.mgs.data.model.request.MgsEditProfileRequest;
import com.meta.biz.mgs.data.model.request.MgsFriendRequest;
import com.meta.biz.mgs.data.model.request.MgsJoinRoomRequest;
import com.meta.biz.mgs.data.model.request.MgsJoinTeamRequest;
import com.meta.biz.mgs.data.model.request.MgsLeaveRoomRequest;
import com.meta.biz.mgs.data.model.request.MgsTeamRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.Query;

public interface MgsApi {
    /**
     * Both team calls answer with the updated MgsRoomInfo, but joining and leaving take different
     * request body types.
     */
    @retrofit2.http.POST("/mgs/team/join")
    Object joinTeam(
            @retrofit2.http.Body MgsJoinTeamRequest mgsJoinTeamRequest,
            Continuation<? super ApiResult<MgsRoomInfo>> continuation
    );

    @retrofit2.http.POST("/mgs/team/leave")
    Object leaveTeam(
            @retrofit2.http.Body MgsTeamRequest mgsTeamRequest,
            Continuation<? super ApiResult<MgsRoomInfo>> continuation
    );

    /**
     * Leaving a room answers only with a Boolean, unlike leaving a team.
     */
    @retrofit2.http.POST("/mgs/room/leave")
    Object leaveRoom(
            @retrofit2.http.Body MgsLeaveRoomRequest mgsLeaveRoomRequest,
            Continuation<? super ApiResult<Boolean>> continuation
    );

    /**
     * The room's show number goes in the query string; Retrofit omits a query parameter whose
     * value is null.
     */
    @retrofit2.http.GET("/mgs/room/search")
    Object searchRoom(
            @Query("roomShowNum") String roomShowNum,
            Continuation<? super ApiResult<MgsSearchRoomInfo>> continuation
    );

    /**
     * Sends gameId and roomIdFromCp as query parameters and answers with a Boolean.
     */
    @retrofit2.http.GET("/mgs/room/can/join/query")
    Object queryCanJoinRoom(
            @Query("gameId") String gameId,
            @Query("roomIdFromCp") String roomIdFromCp,
            Continuation<? super ApiResult<Boolean>> continuation
    );

    @retrofit2.http.POST("/mgs/user/login")
    Object login(
            @retrofit2.http.Body MgsCommonRequest mgsCommonRequest,
            Continuation<? super ApiResult<MgsUserInfo>> continuation
    );

    @retrofit2.http.POST("/mgs/room/join")
    Object joinRoom(
            @retrofit2.http.Body MgsJoinRoomRequest mgsJoinRoomRequest,
            Continuation<? super ApiResult<MgsRoomInfo>> continuation
    );

    @retrofit2.http.POST("/mgs/room/invite")
    Object inviteToRoom(
            @retrofit2.http.Body MgsRoomInviteRequestBody mgsRoomInviteRequestBody,
            Continuation<? super ApiResult<Boolean>> continuation
    );

    @retrofit2.http.POST("/mgs/user/profile/edit")
    Object editProfile(
            @retrofit2.http.Body MgsEditProfileRequest mgsEditProfileRequest,
            Continuation<? super ApiResult<MgsEditUserInfo>> continuation
    );

    @retrofit2.http.GET("/mgs/user/card/query")
    Object queryUserCard(
            @Query("gameId") String gameId,
            @Query("openId") String openId,
            Continuation<? super ApiResult<MgsPlayerInfo>> continuation
    );

    /**
     * Share creation and share query both send a string map as the body, serialized by the
     * Retrofit instance's converter; creation is typed to HashMap, while query accepts any Map.
     */
    @retrofit2.http.POST("/mgs/share/information/create")
    Object createShareInfo(
            @retrofit2.http.Body HashMap<String, String> map,
            Continuation<? super ApiResult<MgsGameShareResult>> continuation
    );

    @retrofit2.http.POST("/mgs/share/query")
    Object queryShareInfo(
            @retrofit2.http.Body Map<String, String> map,
            Continuation<? super ApiResult<MgsGameShareResult>> continuation
    );

    /**
     * One batch call answers with a List of UuidsResult entries instead of one call per uuid.
     */
    @retrofit2.http.POST("/mgs/user/trans/batch")
    Object getOpenIdsByUuids(
            @retrofit2.http.Body GetOpenIdByUuidRequest getOpenIdByUuidRequest,
            Continuation<? super ApiResult<List<UuidsResult>>> continuation
    );

    /**
     * Adding a friend takes a free-form string map body, while the both-friends query below uses a
     * typed request; both answer with a Boolean.
     */
    @retrofit2.http.POST("/mgs/friend/add")
    Object addFriend(
            @retrofit2.http.Body Map<String, String> map,
            Continuation<? super ApiResult<Boolean>> continuation
    );

    @retrofit2.http.POST("/mgs/friend/both/query")
    Object queryBothFriends(
            @retrofit2.http.Body MgsFriendRequest mgsFriendRequest,
            Continuation<? super ApiResult<Boolean>> continuation
    );
}
