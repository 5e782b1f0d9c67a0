// Stand-in for the app's HTTP API (see ApiServer): a game's welfare (福利) activities and joining them.
package apiserver

import com.meta.box.data.model.welfare.ActStatus
import com.meta.box.data.model.welfare.WelfareJoinInfo

object WelfareRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // The groups of activities kept for the game in ServerState.welfare; none for other games.
        route("POST", "activity/v1/game/welfare/list") { call ->
            ok(state.welfare[call.param("gameId")?.toLongOrNull()].orEmpty())
        }
        route("POST", "activity/v1/game/welfare/num") { call ->
            ok(state.welfare[call.param("gameId")?.toLongOrNull()].orEmpty().sumOf { it.activityList.orEmpty().size })
        }
        // Joining an open activity gets its first award (the cd-key, or the coupon's end time); it is then taken.
        route("POST", "activity/v1/common/join") { call ->
            val activity = state.welfare[call.param("gameId")?.toLongOrNull()].orEmpty()
                .flatMap { it.activityList.orEmpty() }.firstOrNull { it.activityId == call.param("activityId") }
            val award = activity?.awardList?.firstOrNull()
            when {
                activity == null || award == null -> fail(400, "活动不存在")
                activity.activityStatus != ActStatus.NOT_GET.status -> fail(400, "当前活动不可领取")
                else -> {
                    activity.activityStatus = ActStatus.HAS_GET.status
                    ok(WelfareJoinInfo(award.goodsValue, award.effEndTime))
                }
            }
        }
    }
}
