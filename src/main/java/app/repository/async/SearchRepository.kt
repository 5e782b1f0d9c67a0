package app.repository.async

import app.interactor.DeviceInfo2
import app.kv.DataStores
import com.meta.box.data.base.ApiResult
import com.meta.box.data.model.recommend.RecommendGamesApiResult
import org.koin.core.context.GlobalContext
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/** The search page's data: its recommend list comes from [store] (searchRecommendFlow). */
class SearchRepository(val store: RecommendFeedApi, val dataSource: DataStores) {
    /** The device facts the requests carry, taken from Koin on first use. */
    val lazyService: DeviceInfo2 by lazy { GlobalContext.get().get<DeviceInfo2>() }
}

/** The recommend feed's second request form: each argument goes out under its own name. */
interface RecommendFeedApi {
    @GET("rec/v2/feed/list")
    suspend fun getRecommendFeedV2(
        @Query("type") type: String,
        @Query("gameId") gameId: String,
        @Query("geaLoginWay") geaLoginWay: Int,
        @Query("is_login") is_login: Int,
        @Query("createTimes") createTimes: Int,
        @Query("quit_time") quit_time: Int,
        @Query("networkInfo") networkInfo: String,
        @Query("availableExternalStorageSizeBytes") availableExternalStorageSizeBytes: Long,
        @Query("ad_sence") ad_sence: Int,
        @Query("ad_system_version") ad_system_version: Int,
        @Query("brand") brand: String,
        @Query("device") device: String,
        @Query("model") model: String,
        @Query("manufacturer") manufacturer: String,
        @Query("systemVersion") systemVersion: String,
        @Query("gameVersionCode") gameVersionCode: String?,
        @Query("deviceToken") deviceToken: String?,
        @Query("metaAppVersion") metaAppVersion: String,
        @Query("osType") osType: String,
        @Query("accountId") accountId: String,
        @Query("bootTime") bootTime: Long,
        @Query("hardware") hardware: String,
        @Query("totalMemory") totalMemory: Long,
        @Query("dlpVersionName") dlpVersionName: String,
        @Query("newInstall") newInstall: Boolean,
        @Query("beingPrivilege") beingPrivilege: Int,
        @Query("isSupportFullScreenAd") isSupportFullScreenAd: Boolean,
        @HeaderMap paramMap: Map<String, String>,
    ): ApiResult<RecommendGamesApiResult>
}
