package com.meta.box.ui.archived.notice

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.meta.box.data.model.archived.ArchivedNotice
import com.meta.box.databinding.AdapterArchivedNoticeBinding
import com.meta.box.ui.base.BaseVBViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J58: a notice ends with a link to "my works" that reports the notice it belongs to. */
@RunWith(RobolectricTestRunner::class)
class ArchivedNoticeAdapterTest {

    @Test
    fun linkCoversMyWorksAndReportsItsNotice() {
        val context = RuntimeEnvironment.getApplication()
        val clicked = mutableListOf<ArchivedNotice.Notice>()
        val adapter = ArchivedNoticeAdapter { clicked += it }
        RecyclerView(context).adapter = adapter
        val binding = AdapterArchivedNoticeBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        val holder = BaseVBViewHolder<AdapterArchivedNoticeBinding>(binding.root).also { it.binding = binding }
        val notice = ArchivedNotice.Notice("你的作品被点赞了", "10:00", "like", "7")

        adapter.convert(holder, notice)

        val text = binding.tvNoticeContent.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("我的作品", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(binding.tvNoticeContent)
        assertEquals(listOf(notice), clicked)
    }
}
