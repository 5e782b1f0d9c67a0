/*
 * Serializable ad material settings with immutable constructor fields. The two mutable counters
 * live in the body, so equals, hashCode, toString and copy ignore them.
 */
package com.meta.box.ad.relive.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReliveAdConfigInfo(
    val materialId: String,

    val materialVideoUrl: String,               //素材视频url
    val materialVideoIconUrl: String,           //icon图片地址
    val materialOpenImgUrl: String,

    val materialInsertImgUrl: String,

    val deeplink: String,

    val packageName: String,                    //跳转的包名
    val ldp: String,                            //落地页地址
    val clickMonitorUrl: String? = null,        //点击上报地址
    val showNum: Int,                           //广告展示数量
    val expirationTime: Long                    //过期截止时间
) : Serializable {

    /**
     * Starts at 0 for every new instance, including copies, and is not set from any constructor
     * argument.
     */
    var curShowTimes = 0

    var expirationTimeLong = 0L;
}
