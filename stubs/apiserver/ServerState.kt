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
    val templates: MutableList<com.meta.box.data.model.editor.EditorTemplate> = java.util.concurrent.CopyOnWriteArrayList() // the editor's templates, in order (their files in files)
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
    @Volatile var launchAdUser = false                               // whether the user gets the game launch ads (the zero-user ad status)
    @Volatile var adSdkConfig: String? = null                         // the ad SDK's config (JSON) the ad server gives; null: none
    val feedAdGames: MutableSet<Long> = ConcurrentHashMap.newKeySet() // ids of the games whose home-feed rows are ad rows
    val feedVideos = ConcurrentHashMap<Long, com.meta.box.data.model.recommend.BraroRia>() // game id -> the video its home-feed row shows (a video row)
    val bobtailReports: MutableList<com.google.gson.JsonObject> = java.util.concurrent.CopyOnWriteArrayList() // the Bobtail SDK's event reports received, as sent
    val bobtailMonitorHits: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList() // paths of the DSP monitor URLs pinged
    val videos: MutableList<com.meta.box.data.model.video.VideoItem> = java.util.concurrent.CopyOnWriteArrayList() // the short-video feed, in order
    val likedVideos: MutableSet<Long> = ConcurrentHashMap.newKeySet() // ids of the videos liked
    val refundableUsers: MutableSet<String> = ConcurrentHashMap.newKeySet() // uuids offered the quick refund of their payments
    val paidOrders: MutableSet<String> = ConcurrentHashMap.newKeySet() // order codes paid for (with coins, or by a test: the pay apps here never pay)
    val orderAmounts = ConcurrentHashMap<String, Long>()              // own order's code -> the amount it is to be paid (its payAmount)
    @Volatile var adPrivilege: com.meta.box.data.model.privilege.UserPrivilegeInfo? = null // the ad-free membership held; null: none
    @Volatile var adPassCount = 20                                   // the user's ad-free passes a day
    val roomInvites: MutableList<com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody> = java.util.concurrent.CopyOnWriteArrayList() // invites into game rooms, as sent
    val mgsScenes = ConcurrentHashMap<String, com.meta.box.data.model.mgs.MgsSceneConfig>() // game id -> its MGS lobby scene
    val likedScenes: MutableSet<String> = ConcurrentHashMap.newKeySet() // game ids whose lobby scene the player likes
    private var nextNumber = 10000000L

    init {
        // Each game's info document (cdnUrl), package (apkUrl) and icon are served at BASE_URL (GameRoutes, DownloadRoutes).
        val base = com.meta.box.BuildConfig.BASE_URL
        for (i in 1..30) {
            val apk = packageOf("com.example.game$i")
            files["apk/$i.apk"] = apk
            files["icon/$i.png"] = java.io.ByteArrayOutputStream().also { out ->
                val image = java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
                image.createGraphics().apply { color = java.awt.Color.getHSBColor(i / 30f, 0.6f, 0.8f); fillRect(0, 0, 48, 48) }
                javax.imageio.ImageIO.write(image, "png", out)
            }.toByteArray()
            games += MetaAppInfoEntity(
                id = 1000L + i, packageName = "com.example.game$i", appName = "游戏$i", displayName = "游戏$i",
                iconUrl = "${base}icon/$i.png", appVersionName = "1.$i", appVersionCode = i.toLong(),
                fileSize = apk.size.toLong(), cdnUrl = "${base}cdn/game/$i.json", apkUrl = "${base}apk/$i.apk", installEnvStatus = "VIRTUAL",
                rating = 3.0 + i % 3, briefIntro = "第${i}款游戏的简介", appDownCount = 100L * i,
            )
        }
        // The app's own game that 作品's builds run in (ArchivedGameInfoJob reads it by id, ArchiveInteractor.isTargetPackage names its package).
        files["apk/77793.apk"] = packageOf("jp.garud.ssimulator.new").also { apk ->
            games += MetaAppInfoEntity(id = 77793L, packageName = "jp.garud.ssimulator.new", appName = "建造乐园", displayName = "建造乐园",
                fileSize = apk.size.toLong(), apkUrl = "${base}apk/77793.apk", installEnvStatus = "VIRTUAL")
        }
    }

    /** A package as the CDN serves it: a zip naming the package, signed (the container installs only a package with a signature block; here a signed library's on this classpath). */
    private fun packageOf(name: String): ByteArray = java.io.ByteArrayOutputStream().also { out ->
        java.util.zip.ZipOutputStream(out).use {
            it.putNextEntry(java.util.zip.ZipEntry("AndroidManifest.xml")); it.write(name.toByteArray())
            it.putNextEntry(java.util.zip.ZipEntry("META-INF/CERT.RSA")); it.write(javaClass.classLoader!!.getResource("META-INF/BCRSA204.RSA")!!.readBytes())
        }
    }.toByteArray()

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

    // Areas (ShellRoutes, CatalogueRoutes, ImRoutes, OssRoutes, PandoraRoutes and the routes added to the others).
    @Volatile var appRelease: com.meta.box.data.model.UpdateInfo? = null // the app's latest release (its APK in files); set in init
    val inviteActivities = ConcurrentHashMap<String, com.meta.box.data.model.inviteuser.InviteUserActivityInfo>() // campaign id -> its entrance
    val invitePopups: MutableList<com.meta.box.data.model.inviteuser.InviteUserSuccessPopUpInfo> = java.util.concurrent.CopyOnWriteArrayList() // the invite-success pop-ups 首页 gets
    val operations: MutableList<com.meta.box.data.model.community.OperationInfo> = java.util.concurrent.CopyOnWriteArrayList() // operation slots (biz: the page, bizId: its game)
    val surveys: MutableList<com.meta.box.data.model.home.SurveyItem> = java.util.concurrent.CopyOnWriteArrayList() // the surveys the home header offers
    val members = ConcurrentHashMap<String, com.meta.box.data.model.privilege.UserAllPrivilegeInfo>() // uuid -> the membership held
    @Volatile var dressUp: com.meta.box.data.model.privilege.UserDressUpInfo? = null // the user's dress-up in use (avatar frame, theme); null: none
    val cheaters: MutableSet<String> = ConcurrentHashMap.newKeySet() // uuids flagged as cheating (the customer service's 是否作弊)
    val cashOrders: MutableSet<String> = ConcurrentHashMap.newKeySet() // uuids with a cash withdrawal order
    val playedGames = ConcurrentHashMap<String, MutableList<com.meta.box.data.model.MyGameInfoEntity>>() // uuid -> games played, latest first
    val youthsGames: MutableList<Long> = java.util.concurrent.CopyOnWriteArrayList() // ids of the catalogue games youth mode offers
    @Volatile var complianceConfig = com.meta.box.data.model.realname.BitterSweetListConfig(false, false) // the anti-addiction lists the user is on (bitter, sweet)
    @Volatile var realNamePackages = com.meta.box.data.model.realname.RealnamePackageResult(emptyList(), emptyList()) // packages real-name bans / asks to uninstall
    val choiceCards: MutableList<com.meta.box.data.model.choice.ChoiceCardInfo> = java.util.concurrent.CopyOnWriteArrayList() // the 精选 page's cards; set in init
    val recordableGames: MutableSet<Long> = ConcurrentHashMap.newKeySet() // game ids whose screen may be recorded
    val assistantMenus = ConcurrentHashMap<Long, List<com.meta.box.data.model.gameassistant.FloatingMenuInfo>>() // game id -> its assistant menu
    val assistantShelves = ConcurrentHashMap<String, List<Long>>() // assistant shelf id (a GAME_LIST menu's shelfId) -> ids of its catalogue games
    @Volatile var imAppKey = "1400000001"                             // the IM service's app id
    val imTokens = ConcurrentHashMap<String, String>()              // uuid -> IM signature
    val searched = ConcurrentHashMap<String, MutableList<Long>>()   // uuid -> ids of the games found by the user's searches, latest first
    val mgsRoomsJoined = ConcurrentHashMap<String, com.meta.biz.mgs.data.model.MgsRoomInfo>() // room id (game id + room id from the game) -> the room
    val shares = ConcurrentHashMap<String, com.meta.biz.mgs.data.model.MgsGameShareResult>() // share id -> the room share made
    val refusedWords: MutableSet<String> = ConcurrentHashMap.newKeySet() // words the room chat's message check refuses
    val uploads = ConcurrentHashMap<String, ByteArray>()            // bucket/key -> bytes PUT
    val ossSigned: MutableSet<String> = ConcurrentHashMap.newKeySet() // upload authorizations issued
    val pandoraToggles = ConcurrentHashMap<String, String>()        // remote toggle key -> value; none: the app's defaults hold
    val events: MutableList<com.google.gson.JsonObject> = java.util.concurrent.CopyOnWriteArrayList() // analytics events received, as sent
    @Volatile var domains: com.meta.box.data.model.domain.DomainNameResult? = null // the domain list served; null: none
    val circles = ConcurrentHashMap<String, com.meta.box.data.model.community.GameCircleMainResult.GameCircleMainInfo>() // circle id -> the game circle
    val plates = ConcurrentHashMap<String, List<com.meta.box.data.model.community.Block>>() // circle id -> its plates
    val notices = ConcurrentHashMap<String, MutableList<com.meta.box.data.model.community.CircleNoticeWrapper>>() // uuid -> the user's community notices, oldest first
    val follows: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet() // (fan uuid, followed uuid)
    val archiveNotices = ConcurrentHashMap<String, MutableList<com.meta.box.data.model.archived.ArchivedNotice.Notice>>() // uuid -> notices of the user's works, newest first
    @Volatile var adCommonConfig: com.meta.android.bobtail.manager.bean.AdBusinessConfigBean? = null // the Bobtail SDK's common ad config; null: none
    val coupons = ConcurrentHashMap<Pair<String, String>, List<com.meta.box.data.model.pay.CouponInfo>>() // (uuid, game code) -> the user's coupons for that game
    val lastLogins = ConcurrentHashMap<String, com.meta.box.data.model.LastLoginInfo>() // device (onlyId) -> the last phone or account sign-in on it
    val devices = ConcurrentHashMap<String, com.google.gson.JsonObject>() // device (onlyid) -> the device info it uploaded
    val clicks = ConcurrentHashMap<String, Int>()                   // community resource id -> its clicks
    val realNameAwards = ConcurrentHashMap<Long, com.meta.box.data.model.realname.RealNameSkinVip>() // game id -> its award for real-name verification
    val lastPayTimes = ConcurrentHashMap<String, String>()          // uuid -> pay time of the user's last order
    val h5Pages = ConcurrentHashMap<Long, com.meta.box.data.model.H5PageConfigItem>() // protocol page code -> its title and URL
    val seenFriendRequests: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet() // (uuid, requester uuid): counted read

    init {
        // The 精选 page: a big card and a four-grid card of catalogue games; the app's release: its own version, its APK served.
        listOf(Triple(1, "精选好游", "1"), Triple(2, "热门推荐", "6")).forEach { (id, name, type) ->
            choiceCards += com.meta.box.data.model.choice.ChoiceCardInfo(id, name, type, 0).apply {
                gameList = games.drop((id - 1) * 6).take(6).map { with(GameRoutes) { it.choice() } }
            }
        }
        val apk = packageOf(com.meta.box.BuildConfig.APPLICATION_ID)
        files["apk/app-${com.meta.box.BuildConfig.META_VERSION_CODE}.apk"] = apk
        appRelease = com.meta.box.data.model.UpdateInfo("新版本", "问题修复", 0, com.meta.box.BuildConfig.META_VERSION_CODE.toLong(), com.meta.box.BuildConfig.META_VERSION_NAME,
            "${com.meta.box.BuildConfig.BASE_URL}apk/app-${com.meta.box.BuildConfig.META_VERSION_CODE}.apk",
            java.security.MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) })
    }
}
