package com.meta.box.ui.editor.template

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.MetaApiService
import apiserver.AppServices
import com.bumptech.glide.Glide
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.editor.EditorTemplate
import com.meta.box.party.R
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditorTemplateViewModelTest {

    /** The editor tab's templates: the first one loaded is checked, the next page starts after the last id, and a pick moves the one check mark. */
    @Test
    fun oneTemplateIsCheckedAndPagesFollowTheLastId() {
        val cursors = mutableListOf<String?>()
        val pages = ArrayDeque(listOf(arrayListOf(EditorTemplate(id = "a"), EditorTemplate(id = "b")), arrayListOf(EditorTemplate(id = "c"))))
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetaApiService::class.java)) { _, method, args ->
            check(method.name == "getEditorTemplateList") { method.name }
            cursors.add(args[1] as String?)
            flowOf(DataResult.success(pages.removeFirst()))
        } as MetaApiService
        val viewModel = EditorTemplateViewModel(api)

        viewModel.loadData(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a", viewModel.getCheckedTemplate()?.id)
        viewModel.loadData(false)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.changeCheckTemplate(2)

        assertEquals(listOf(null, "b"), cursors)
        assertEquals(listOf(false, false, true), viewModel.templatesLiveData.value!!.second!!.map { it.isChecked })
    }

    /** A pull-to-refresh that fails keeps the templates shown, and a later page still follows their last id. */
    @Test
    fun aFailedRefreshKeepsTheTemplatesShown() {
        val cursors = mutableListOf<String?>()
        val results = ArrayDeque(listOf(DataResult.success(arrayListOf(EditorTemplate(id = "a"), EditorTemplate(id = "b"))),
            DataResult.error<ArrayList<EditorTemplate>>("网络错误"), DataResult.success(arrayListOf(EditorTemplate(id = "c")))))
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetaApiService::class.java)) { _, _, args ->
            cursors.add(args[1] as String?)
            flowOf(results.removeFirst())
        } as MetaApiService
        val viewModel = EditorTemplateViewModel(api)

        listOf(true, true, false).forEach { viewModel.loadData(it); shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(listOf(null, null, "b"), cursors)
        assertEquals(listOf("a", "b", "c"), viewModel.templatesLiveData.value!!.second!!.map { it.id })
    }

    /** A reloaded template with the same id but a new name shows the new name, also when its check mark moves with it. */
    @Test
    fun aReloadedTemplateShowsItsNewName() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = EditorTemplateAdapter(Glide.with(activity))
        val rv = RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity); it.itemAnimator = null; it.adapter = adapter }
        activity.setContentView(rv)
        fun show(name: String, checked: Boolean): View {
            adapter.submitData(activity.lifecycle, listOf(EditorTemplate(id = "a", name = name).apply { isChecked = checked }))
            AppServices.await { adapter.data.firstOrNull()?.takeIf { it.name == name } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the frame that binds the row
            return rv.getChildAt(0)
        }

        show("模板1", false)
        assertEquals("模板2", show("模板2", false).findViewById<TextView>(R.id.tvTemplateName)!!.text.toString())
        val moved = show("模板3", true)
        assertEquals("模板3", moved.findViewById<TextView>(R.id.tvTemplateName)!!.text.toString())
        assertTrue(moved.findViewById<View>(R.id.cbTemplate)!!.isSelected)
    }
}
