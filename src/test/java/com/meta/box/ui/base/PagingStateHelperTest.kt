package com.meta.box.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.data2.ListEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** List events move the load-more footer: to end, to fail, and back to complete after a refresh. */
@RunWith(RobolectricTestRunner::class)
class PagingStateHelperTest {

    private class Adapter : BaseQuickAdapter<String, BaseViewHolder>(0, mutableListOf("a", "b")), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: String) {}
    }

    @Test
    fun listEventsDriveTheLoadMoreStatus() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val module = Adapter().loadMoreModule
        module.setOnLoadMoreListener {}
        val helper = PagingStateHelper(owner)
        helper.bind(loadMoreModule = module)

        helper.updateState(ListEvent.LoadMoreToEnd)
        assertEquals(LoadMoreStatus.End, module.loadMoreStatus)
        helper.updateState(ListEvent.RefreshComplete)
        assertEquals(LoadMoreStatus.Complete, module.loadMoreStatus)
        helper.updateState(ListEvent.LoadMoreError)
        assertEquals(LoadMoreStatus.Fail, module.loadMoreStatus)
    }
}
