package app.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meta.box.data.model.event.WebThirdSchemaEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Main-process listener (registered by the webThirdSchema start-up step) for third-party links that
 * a page in another process asked to open (IntermodalReceiver posts them): the app that handles the
 * link is started; a link no app handles is only logged.
 */
object WebEventSubscriber {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WebThirdSchemaEvent) {
        val url = event.url ?: return
        val context = GlobalContext.get().get<Context>()
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure { Timber.e(it, "no app opens %s", url) }
    }
}
