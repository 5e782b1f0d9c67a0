/*
 * Hosts the editor's two switchable pages: a "my build" page with a pager of local and published
 * projects, and a template picker with a paged list. Both pages are inflated from view stubs in
 * init, and switchStubBindingView shows one and hides the other while sending page-show analytics
 * events. Template pages come from EditorTemplateViewModel's LiveData and drive the adapter, the
 * load-more footer and the shared loading view. EditorLiveData's launchResult and loading values
 * decide which page is shown. The view-scoped bindings are nulled in onDestroyView, so callbacks
 * that run later do nothing through their null-safe calls.
 */
package com.meta.box.ui.editor

import binding.VideoDownloadObserver
import binding.EditorTabObserver
import binding.EditorFragmentAction
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meta.box.data.base.LoadType
import com.meta.box.databinding.FragmentEditorBuildTabBinding
import com.meta.box.databinding.StubEditorTabBuildBinding
import com.meta.box.databinding.StubEditorTabTemplateBinding
import com.meta.box.databinding.ViewTabEditorBuildBinding
import com.meta.box.party.R
import com.meta.box.ui.editor.local.EditorLocalFragment
import com.meta.box.ui.editor.published.EditorPublishedFragment
import com.meta.box.ui.editor.template.EditorTemplateAdapter
import com.meta.box.ui.editor.template.EditorTemplateViewModel
import com.meta.box.ui.editorschoice.EditorsChoiceTabStateAdapter
import com.meta.box.ui.view.EditorLoadingView
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics.Pandora
import app.editor.EditorLiveData
import app.editor.UpdateHasLocalGameJob
import app.analytics2.EventNames as EventConstants
import app.ui.handlers.singleClick
import app.interactor.AccountInteractor
import app.ui.handlers.toast
import app.hotfix2.HotfixUtils
import app.util2.NetworkMonitor
import app.util2.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditorBuildTabFragment : BaseEditorFragment() {

    override val binding by LifecycleViewBindingProperty {
        FragmentEditorBuildTabBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Indexed by pager position: 0 is the local page and 1 is the published page, matching the
     * factory order in initMyBuildView.
     */
    private val tabTitles = arrayOf(R.string.editor_local_game, R.string.editor_published)
    private val templateViewModel: EditorTemplateViewModel by viewModel()
    private val accountInteractor: AccountInteractor by inject()
    private var myBuildTabBinding: StubEditorTabBuildBinding? = null
    private var templateTabBinding: StubEditorTabTemplateBinding? = null
    override fun getFragmentName() = "移动编辑器-模板/建造tab"

    /**
     * Both stubs are inflated before initData registers the EditorLiveData observers, so the
     * visibility switches they trigger act on inflated layouts.
     */
    override fun init() {
        initMyBuildView()
        initTemplateView()
        initData()
    }

    override fun loadFirstData() {
        // Local projects pick the first page: my build when there are any, the templates otherwise.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher in the view lifecycle scope, so the check stays off the
            // main thread and is tied to the current view.
            UpdateHasLocalGameJob {}.run()
        }
    }

    /**
     * Created lazily once per fragment instance rather than per view. onDestroyView therefore
     * detaches it from the RecyclerView and clears its load-more listener instead of dropping it.
     */
    val adapter by lazy {
        EditorTemplateAdapter(Glide.with(this))
    }

    private val tabCallback = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            setTabSelect(tab, true)
            // Pager index 0 is the local page, so that tab reports ugcMyBulidClick and any other
            // tab reports ugcMyEstablishClick.
            val event = if (myBuildTabBinding?.viewPager?.currentItem == 0) {
                EventConstants.ugcMyBulidClick
            } else {
                EventConstants.ugcMyEstablishClick
            }
            Pandora.instance.newEvent(event).send()
        }

        override fun onTabUnselected(p0: TabLayout.Tab) {
            setTabSelect(p0, false)
        }

        override fun onTabReselected(p0: TabLayout.Tab) {
        }
    }

    private fun initMyBuildView() {
        val myBuildView = binding.vsMyBuild.inflate()
        StubEditorTabBuildBinding.bind(myBuildView).apply {
            val editorTabList: MutableList<() -> Fragment> = mutableListOf(
                { EditorLocalFragment() },
                { EditorPublishedFragment() }
            )
            // Pages are built from factory lambdas, so each fragment is created only when the
            // state adapter asks for that position.
            viewPager.adapter =
                EditorsChoiceTabStateAdapter(editorTabList, childFragmentManager, viewLifecycleOwner.lifecycle)
            tabLayout.addOnTabSelectedListener(tabCallback)
            // Each tab gets a custom view whose text setTabSelect later bolds or unbolds through
            // its paint.
            TabLayoutMediator(tabLayout, viewPager) { it: TabLayout.Tab, i: Int ->
                it.customView = createCustomerView(i)
            }.attach()
            llBuild.singleClick {
                Pandora.instance.newEvent(EventConstants.ugcMyBulidTemplateClick)
                    .send()
                // fromBuild = true makes the template page-show event carry source "build".
                switchStubBindingView(showTemplate = true, fromBuild = true)
            }
            llUgcLike.singleClick {
                goMyLike()
            }

            myBuildTabBinding = this
        }
    }

    private fun goMyLike() {
        findNavController().navigate(
            R.id.editorGameLike,
            null,
            null
        )
    }

    private fun initTemplateView() {
        val templateView = binding.vsTemplate.inflate()
        // This local binding shadows the fragment's binding property for the rest of the method.
        val binding = StubEditorTabTemplateBinding.bind(templateView)
        binding.titleTemplate.setOnBackClickedListener {
            switchStubBindingView(false, false)
        }
        binding.loadingTemplate.setOnClickRetry {
            templateViewModel.loadData(true)
        }

        // Unlike the plain retry, this one checks connectivity first and only toasts when the
        // network is down, without reloading.
        binding.loadingTemplate.setNetErrorClickRetry {
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                templateViewModel.loadData(true)
            }
        }

        binding.llTemplateStartBuild.singleClick {
            val template = templateViewModel.getCheckedTemplate()
            val gameIdentity = template?.gameIdentity
            // A null template and a template with a null or empty identity both stop here with a
            // toast.
            if (gameIdentity.isNullOrEmpty()) {
                ToastUtils.showShortResToast(requireContext(), R.string.template_not_select)
                return@singleClick
            }
            val params = hashMapOf(
                "gameidentity" to template?.gameIdentity.toString(),
                "gameid" to template?.gid.toString(),
            )
            Pandora.instance.newEvent(EventConstants.ugcTemplateItemNewbulidClick)
                .apply { putParams(params) }
                .send()
            // Guests are sent to login and the build does not start. The analytics event above has
            // already been sent either way.
            if (!accountInteractor.isLoggedInUser()) {
                HotfixUtils.`gotoLogin$default`(HotfixUtils.INSTANCE, this, 0, false, null, null, null, null, 0x7e)
                return@singleClick
            }
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                launchTemplate(template)
            }
        }

        binding.llUgcLike.singleClick {
            goMyLike()
        }

        initAdapter()
        binding.rvTemplate.adapter = adapter
        // Assigned before initTemplateData so the observer's first callback can reach
        // loadingTemplate.
        templateTabBinding = binding
        initTemplateData()
    }

    private fun initAdapter() {
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            setOnLoadMoreListener(EditorFragmentAction(this@EditorBuildTabFragment, 0))
            isEnableLoadMore = true
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Tapping the already-checked template sends no event and does not re-select it.
            if (item.isChecked) {
                return@setOnItemClickListener
            }
            val params = hashMapOf(
                "gameidentity" to item.gameIdentity.toString(),
                "gameid" to item.gid.toString(),
            )
            Pandora.instance.newEvent(EventConstants.ugcTemplateItemClick)
                .apply { putParams(params) }
                .send()
            templateViewModel.changeCheckTemplate(position)
        }
    }

    /**
     * Passes false, as opposed to the true used for refresh and retries, to request the next page.
     */
    fun loadMoreTemplates() = templateViewModel.loadData(false)

    private fun initTemplateData() {
        templateViewModel.templatesLiveData.observe(viewLifecycleOwner) {
            val page = it.first
            val data = it.second
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                when (page.loadType) {
                    // The full-page spinner appears only while the list is empty, so a reload over
                    // existing items keeps them visible.
                    LoadType.Loading -> {
                        if (adapter.data.isEmpty()) {
                            templateTabBinding?.loadingTemplate?.showLoading()
                        }
                    }

                    LoadType.Refresh -> {
                        if (data.isNullOrEmpty()) {
                            adapter.notifyDataSetChanged()
                        }
                        // The true flag marks a full replacement; resetLoadMore then re-arms the
                        // footer for the new first page.
                        adapter.submitData(data, true)
                        adapter.resetLoadMore()
                        templateTabBinding?.loadingTemplate?.hide()
                    }

                    LoadType.LoadMore -> {
                        adapter.submitData(data)
                        adapter.loadMoreModule.loadMoreComplete()
                        templateTabBinding?.loadingTemplate?.hide()
                    }

                    LoadType.End -> {
                        adapter.submitData(data)
                        adapter.loadMoreModule.loadMoreEnd()
                        // When the last page arrives with no items at all, the empty message
                        // replaces the list; otherwise only the footer shows the end.
                        if (adapter.data.isEmpty()) {
                            templateTabBinding?.loadingTemplate?.showEmpty(getString(R.string.no_like_ugc_template))
                        } else {
                            templateTabBinding?.loadingTemplate?.hide()
                        }
                    }

                    LoadType.Fail -> {
                        // A failure with items already listed is reported by the footer alone; the
                        // full error view is used only when nothing is shown.
                        adapter.loadMoreModule.loadMoreFail()
                        if (adapter.data.isEmpty()) {
                            templateTabBinding?.loadingTemplate?.showError()
                        } else {
                            templateTabBinding?.loadingTemplate?.hide()
                        }
                    }

                    LoadType.Update -> {
                        // Only the data changes here; the loading view and footer keep their
                        // current state.
                        adapter.submitData(data)
                    }

                    else -> {
                        templateTabBinding?.loadingTemplate?.hide()
                    }
                }
            }
        }
    }

    private fun setTabSelect(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (tab == null) return
        // Tabs without a custom view, or whose view lacks tabTextView, are left unchanged.
        tab.customView?.let { view ->
            view.findViewById<TextView>(R.id.tabTextView)?.let { text ->
                val textPaint = text.paint
                textPaint.isFakeBoldText = isSelect
            }
        }
    }

    private fun switchStubBindingView(
        showTemplate: Boolean,
        fromBuild: Boolean
    ) {
        // Only two transitions send an event. Showing templates while they are hidden logs
        // ugcTemplatePageShow, with source "build" or "tab". Returning to my build while it is
        // hidden logs ugcMyPageShow. Example: my build hidden and showTemplate = false logs
        // ugcMyPageShow; calling with showTemplate = true while templates are visible logs
        // nothing.
        if (binding.vsMyBuild.isVisible || showTemplate) {
            if (!binding.vsTemplate.isVisible && showTemplate) {
                Pandora.instance.newEvent(EventConstants.ugcTemplatePageShow)
                    .apply {
                        putParam("source", if (fromBuild) "build" else "tab")
                    }.send()
            }
        } else {
            Pandora.instance.newEvent(EventConstants.ugcMyPageShow)
                .send()
        }
        // The stubs were already inflated, so setting their visibility is passed on to the
        // inflated layouts.
        binding.vsMyBuild.isVisible = !showTemplate
        binding.vsTemplate.isVisible = showTemplate
    }

    private fun initData() {
        EditorLiveData.launchResult.observe(viewLifecycleOwner, EditorTabObserver(this, EditorLiveData.INSTANCE, 0))
        EditorLiveData.loading.observe(viewLifecycleOwner, VideoDownloadObserver(this, EditorLiveData.INSTANCE, 0))
    }

    fun onLaunchResult(it: Pair<String, String?>?) {
        val launchInfoLiveData = EditorLiveData.launchResult
        if (it != null) {
            // Work is deferred until the view lifecycle is resumed, so a request that arrives in
            // the background is applied when the fragment returns.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // Consume the pending request so it is handled only once
                launchInfoLiveData.value = null
                val action = it.first
                val tabData = it.second
                // Any action other than "template" shows my build. A tabData other than "all" or
                // "published" leaves the pager on its current page.
                val isShowTemplate = action == "template"
                switchStubBindingView(isShowTemplate, false)
                if (!isShowTemplate) {
                    if (tabData == "all") {
                        myBuildTabBinding?.viewPager?.setCurrentItem(0, false)
                    } else if (tabData == "published") {
                        myBuildTabBinding?.viewPager?.setCurrentItem(1, false)
                    }
                }
            }
        }
    }

    fun onLoadingChanged(it: Boolean?) {
        if (it != null) {
            templateTabBinding?.titleTemplate?.setLeftIconVisibility(it)
            // A pending launch request takes priority, so the loading flag only switches pages
            // when launchResult is null. Example: loading false with no pending request shows the
            // template page.
            if (EditorLiveData.launchResult.value == null) {
                switchStubBindingView(!it, false)
            }
        }
    }

    /**
     * Position must be 0 or 1, because tabTitles has exactly two entries.
     */
    private fun createCustomerView(position: Int): View {
        return ViewTabEditorBuildBinding.inflate(layoutInflater).apply {
            tabTextView.setText(tabTitles[position])
        }.root
    }

    override fun onResume() {
        super.onResume()
        // The first template page is reloaded on every resume, including the first one after init.
        templateViewModel.loadData(true)
    }


    override fun onDestroyView() {
        // Listeners are removed while the child bindings still exist, and the bindings are nulled
        // before super.onDestroyView.
        myBuildTabBinding?.tabLayout?.removeOnTabSelectedListener(tabCallback)
        adapter.loadMoreModule.setOnLoadMoreListener(null)
        adapter.loadMoreModule.loadMoreComplete()
        templateTabBinding?.rvTemplate?.adapter = null
        myBuildTabBinding = null
        templateTabBinding = null
        super.onDestroyView()
    }

    /**
     * Returns null once the view has been destroyed, because templateTabBinding is cleared in
     * onDestroyView.
     */
    override fun getLoadingView(): EditorLoadingView? {
        return templateTabBinding?.loadingView
    }
}
