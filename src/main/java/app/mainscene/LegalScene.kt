/*
 * Runs the legal-agreement step of startup. When ProtocolHelper reports that agreement is needed,
 * it sets helper.started (which LockScene.onEnter also reads), prepares the splash helper, may
 * show a background picture from the view stub, and opens the protocol dialog. The scene ends only
 * after that dialog's callback has started the "onAgreeProtocol" project and waited for its
 * deferred. When no agreement is needed, it clears helper.started and ends at once. onDispatchEnd
 * hides the picture if one was inflated.
 */
package app.mainscene

import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.analytics2.AnalyticsTracker.ColdLaunchTimer as LaunchTimer
import app.ui.handlers.setVisibleAnimated
import com.bumptech.glide.Glide
import com.meta.box.function.pandora.PandoraToggle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import protocol.ProtocolHelper
import cg.ProjectManagerSingleton

class LegalScene(
    val viewStub: ViewStub
) : MainScene("LegalScene", viewStub) {

    private var bgImage: ImageView? = null

    override fun onEnter(param: Bundle?) {
        if (ProtocolHelper.instance.needsAgreement()) {
            helper.started = true

            LaunchTimer.adShowStatus = 1

            dataStores.splashHelper().prepare()

            // The splash picture is skipped for these store channels
            val topPicShowable = !PandoraToggle.INSTANCE.hide233 && when (sceneTag) {
                "baiduly", "wdjly", "yybly" -> false
                else -> true
            } && !PandoraToggle.INSTANCE.isPartyHideSplashImg()
            if (topPicShowable) {
                // A ViewStub has a parent only until it is inflated, so a later entry reuses the
                // bgImage kept from the first inflation.
                if (viewStub.parent is ViewGroup) {
                    bgImage = viewStub.inflate() as ImageView
                }
                bgImage!!.setVisibleAnimated()
                Glide.with(activity)
                    .asDrawable()
                    .load("https://cdn.app.example/1627970316395_581.png")
                    .into(bgImage!!)
            } else {
                // With no picture inflated, bgImage is null and this does nothing.
                bgImage?.setVisibleAnimated(false)
            }

            ProtocolHelper.instance.showProtocolDialog(activity) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    (
                        ProjectManagerSingleton.instance
                            ?: error("startup has not been started")
                    ).findProject("onAgreeProtocol").run {
                        start()
                        // If start() left the project unstarted, this throws and dispatchEnd is
                        // never reached.
                        if (!started.get()) throw IllegalStateException(
                            "project not start $name"
                        )
                        // Suspends until the project's deferred completes, so dispatchEnd runs
                        // only after that work is done.
                        if (!deferred.isCompleted) deferred.await()
                    }
                    dispatchEnd()
                }
            }
        } else {
            helper.started = false
            dispatchEnd()
        }
    }

    override fun onDispatchEnd() {
        bgImage?.setVisibleAnimated(false)
    }
}
