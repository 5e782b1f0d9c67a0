/*
 * Activity that receives DouYin open-API callbacks: onCreate builds the SDK adapter, hands it the
 * launching intent with this activity as the handler, then finishes. The SDK reports through
 * onReq, onResp or onErrorIntent, which only log, except onResp. For a response of type 4, onResp
 * logs its error code, sub-code and message. For every response it posts DouYinShareFinishEvent on
 * the default EventBus and finishes.
 */
package com.meta.box.douyinapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meta.box.data.model.share.DouYinShareFinishEvent
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import org.greenrobot.eventbus.EventBus
import app.util2.AppUtils

/**
 * 抖音openApi分享回调
 */
class DouYinEntryActivity : AppCompatActivity(), IApiEventHandler {

    var douYinOpenApi: DouYinOpenApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timber.log.Timber.tag("DouYinEntryActivity")
        // 在Activity的onCreate方法中调用初始化
        douYinOpenApi = AppUtils.newSdkAdapter(this)
        // If newSdkAdapter returns null, the intent is never handled and the activity simply
        // finishes.
        douYinOpenApi?.let {
            it.handleIntent(intent, this)
        }
        finish()
    }

    override fun onErrorIntent(intent: Intent?) {
        timber.log.Timber.Forest.d("抖音分享= Intent出错")
    }

    override fun onReq(req: BaseReq?) {
        timber.log.Timber.Forest.d("抖音分享=${req?.getType()}")
    }

    override fun onResp(resp: BaseResp?) {
        if (resp?.getType() == 4) {
            val response = resp as Share.Response
            timber.log.Timber.Forest.d("分享失败,errorCode: ${response.errorCode}  subcode = ${response.subErrorCode} Error Msg : ${response.errorMsg}")
        }
        // Posted for every response, whatever its type, so subscribers hear of each one.
        EventBus.getDefault().post(DouYinShareFinishEvent())
        finish()
    }
}
