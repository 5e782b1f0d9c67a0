package friend;

import com.meta.box.biz.friend.internal.model.ApiResult;
import com.meta.box.biz.friend.model.FriendInfo;
import com.meta.box.biz.friend.model.FriendRequestInfo;
import com.meta.box.biz.friend.model.PagingDataResult;

import java.util.Map;

import pn.d_2;
import wp.a;
import wp.f_2;
import wp.o_2;
import wp.t_2;

public interface FriendApi {
    @f_2("/friend/v1/ask/unread/count/query")
    Object fetchUnreadRequestCount(d_2<? super ApiResult<Integer>> $completion);

    @o_2("friend/v1/ask/apply")
    Object applyFriend(@a Map<String, String> map, d_2<? super ApiResult<Boolean>> $completion);


    @o_2("friend/v1/delete")
    Object deleteFriend(@a Map<String, String> map, d_2<? super ApiResult<Boolean>> $completion);


    @o_2("friend/v1/ask/deny")
    Object denyRequest(@a Map<String, String> body, d_2<? super ApiResult<Boolean>> $completion);


    @o_2("friend/v1/remark/add")
    Object addRemark(@a Map<String, String> map, d_2<? super ApiResult<Boolean>> $completion);

    @f_2("friend/v1/ask/list/query")
    Object queryRequestList(@t_2("pageNum") int pageNum, @t_2("pageSize") int pageSize, d_2<? super ApiResult<PagingDataResult<FriendRequestInfo>>> $completion);


    @o_2("friend/v1/add")
    Object addFriend(@a Map<String, String> map, d_2<? super ApiResult<Boolean>> $completion);

    @f_2("/friend/v1/list/query")
    Object queryFriendList(@t_2("pageNum") int pageNum, @t_2("pageSize") int pageSize, d_2<? super ApiResult<PagingDataResult<FriendInfo>>> $completion);

    @o_2("/friend/v1/ask/unread/count/clear")
    Object clearUnreadRequestCount(d_2<? super ApiResult<Boolean>> $completion);

}
