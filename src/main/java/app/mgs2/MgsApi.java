package app.mgs2;

import com.meta.biz.mgs.data.model.ApiResult;
import com.meta.biz.mgs.data.model.MgsEditUserInfo;
import com.meta.biz.mgs.data.model.MgsGameShareResult;
import com.meta.biz.mgs.data.model.MgsPlayerInfo;
import com.meta.biz.mgs.data.model.MgsRoomInfo;
import com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody;
import com.meta.biz.mgs.data.model.MgsSearchRoomInfo;
import com.meta.biz.mgs.data.model.MgsUserInfo;
import com.meta.biz.mgs.data.model.UuidsResult;
import com.meta.biz.mgs.data.model.request.GetOpenIdByUuidRequest;
import com.meta.biz.mgs.data.model.request.MgsCommonRequest;
import com.meta.biz.mgs.data.model.request.MgsEditProfileRequest;
import com.meta.biz.mgs.data.model.request.MgsFriendRequest;
import com.meta.biz.mgs.data.model.request.MgsJoinRoomRequest;
import com.meta.biz.mgs.data.model.request.MgsJoinTeamRequest;
import com.meta.biz.mgs.data.model.request.MgsLeaveRoomRequest;
import com.meta.biz.mgs.data.model.request.MgsTeamRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pn.d_2;
import wp.t_2;

/**
 * Endpoint declarations for the mgs service. Every method returns Object and receives its
 * ApiResult-wrapped result type through the last d_2 parameter, whose type argument names the
 * payload.
 */
public interface MgsApi {
    /**
     * Methods under wp.o_2 send one object marked wp.a. The fields of the request class, or the
     * map keys, decide what the server receives.
     */
    @wp.o_2("/mgs/team/join")
    Object joinTeam(
            @wp.a MgsJoinTeamRequest mgsJoinTeamRequest,
            d_2<? super ApiResult<MgsRoomInfo>> continuation
    );

    @wp.o_2("/mgs/team/leave")
    Object leaveTeam(
            @wp.a MgsTeamRequest mgsTeamRequest,
            d_2<? super ApiResult<MgsRoomInfo>> continuation
    );

    @wp.o_2("/mgs/room/leave")
    Object leaveRoom(
            @wp.a MgsLeaveRoomRequest mgsLeaveRoomRequest,
            d_2<? super ApiResult<Boolean>> continuation
    );

    /**
     * The t_2 strings, not the Java parameter names, are the keys that are sent. Renaming a
     * parameter changes nothing, but editing the string changes the request.
     */
    @wp.f_2("/mgs/room/search")
    Object searchRoom(
            @t_2("roomShowNum") String roomShowNum,
            d_2<? super ApiResult<MgsSearchRoomInfo>> continuation
    );

    /**
     * gameId and roomIdFromCp are both sent as strings, and the answer is only a Boolean.
     */
    @wp.f_2("/mgs/room/can/join/query")
    Object queryCanJoinRoom(
            @t_2("gameId") String gameId,
            @t_2("roomIdFromCp") String roomIdFromCp,
            d_2<? super ApiResult<Boolean>> continuation
    );

    @wp.o_2("/mgs/user/login")
    Object login(
            @wp.a MgsCommonRequest mgsCommonRequest,
            d_2<? super ApiResult<MgsUserInfo>> continuation
    );

    @wp.o_2("/mgs/room/join")
    Object joinRoom(
            @wp.a MgsJoinRoomRequest mgsJoinRoomRequest,
            d_2<? super ApiResult<MgsRoomInfo>> continuation
    );

    @wp.o_2("/mgs/room/invite")
    Object inviteToRoom(
            @wp.a MgsRoomInviteRequestBody mgsRoomInviteRequestBody,
            d_2<? super ApiResult<Boolean>> continuation
    );

    @wp.o_2("/mgs/user/profile/edit")
    Object editProfile(
            @wp.a MgsEditProfileRequest mgsEditProfileRequest,
            d_2<? super ApiResult<MgsEditUserInfo>> continuation
    );

    @wp.f_2("/mgs/user/card/query")
    Object queryUserCard(
            @t_2("gameId") String gameId,
            @t_2("openId") String openId,
            d_2<? super ApiResult<MgsPlayerInfo>> continuation
    );

    /**
     * Share creation takes a HashMap, while the share query accepts any Map. Both answer with
     * MgsGameShareResult.
     */
    @wp.o_2("/mgs/share/information/create")
    Object createShareInfo(
            @wp.a HashMap<String, String> map,
            d_2<? super ApiResult<MgsGameShareResult>> continuation
    );

    @wp.o_2("/mgs/share/query")
    Object queryShareInfo(
            @wp.a Map<String, String> map,
            d_2<? super ApiResult<MgsGameShareResult>> continuation
    );

    /**
     * One batch request yields a list of UuidsResult rather than a single item.
     */
    @wp.o_2("/mgs/user/trans/batch")
    Object getOpenIdsByUuids(
            @wp.a GetOpenIdByUuidRequest getOpenIdByUuidRequest,
            d_2<? super ApiResult<List<UuidsResult>>> continuation
    );

    /**
     * addFriend takes a plain string map, so its key names are not checked at compile time.
     */
    @wp.o_2("/mgs/friend/add")
    Object addFriend(
            @wp.a Map<String, String> map,
            d_2<? super ApiResult<Boolean>> continuation
    );

    @wp.o_2("/mgs/friend/both/query")
    Object queryBothFriends(
            @wp.a MgsFriendRequest mgsFriendRequest,
            d_2<? super ApiResult<Boolean>> continuation
    );
}
