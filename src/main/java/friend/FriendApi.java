package friend;

import com.meta.box.biz.friend.internal.model.ApiResult;
import com.meta.box.biz.friend.model.FriendInfo;
import com.meta.box.biz.friend.model.FriendRequestInfo;
import com.meta.box.biz.friend.model.PagingDataResult;

import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FriendApi {
    @GET("/friend/v1/ask/unread/count/query")
    Object fetchUnreadRequestCount(Continuation<? super ApiResult<Integer>> $completion);

    @POST("friend/v1/ask/apply")
    Object applyFriend(@Body Map<String, String> map, Continuation<? super ApiResult<Boolean>> $completion);


    @POST("friend/v1/delete")
    Object deleteFriend(@Body Map<String, String> map, Continuation<? super ApiResult<Boolean>> $completion);


    @POST("friend/v1/ask/deny")
    Object denyRequest(@Body Map<String, String> body, Continuation<? super ApiResult<Boolean>> $completion);


    @POST("friend/v1/remark/add")
    Object addRemark(@Body Map<String, String> map, Continuation<? super ApiResult<Boolean>> $completion);

    @GET("friend/v1/ask/list/query")
    Object queryRequestList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResult<PagingDataResult<FriendRequestInfo>>> $completion);


    @POST("friend/v1/add")
    Object addFriend(@Body Map<String, String> map, Continuation<? super ApiResult<Boolean>> $completion);

    @GET("/friend/v1/list/query")
    Object queryFriendList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResult<PagingDataResult<FriendInfo>>> $completion);

    @POST("/friend/v1/ask/unread/count/clear")
    Object clearUnreadRequestCount(Continuation<? super ApiResult<Boolean>> $completion);

}
