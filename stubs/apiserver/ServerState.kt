// Stand-in for the app's HTTP API (see ApiServer): the data the server keeps between calls.
package apiserver

import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.editor.UgcGameConfig
import com.meta.box.data.model.editor.UgcGameInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.ttai.TTaiConfig
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class ServerState {
    val users = ConcurrentHashMap<String, MetaUserInfo>()          // by uuid
    private val tokens = ConcurrentHashMap<String, String>()       // token -> uuid
    private val smsCodes = ConcurrentHashMap<String, String>()     // phone -> code last sent
    val passwords = ConcurrentHashMap<String, String>()            // uuid -> password
    val games = mutableListOf<MetaAppInfoEntity>()
    val files = ConcurrentHashMap<String, ByteArray>()               // CDN path -> file served
    val ugcPublished: MutableList<UgcGameInfo.Games> = java.util.concurrent.CopyOnWriteArrayList() // the user's published editor works
    val archives: MutableList<com.meta.box.data.model.archived.ArchivedMainInfo.Games> = java.util.concurrent.CopyOnWriteArrayList() // the user's own builds (archives), any audit status
    var ugcConfig: UgcGameConfig? = null                            // the editor's role view and plaza game ids
    val tsTypes = ConcurrentHashMap<String, com.meta.box.data.model.editor.TSTypeInfo>() // engine game code -> its kind (UGC/PGC, MGS tag)
    val tsGames = ConcurrentHashMap<String, com.meta.box.data.model.game.TsGameExpand>() // engine game code -> its detail (expand: JSON with the version)
    val rooms: MutableList<com.meta.box.data.model.game.GameRoomDetail> = java.util.concurrent.CopyOnWriteArrayList() // open MGS rooms of engine games, in id order
    val unreadNotices = ConcurrentHashMap<Int, Int>()               // notice resource type -> unread count
    val bannedInGame = ConcurrentHashMap<String, MutableSet<Long>>() // uuid -> ids of the games the user is banned from
    val logoffVerified: MutableSet<String> = ConcurrentHashMap.newKeySet() // uuids that passed the log-off SMS check
    val lockedAreas = mutableListOf<LockArea>()                      // where the lock config answers locked
    val friendRequests = ConcurrentHashMap<String, MutableList<FriendRoutes.Request>>() // uuid -> requests sent to that user
    val remarks = ConcurrentHashMap<Pair<String, String>, String>() // (uuid, friend uuid) -> the name uuid gave that friend
    val friendships: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet() // (uuid, friend uuid): uuid accepted the friend's request
    val logoffUntil = ConcurrentHashMap<String, Long>()             // uuid -> end of the log-off cooling-off (ms)
    val ttaiConfigs = ConcurrentHashMap<Int, TTaiConfig>()          // operations configs by resource id
    val controllerConfig = ConcurrentHashMap<String, Any>()         // switch key -> its value; empty: the service fails
    val welfare = ConcurrentHashMap<Long, List<com.meta.box.data.model.welfare.WelfareGroupInfo>>() // game id -> its welfare groups
    val shareCircles = java.util.concurrent.CopyOnWriteArrayList<com.meta.box.data.model.game.share.ShareCircleInfo>() // the game circles a game can be shared to
    val reliveAds: MutableList<com.meta.box.ad.relive.model.ReliveAdConfigInfo> = java.util.concurrent.CopyOnWriteArrayList() // relive ad materials served
    @Volatile var reliveBlacklist: String? = null                    // the games relive ads skip; null: none set
    val bobtailVideoAds = ConcurrentHashMap<String, Map<String, Any>>() // Bobtail ad unit id -> the video ad it serves (AdManager.load reads it)
    val bobtailAds = ConcurrentHashMap<String, Map<String, Any>>() // Bobtail ad unit id -> the splash or banner ad it serves (SplashRequester reads it)
    val bannerGames: MutableSet<String> = ConcurrentHashMap.newKeySet() // game packages the server opens the automatic banner for
    @Volatile var adSdkConfig: String? = null                         // the ad SDK's config (JSON) the ad server gives; null: none
    val feedAdGames: MutableSet<Long> = ConcurrentHashMap.newKeySet() // ids of the games whose home-feed rows are ad rows
    val bobtailReports: MutableList<com.google.gson.JsonObject> = java.util.concurrent.CopyOnWriteArrayList() // the Bobtail SDK's event reports received, as sent
    val bobtailMonitorHits: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList() // paths of the DSP monitor URLs pinged
    val videos: MutableList<com.meta.box.data.model.video.VideoItem> = java.util.concurrent.CopyOnWriteArrayList() // the short-video feed, in order
    val likedVideos: MutableSet<Long> = ConcurrentHashMap.newKeySet() // ids of the videos liked
    val refundableUsers: MutableSet<String> = ConcurrentHashMap.newKeySet() // uuids offered the quick refund of their payments
    val paidOrders: MutableSet<String> = ConcurrentHashMap.newKeySet() // order codes paid for (only a test pays one: the pay apps here never do)
    @Volatile var adPrivilege: com.meta.box.data.model.privilege.UserPrivilegeInfo? = null // the ad-free membership held; null: none
    @Volatile var adPassCount = 20                                   // the user's ad-free passes a day
    val roomInvites: MutableList<com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody> = java.util.concurrent.CopyOnWriteArrayList() // invites into game rooms, as sent
    val mgsScenes = ConcurrentHashMap<String, com.meta.box.data.model.mgs.MgsSceneConfig>() // game id -> its MGS lobby scene
    val likedScenes: MutableSet<String> = ConcurrentHashMap.newKeySet() // game ids whose lobby scene the player likes
    private var nextNumber = 10000000L

    init {
        for (i in 1..30) {
            games += MetaAppInfoEntity(
                id = 1000L + i, packageName = "com.example.game$i", appName = "游戏$i", displayName = "游戏$i",
                iconUrl = "http://localhost/icon/$i.png", appVersionName = "1.$i", appVersionCode = i.toLong(),
                fileSize = 1_000_000L * i, cdnUrl = "http://localhost/apk/$i.apk", installEnvStatus = "VIRTUAL",
                rating = 3.0 + i % 3, briefIntro = "第${i}款游戏的简介", appDownCount = 100L * i,
            )
        }
    }

    /** The code a phone was last sent; a real server texts it, here tests read it. */
    fun sendSmsCode(phone: String): String = Random.nextInt(100000, 1000000).toString().also { smsCodes[phone] = it }

    /** True once for the code last sent to the phone: a code is used up by a login. */
    fun useSmsCode(phone: String, code: String): Boolean = smsCodes.remove(phone, code)

    fun smsCode(phone: String): String? = smsCodes[phone]

    fun newUser(guest: Boolean, phone: String? = null): MetaUserInfo {
        val number = synchronized(this) { nextNumber++ }
        val user = MetaUserInfo(
            uuid = UUID.randomUUID().toString(), nickname = if (guest) "游客$number" else "玩家$number",
            metaNumber = number.toString(), isGuest = guest, bindPhone = phone != null, phoneNumber = phone, newUser = 1,
        )
        users[user.uuid!!] = user
        return user
    }

    fun userByPhone(phone: String): MetaUserInfo? = users.values.firstOrNull { it.phoneNumber == phone }

    fun userByAccount(account: String): MetaUserInfo? =
        users.values.firstOrNull { it.metaNumber == account || it.phoneNumber == account || it.account == account }

    fun issueToken(user: MetaUserInfo): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = user.uuid!! }

    fun revoke(token: String?) {
        if (token != null) tokens.remove(token)
    }

    fun userOf(token: String?): MetaUserInfo? = token?.let { tokens[it] }?.let { users[it] }
}
