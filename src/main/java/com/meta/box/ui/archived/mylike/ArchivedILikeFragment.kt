/*
 * Shows the user's liked archives as a paged list, fed by the view model's LiveData and by the
 * archive interactor inherited from the base fragment. init sets up views and click handlers
 * first, then observers, and loadFirstData asks for the first page with loadData(true). Each load
 * state from archivedLiveData decides what the adapter holds and whether the loading view shows a
 * spinner, empty placeholder or error. The build button and item clicks are only wired once the
 * interactor delivers non-null app info. Scrolling to the end, retries and like toggles all go
 * back through the view model.
 */
package com.meta.box.ui.archived.mylike

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.AdapterArchivedMainBinding
import com.meta.box.databinding.FragmentArchivedILikeBinding
import com.meta.box.party.R
import com.meta.box.ui.archived.ArchivedBaseFragment
import com.meta.box.ui.archived.main.ArchivedMainAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics.Pandora.instance as Analytics
import app.analytics2.EventNames as EventConstants
import app.ui.handlers.toast
import app.ui.handlers.setItemChildClickHandler
import app.ui.handlers.setItemClickHandler
import app.util2.NetworkMonitor
import app.data2.PageParams as LoadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArchivedILikeFragment : ArchivedBaseFragment() {
    override fun getFragmentName() = "樱花存档我的喜欢页面"

    /**
     * Fixed at 4; sent as "source" in analytics, given to the interactor on resume and passed to
     * onClickOpenGame.
     */
    private val pageSource: Int
        get() = 4

    private val viewModel by viewModel<ArchivedILikeViewModel>()
    override val binding: FragmentArchivedILikeBinding by LifecycleViewBindingProperty {
        FragmentArchivedILikeBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Created on first access and reads viewLifecycleOwner then, so that first access must happen
     * after the view exists, as initView does.
     */
    val adapter by lazy {
        @Suppress("UNCHECKED_CAST")
        ArchivedMainAdapter(Glide.with(this), OnArchiveShowReference(this) as (Long) -> Unit, PlayAnimationReference(this) as (BaseVBViewHolder<AdapterArchivedMainBinding>, Boolean) -> Unit, viewLifecycleOwner)
    }

    override val btnBuild: View
        get() = binding.flBuild

    override val tvBuild: TextView
        get() = binding.tvBuild

    override val progressBar: ProgressBar
        get() = binding.pb

    override fun init() {
        super.init()
        initView()
        initData()
    }

    /**
     * true requests the first page, which arrives as a Refresh state and replaces the list.
     */
    override fun loadFirstData() {
        super.loadFirstData()
        viewModel.loadData(true)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the interactor has this page as its source whenever the page
        // becomes visible again.
        archiveInteractor.setPageSource(pageSource)
        Analytics.createEvent(EventConstants.ARCHIVED_I_LIKE_PAGE_SHOW).apply {
            putAll(mapOf("source" to pageSource))
            send()
        }
    }

    override fun onPause() {
        // Browse reports are sent before super.onPause, while the view model still has this
        // visit's browsed archives.
        viewModel.reportArchiveBrowse()
        super.onPause()
    }

    /**
     * Clears the load-more listener and ends any pending load-more before detaching the adapter,
     * all before super so the binding is still usable.
     */
    override fun onDestroyView() {
        adapter.loadMoreModule.setOnLoadMoreListener(null)
        adapter.loadMoreModule.loadMoreComplete()
        binding.rvArchivedILike.adapter = null
        super.onDestroyView()
    }

    private fun initData() {

        viewModel.archivedLiveData.observe(viewLifecycleOwner) {
            onLoadStateChanged(it)
        }
        viewModel.likeFailedLiveData.observe(viewLifecycleOwner) {
            showLoadError(it)
        }
        archiveInteractor.appInfo.observe(viewLifecycleOwner) {
            onAppInfoChanged(it)
        }
    }

    /**
     * The block runs in the view's lifecycle scope, so it does not outlive the view that the
     * binding refers to.
     */
    private fun onLoadStateChanged(pair: Pair<LoadStatus, List<ArchivedMainInfo.Games>?>) {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            when (pair.first.loadType) {
                // The full-page spinner shows only when the list is empty; a load with items
                // already shown keeps them visible.
                LoadType.Loading -> if (adapter.data.isEmpty()) {
                    binding.loadingArchivedILike.showLoading()
                }
                LoadType.Refresh -> {
                    // The true flag replaces the data rather than appending, and resetLoadMore
                    // lets paging start again from the new first page.
                    adapter.submitData(pair.second, true)
                    adapter.resetLoadMore()
                    binding.loadingArchivedILike.hide()
                }
                LoadType.LoadMore -> {
                    adapter.submitData(pair.second)
                    binding.loadingArchivedILike.hide()
                    adapter.loadMoreModule.loadMoreComplete()
                }
                LoadType.End -> {
                    // The last page is added before the empty check, so an end with no items at
                    // all shows the no-likes placeholder.
                    adapter.submitData(pair.second)
                    if (adapter.data.isEmpty()) {
                        binding.loadingArchivedILike.showEmpty(
                            getString(R.string.empty_desc_no_like),
                            R.drawable.placeholder_no_item
                        )
                    } else {
                        binding.loadingArchivedILike.hide()
                    }
                    adapter.loadMoreModule.loadMoreEnd()
                }
                LoadType.Update -> {
                    adapter.submitData(pair.second)
                }
                LoadType.Fail -> {
                    // With items already shown, a failure only hides the loading view; the full
                    // error view is used only on an empty list. Load-more is marked failed in both
                    // cases.
                    if (adapter.data.isNotEmpty()) {
                        binding.loadingArchivedILike.hide()
                    } else {
                        binding.loadingArchivedILike.showError()
                    }
                    adapter.loadMoreModule.loadMoreFail()
                }
                else -> binding.loadingArchivedILike.hide()
            }
        }
    }

    private fun showLoadError(errMsg: String?) {
        // Falls back to the generic failure text when the view model sends a null message.
        toast(errMsg ?: getString(R.string.common_failed))
    }

    private fun onAppInfoChanged(appInfo: MetaAppInfoEntity?) {
        // With null app info no click handlers are set, so the build button and items stay unbound
        // until a non-null value arrives.
        if (appInfo == null) {
            toast(R.string.fetch_game_detail_failed)
            return
        }
        // Each new app info replaces both listeners, so clicks always use the latest value.
        binding.flBuild.setOnClickListener {
            Analytics.createEvent(EventConstants.ARCHIVED_BUILD_CLICK).apply {
                putAll(mapOf("source" to pageSource))
                send()
            }
            onClickOpenGame(null, appInfo, pageSource)
        }
        adapter.setItemClickHandler { adapter, _, position ->
            val item = adapter.getItem(position) as ArchivedMainInfo.Games
            Analytics.createEvent(EventConstants.ARCHIVED_ITEM_CLICK).apply {
                putAll(mapOf("source" to 4, "file_id" to item.id.toString()))
                send()
            }
            onClickOpenGame(item, appInfo, pageSource)
        }
    }

    private fun initView() {
        binding.titleArchivedILike.setOnBackClickedListener {
            findNavController().navigateUp()
        }

        // Both retry paths reload from the first page.
        binding.loadingArchivedILike.setOnClickRetry {
            viewModel.loadData(true)
        }

        binding.loadingArchivedILike.setNetErrorClickRetry {
            // The network-error retry checks connectivity first and only shows a toast when
            // offline, instead of reloading.
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                viewModel.loadData(true)
            }
        }
        binding.rvArchivedILike.adapter = adapter
        adapter.apply {
            loadMoreModule.isEnableLoadMore = true
            // Reaching the end of the list asks for the next page with loadData(false).
            loadMoreModule.setOnLoadMoreListener { viewModel.loadData(false) }
            loadMoreModule.isEnableLoadMore = true
            addChildClickViewIds(R.id.v_like_click)
            // Only the view registered above, v_like_click, is handled. The event is chosen by the
            // current state: a liked item sends the cancel event. The view model is then asked for
            // the opposite state.
            setItemChildClickHandler { adapter, view, position ->
                if (view.id == R.id.v_like_click) {
                    val item = adapter.getItem(position) as ArchivedMainInfo.Games
                    if (item.likeIt) {
                        Analytics.createEvent(EventConstants.ARCHIVED_LIKE_CANCEL_CLICK).apply {
                            put("file_id", item.id)
                            send()
                        }
                    } else {
                        Analytics.createEvent(EventConstants.ARCHIVED_LIKE_CLICK).apply {
                            put("file_id", item.id)
                            send()
                        }
                    }

                    viewModel.changeArchivedLike(item.id, !item.likeIt)
                }
            }
        }
    }

    /**
     * Records the archive as browsed through the view model and sends the show event with the
     * source as a Long.
     */
    fun onArchiveShow(id: Long) {
        viewModel.archiveBrowseOnce(id)
        Analytics.createEvent(EventConstants.ARCHIVED_ITEM_SHOW).apply {
            putAll(mapOf("source" to pageSource.toLong(), "file_id" to id))
            send()
        }
    }

    /**
     * Shows only the view for the new state, stops both animations, then plays that one. For
     * example, like = true makes ivLike visible, hides ivUnlike and plays ivLike.
     */
    fun playAnimation(holder: BaseVBViewHolder<AdapterArchivedMainBinding>, like: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            holder.binding.ivLike.visibility = if (like) View.VISIBLE else View.INVISIBLE
            holder.binding.ivUnlike.visibility = if (like) View.INVISIBLE else View.VISIBLE
            holder.binding.ivLike.cancelAnimation()
            holder.binding.ivUnlike.cancelAnimation()
            if (like) {
                holder.binding.ivLike.playAnimation()
            } else {
                holder.binding.ivUnlike.playAnimation()
            }
        }
    }
}
