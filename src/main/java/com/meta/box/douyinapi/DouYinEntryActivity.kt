package com.meta.box.douyinapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meta.box.data.model.share.DouYinShareFinishEvent
import g3.b
import org.greenrobot.eventbus.EventBus
import app.util2.AppUtils
import z2.a

/**
 * 抖音openApi分享回调
 */
class DouYinEntryActivity : AppCompatActivity(), a {

    var douYinOpenApi: f3.a? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timber.log.Timber.tag("DouYinEntryActivity")
        // 在Activity的onCreate方法中调用初始化
        douYinOpenApi = AppUtils.newSdkAdapter(this)
        // The intent goes to the SDK handler, and this activity closes at once without showing any
        // UI.
        douYinOpenApi?.let {
            (it as b).a(intent, this)
        }
        finish()
    }

    override fun onErrorIntent(intent: Intent?) {
        timber.log.Timber.Forest.d("抖音分享= Intent出错")
    }

    override fun onReq(req: a3.a?) {
        timber.log.Timber.Forest.d("抖音分享=${req?.getType()}")
    }

    override fun onResp(resp: a3.b?) {
        // Only type 4 is logged with error details, which the log text treats as a share failure.
        if (resp?.getType() == 4) {
            val response = resp as b3.b
            timber.log.Timber.Forest.d("分享失败,errorCode: ${response.errorCode}  subcode = ${response.b} Error Msg : ${response.errorMsg}")
        }
        // The finish event is posted for every response, whether or not the share succeeded.
        EventBus.getDefault().i(DouYinShareFinishEvent())
        finish()
    }
}
