/*
 * A Room entity for the meta_app table that describes one game app, and which can also be passed
 * through a Serializable or a hand-written Parcelable. Constructor properties are persisted. The
 * @Ignore properties are runtime-only, and the parcel code neither writes nor reads them.
 * writeToParcel and CREATOR.createFromParcel walk the same fields in the same order, and must
 * change together. The helper methods turn raw server values into answers: bit tests on gameFlag,
 * string matches on status fields, and getDownloadPath, which picks a local file over the remote
 * URLs.
 */
package com.meta.box.data.model.game

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.meta.box.data.model.community.OperationInfo
import com.meta.box.data.model.welfare.GameWelfareInfo
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * Each constructor property maps to a column, and blacklistTips is flattened into columns whose
 * names start with black_limit_.
 */
@Entity(tableName = "meta_app")
data class MetaAppInfoEntity(
    @PrimaryKey
    var id: Long = 0,
    var packageName: String = "",
    val appName: String? = null,
    var displayName: String? = null,
    //下载显示名称
    var iconUrl: String? = null,//游戏图标
    val appVersionName: String? = null,
    val appVersionCode: Long = 0,
    val fileSize: Long = 0,
    var cdnUrl: String? = "",//安装包下载链接
    val updateTime: Long = 0,
    val installEnvStatus: String? = null,//安装环境 ：系统应用，沙盒应用
    val activeStatus: String? = null,// 游戏订阅状态（是否已订阅）
    val businessStatus: String? = null,
    val centralDirectorySHA1: String? = null,
    val caCentralDirectorySHA1: String? = null,
    val appDownCount: Long = 0,
    val commentCount: Long = 0, //评论数
    val rating: Double = 0.0, //评分
    val briefIntro: String? = null,
    val manufacturer: String? = null,
    val shareUserUuid: String? = null,
    val minUnpackVersion: Int = 0,
    val caFileSize: Long = 0,
    val ca: String? = null,
    /**
     * 游戏-特殊逻辑标记
     * 1:mgs游戏、2:mgs快速试玩游戏、256:健康游戏
     */
    var gameFlag: Long = 0, // 游戏Flag
    val apkUrl: String? = null, //备用下载地址
    val na: String? = null, //原厂下载地址
    val hasOuterChain: Boolean = false,//是否有外部联运
    val iconHeadTag: String? = null, //游戏图标左上角标签，列表用
    val imageUrls: List<String>? = null,
    val images: List<GameImageInfo>? = null,
    val videos: List<BraroRiaInfo>? = null,
    val informations: List<GameDetailInformation>? = null,
    var description: String? = null,
    val regenerationMode: String? = null, // 热更新类型(selectUpdate、mandatoryUpdate)
    val updateImplementation: String? = null, //更新方式（删重装：deleteReinstall）
    val tabs: List<GameDetailTabInfo>? = null,
    //后台请求实名认证方式
    val realNameAuthenticationMethod: String? = null,
    val resType:String? = null, //原创游戏-标识符;游戏非原创游戏
    val ageClass: String? = null, //年龄分级
    val contentType2: String? = null,//游戏类型： AD（广告联运游戏）
    val contentType: String? = null,//游戏类型： AD（广告联运游戏）
    @Embedded(prefix = "black_limit_")
    val blacklistTips: BlackLimit? = null // 黑名单限制
) : Serializable, Parcelable {
    // These are the two installEnvStatus values that isInstallSystem and isVirtual compare
    // against.
    companion object {
        const val INSTALL_ENV_SYSTEM = "ANDROID_SYSTEM"
        const val INSTALL_EVN_VIRTUAL = "VIRTUAL"

        @JvmField
        val CREATOR: Parcelable.Creator<MetaAppInfoEntity> =
            object : Parcelable.Creator<MetaAppInfoEntity> {
                override fun createFromParcel(source: Parcel): MetaAppInfoEntity {
                    // The arguments are positional, so each read must match the type and order of
                    // the matching write in writeToParcel. A single extra or missing read shifts
                    // every later field. packageName is forced non-null because it is always
                    // written from a non-null String.
                    return MetaAppInfoEntity(
                        source.readLong(),
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readLong(),
                        source.readLong(),
                        source.readString(),
                        source.readLong(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readLong(),
                        source.readLong(),
                        source.readDouble(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt(),
                        source.readLong(),
                        source.readString(),
                        source.readLong(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        source.readString(),
                        source.createStringArrayList(),
                        if (source.readInt() == 0) null else {
                            // A nonzero presence int is followed by the element count and then
                            // each element, so a list of 2 images reads as 1, 2, then two
                            // GameImageInfo records. A 0 means the list was null, and no count
                            // follows.
                            val size = source.readInt()
                            ArrayList<GameImageInfo>(size).also {
                                for (i in 0 until size) it.add(GameImageInfo.CREATOR.createFromParcel(source))
                            }
                        },
                        if (source.readInt() == 0) null else {
                            val size = source.readInt()
                            ArrayList<BraroRiaInfo>(size).also {
                                for (i in 0 until size) it.add(BraroRiaInfo.CREATOR.createFromParcel(source))
                            }
                        },
                        if (source.readInt() == 0) null else {
                            val size = source.readInt()
                            ArrayList<GameDetailInformation>(size).also {
                                for (i in 0 until size) it.add(GameDetailInformation.CREATOR.createFromParcel(source))
                            }
                        },
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else {
                            val size = source.readInt()
                            ArrayList<GameDetailTabInfo>(size).also {
                                for (i in 0 until size) it.add(GameDetailTabInfo.CREATOR.createFromParcel(source))
                            }
                        },
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else parcelableCreator<BlackLimit>().createFromParcel(source)
                    )
                }

                // The array slots start as null, and the caller fills them.
                override fun newArray(size: Int): Array<MetaAppInfoEntity?> {
                    return arrayOfNulls(size)
                }

            }
    }

    // This is set at runtime and feeds getIsSpec. Like every @Ignore property, it is not stored by
    // Room and comes back as its default after a parcel round trip.
    @Ignore
    var hasRec: Int = 0

    // <=0 && hasRec=1 : isSpec 为 0

    // <=0 && hasRec=0 : isSpec 为 1

    // >0 : isSpec 取 cacheType
    @Ignore
    var cacheType: Int = 0

    // When this is non-empty, it takes precedence over both remote URLs in getDownloadPath.
    @Ignore
    var diskApkPath: String? = null

    @Ignore
    var loadPercent = 0f

    @Ignore
    var tagVos: List<GameTag>? = null

    @Ignore
    var operationList: List<OperationInfo>? = null

    @Ignore
    var articleCount: Long? = null

    @Ignore
    var welfareInfo: GameWelfareInfo? = null

    @Ignore
    var video: BraroRiaInfoRec? = null

    // This is not persisted or parcelled, and a rebuilt instance resets it to empty.
    @Ignore
    var reqId: String = ""

    // A positive cacheType is returned as it is. Otherwise the result is 0 only when hasRec is
    // exactly 1, and 1 for any other hasRec. For example, cacheType 3 gives 3, cacheType 0 with
    // hasRec 1 gives 0, and cacheType -1 with hasRec 2 gives 1.
    fun getIsSpec(): Int {
        var isSpec = cacheType
        if (isSpec <= 0) {
            isSpec = if (hasRec == 1) 0 else 1
        }
        return isSpec
    }

    /**
     * 判断详情数据是否大概率完整
     */
    fun dataCompleteToShow(ignoreDownloadPath: Boolean): Boolean {
        //如果id有效且包名不空,并且可忽略下载地址或下载地址不空,那么我们认定已经基本ok
        return id > 0
                && packageName.isNotEmpty()
                && (ignoreDownloadPath || !getDownloadPath().isNullOrEmpty())
    }


    // A local path becomes a file: URI with exactly one leading slash, so "data/a.apk" gives
    // "file:/data/a.apk" and "/sdcard/a.apk" gives "file:/sdcard/a.apk". Without a local path, na
    // is used if it is non-empty, and otherwise apkUrl is returned even if it is null or empty.
    // cdnUrl is never consulted here.
    fun getDownloadPath(): String? {
        return if (diskApkPath.isNullOrEmpty()) {
            if (na.isNullOrEmpty()) {
                apkUrl
            } else {
                na
            }
        } else {
            "file:${
                if (diskApkPath!!.startsWith('/')) {
                    diskApkPath
                } else {
                    "/$diskApkPath"
                }
            }"
        }
    }

    // This tests bit 1 only, so a gameFlag of 3 makes both this check and isMgsFastPlayingGame
    // true.
    fun isMgsGame(): Boolean {
        return gameFlag and 1L == 1L
    }

    fun isMgsFastPlayingGame(): Boolean {
        return gameFlag and 2L == 2L
    }

    fun isSubscribed(): Boolean {
        return "SUBSCRIBED" == activeStatus
    }

    fun isInstallSystem(): Boolean {
        return INSTALL_ENV_SYSTEM == installEnvStatus
    }

    // A null or empty installEnvStatus counts as virtual. Any value other than the two constants
    // makes both this check and isInstallSystem false.
    fun isVirtual(): Boolean {
        return installEnvStatus.isNullOrEmpty() || INSTALL_EVN_VIRTUAL == installEnvStatus
    }

    // 是否是原创游戏
    fun isMetaverseGame() = "METAVERSE" == resType

    // 是否是健康游戏
    fun isHealthGame() = gameFlag and 0x100L == 0x100L

    // 判断是否是广告类型
    fun isAdContentTypeGame() = "AD" == contentType2 || "AD" == contentType

    // 是否为强制更新
    fun isMandatoryUpdate() = "mandatoryUpdate" == regenerationMode

    // 是否为静默更新
    fun isSelectUpdate() = "selectUpdate" == regenerationMode

    // 是否是删除重新安装更新策略（删重装：deleteReinstall）
    fun isDeleteReInstallUpdate() = "deleteReinstall" == updateImplementation

    /**
     * Tab集合内是否有福利Tab
     */
    fun hasWelfare(): Boolean {
        // A null tabs list yields false, and so does a list with no tab whose id matches the
        // welfare tab item.
        return tabs?.any { it.id == GameDetailTabItem.WELFARE.itemId } ?: false
    }

    // 是否有游戏圈（Tab集合内是否有10）
    fun hasGameCircle(): Boolean {
        return tabs?.any { it.id == 10 } ?: false
    }

    // resType 是否为 METAVERSE
    fun isTsGame(): Boolean {
        // TextUtils.equals accepts a null resType, and the result is always the same as
        // isMetaverseGame.
        return TextUtils.equals(resType, "METAVERSE")
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // dest.run makes the unqualified write calls go to dest. The order of writes here is the wire
    // format that createFromParcel reads back.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(id)
        writeString(packageName)
        writeString(appName)
        writeString(displayName)
        writeString(iconUrl)
        writeString(appVersionName)
        writeLong(appVersionCode)
        writeLong(fileSize)
        writeString(cdnUrl)
        writeLong(updateTime)
        writeString(installEnvStatus)
        writeString(activeStatus)
        writeString(businessStatus)
        writeString(centralDirectorySHA1)
        writeString(caCentralDirectorySHA1)
        writeLong(appDownCount)
        writeLong(commentCount)
        writeDouble(rating)
        writeString(briefIntro)
        writeString(manufacturer)
        writeString(shareUserUuid)
        writeInt(minUnpackVersion)
        writeLong(caFileSize)
        writeString(ca)
        writeLong(gameFlag)
        writeString(apkUrl)
        writeString(na)
        // The Boolean is stored as 1 or 0, and the reader turns any nonzero value back into true.
        writeInt(if (hasOuterChain) 1 else 0)
        writeString(iconHeadTag)
        // writeStringList records a null list so that createStringArrayList can return null
        // instead of an empty list.
        writeStringList(imageUrls)
        // Each nullable list is written as a 0 for null, or as 1, the size and then each element
        // through its own writeToParcel. The matching reader block must keep this same shape.
        if (images == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(images.size)
            for (info in images) {
                info.writeToParcel(dest, flags)
            }
        }
        if (videos == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(videos.size)
            for (info in videos) {
                info.writeToParcel(dest, flags)
            }
        }
        if (informations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(informations.size)
            for (information in informations) {
                information.writeToParcel(dest, flags)
            }
        }
        writeString(description)
        writeString(regenerationMode)
        writeString(updateImplementation)
        if (tabs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tabs.size)
            for (info in tabs) {
                info.writeToParcel(dest, flags)
            }
        }
        writeString(realNameAuthenticationMethod)
        writeString(resType)
        writeString(ageClass)
        writeString(contentType2)
        writeString(contentType)
        // The marker int lets the reader skip BlackLimit entirely when it is null. Otherwise the
        // reader rebuilds it with the creator from parcelableCreator.
        if (blacklistTips == null) {
            writeInt(0)
        } else {
            writeInt(1)
            blacklistTips.writeToParcel(dest, flags)
        }
    }
}
