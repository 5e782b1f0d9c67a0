package app.gamedetail

import com.meta.box.party.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class DismissDelayCoroutine(
    helper: CardGameDetailGuideHelper,
    delay: Int,
) {
    /**
     * Must be assigned before start(), or the lateinit access throws.
     */
    lateinit var scope: CoroutineScope

    private val helper = helper
    private val delay = delay
    fun start() {
        helper.job = scope.launch {
            // The label shows remain and then decrements it, so a delay of 3 shows 3, 2, 1 and
            // dismisses after about three seconds. A delay of zero or less dismisses at once.
            var remain = delay
            repeat(delay) {
                Timber.d("CardGameDetailGuideHelper dismissDelay remain:%s", remain)
                helper.guideBinding.tvIKnown.text =
                    String.format(
                        helper.binding.root.context.getString(R.string.i_known_formatted),
                        remain--
                    )
                delay(1000)
            }
            helper.dismiss()
        }
    }
}
