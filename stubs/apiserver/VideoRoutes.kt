// Stand-in for the app's HTTP API (see ApiServer): the short-video feed, paged, and liking a video.
package apiserver

import com.meta.box.data.base.PagingApiResult

object VideoRoutes : ApiArea {
    override fun register(server: ApiServer) = with(server) {
        // The feed kept in ServerState.videos, one page of pageSize from pageNum 1; the last page ends it.
        route("GET", "video/v1/feed/list") { call ->
            val page = call.param("pageNum")?.toIntOrNull() ?: 1
            val size = call.param("pageSize")?.toIntOrNull() ?: 10
            val items = state.videos.drop((page - 1) * size).take(size)
            ok(PagingApiResult(items, page == 1, page * size >= state.videos.size, page, size, state.videos.size, "req-$page"))
        }
        // A like (like=true) or its taking back is kept by video id.
        route("POST", "video/v1/like") { call ->
            val itemId = call.param("itemId")?.toLongOrNull() ?: return@route fail(400, "视频不存在")
            if (call.param("like") == "true") state.likedVideos += itemId else state.likedVideos -= itemId
            ok(true)
        }
    }
}
