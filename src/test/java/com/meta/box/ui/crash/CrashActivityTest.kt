package com.meta.box.ui.crash

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashActivityTest {

    @Test
    fun showsTheReportedCrashAndColorsEachAppFrameOfTheStack() {
        val stack = "java.lang.IllegalStateException: boom\n" +
                "\tat com.meta.box.A.run(A.kt:1)\n" +
                "\tat android.os.Handler.dispatch(Handler.java:2)\n" +
                "\tat com.meta.box.B.go(B.kt:3)"
        val intent = Intent(RuntimeEnvironment.getApplication(), CrashActivity::class.java)
            .putExtra("crashProcessName", "com.meta.box.party")
            .putExtra("crashErrorMsg", "boom")
            .putExtra("crashErrorStack", stack)
        val activity = Robolectric.buildActivity(CrashActivity::class.java, intent).setup().get()
        val stackView = activity.binding.tvErrorStack
        repeat(100) {
            if (stackView.text !is Spanned) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals("com.meta.box.party", activity.binding.tvProcessName.text.toString())
        assertEquals("boom", activity.binding.tvErrorMessage.text.toString())
        assertEquals("unknown", activity.binding.tvThreadName.text.toString())
        val text = stackView.text as Spanned
        val colored = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
            .sorted()
        assertEquals(listOf("com.meta.box.A.run(A.kt:1)", "com.meta.box.B.go(B.kt:3)"), colored)
    }
}
