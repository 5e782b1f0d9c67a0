/*
 * Shows crash details from the launching intent and lets the user copy the stack trace. Each field
 * is read through IntentExtraDelegate with a loader that falls back to "unknown", or "unkonw" for
 * the process name. onCreate fills the plain text views, then colors the stack lines that hold the
 * listed prefixes off the main thread.
 */
package com.meta.box.ui.crash

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.meta.box.databinding.ActivityCrashBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseActivity
import com.meta.box.util.property.IntentExtraDelegate
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.meta.box.util.property.BundleReader as BundleExtraGetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.ToastUtils
import app.ui.handlers.setClickListenerDefault as setOnClickListenerWithAntiShake
import kotlin.system.exitProcess

class CrashActivity : BaseActivity() {

    private val crashProcessName: String by IntentExtraDelegate(BundleExtraGetter(ProcessNameLoader("unkonw", null)))
    private val crashPackageName: String by IntentExtraDelegate(BundleExtraGetter(PackageNameLoader("unknown", null)))
    private val crashThreadName: String by IntentExtraDelegate(BundleExtraGetter(ThreadNameLoader("unknown", null)))
    private val crashType: String by IntentExtraDelegate(BundleExtraGetter(CrashTypeLoader("unknown", null)))
    private val crashErrorType: String by IntentExtraDelegate(BundleExtraGetter(ErrorTypeLoader("unknown", null)))
    private val crashErrorMsg: String by IntentExtraDelegate(BundleExtraGetter(ErrorMessageLoader("unknown", null)))
    private val crashProcessId: String by IntentExtraDelegate(BundleExtraGetter(ProcessIdLoader("unknown", null)))
    /**
     * The raw stack feeds both the colored tvErrorStack text and the clipboard copy.
     */
    private val crashErrorStack: String by IntentExtraDelegate(BundleExtraGetter(ErrorStackLoader("unknown", null)))

    override val binding: ActivityCrashBinding by LifecycleViewBindingProperty(BindingFactory(this))

    // 堆栈中需要高亮的包名前缀
    private val strings = arrayListOf(
        "com.meta.",
        "com.m7.",
        "meta.",
        "core.",
        "bridge.base."
    )

    override fun onBackPressed() {
        super.onBackPressed()
        // Ends the process with status 0 after the default back handling, so leaving this screen
        // leaves no process behind.
        exitProcess(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvProcessName.text = crashProcessName
        binding.tvPackageName.text = crashPackageName
        binding.tvThreadName.text = crashThreadName
        binding.tvCrashType.text = crashType
        binding.tvErrorType.text = crashErrorType
        binding.tvErrorMessage.text = crashErrorMsg
        binding.tvProcessId.text = crashProcessId
        // The coroutine is cancelled with the activity; tvErrorStack is set only when coloring
        // completes.
        lifecycleScope.launch {
            setupErrorStack()
        }
        binding.btnCopy.setOnClickListenerWithAntiShake {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("Label", crashErrorStack)
            // Copies the uncolored stack; a null clipboard service skips the copy, but the toast
            // still shows.
            clipboard?.setPrimaryClip(clip)
            ToastUtils.showShortResToast(this, R.string.friends_already_copy_233_number)
        }
    }

    private suspend fun setupErrorStack() {
        // The span is built on Dispatchers.Default and assigned back in the coroutine's own
        // context.
        binding.tvErrorStack.text = withContext(Dispatchers.Default) {
            val span = SpannableString(crashErrorStack)
            // This is only a color source; each match gets a fresh span, because setting one span
            // object again moves it.
            val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(this@CrashActivity, R.color.tv_red))
            var startIndex = 0
            while (startIndex < crashErrorStack.lastIndex) {
                // 查找下一个感兴趣词的索引
                val foundPair = crashErrorStack.findAnyOf(strings, startIndex, ignoreCase = false)
                // Example: for "at com.meta.A.b(A.kt:1)\nat java.X" the earliest match is at 3 and
                // the newline is at 23, so 3 until 23 gets the color, and a search from 23 finds
                // nothing more.
                if (foundPair != null) {
                    // 找到换行符的结束位置
                    startIndex = crashErrorStack.indexOf('\n', foundPair.first, ignoreCase = true)
                    // With no newline after the match, coloring runs to the end of the text.
                    if (startIndex < 0) {
                        startIndex = crashErrorStack.length
                    }
                    // 给感兴趣词所在行剩余的文本加色
                    span.setSpan(
                        ForegroundColorSpan(foregroundSpan.foregroundColor),
                        foundPair.first,
                        startIndex,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } else {
                    // Without a further match the index just advances one by one until the loop
                    // ends at lastIndex.
                    startIndex++
                }
            }
            span
        }
    }

    companion object {
    }

}
