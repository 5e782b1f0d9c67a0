/*
 * Shows a default list of share circles inside a parent fragment and passes the tapped circle to a
 * view model it shares with that parent. The view model comes from the parent's ViewModelStore, so
 * the parent sees the same searchDefaultData and the same selection. init sets up the adapter and
 * list first, then observes searchDefaultData and requests the default list. A null or empty
 * result shows an empty message in the loading view; any other result hides the loading view and
 * goes to the adapter.
 */
package com.meta.box.ui.detail.sharev2

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.box.data.model.game.share.ShareCircleDisplayInfo
import com.meta.box.databinding.DialogGameDetailShareCircleSearchDefaultBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.hide
import app.ui.handlers.setVisibleAnimatedDefault

class GameDetailShareCircleSearchDefaultFragment : BaseFragment() {

    override fun getFragmentName(): String {
        return "SearchDefaultFragment"
    }

    override val binding: DialogGameDetailShareCircleSearchDefaultBinding by LifecycleViewBindingProperty {
        DialogGameDetailShareCircleSearchDefaultBinding.inflate(viewBindingLayoutInflater())
    }

    private val mResultAdapter: GameDetailShareCircleSearchResultAdapter by lazy {
        GameDetailShareCircleSearchResultAdapter()
    }

    /**
     * Both the store and the factory come from requireParentFragment, so this fragment must be
     * attached as a child. Its own default factory is used only when the parent provides none.
     */
    val viewModel by createViewModelLazy(
        GameDetailShareCircleSearchViewModel::class,
        storeProducer = {
            requireParentFragment().viewModelStore
        },
        factoryProducer = {
            (requireParentFragment() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    override fun loadFirstData() {
    }

    override fun hasChildFragment(): Boolean {
        return true
    }

    override fun isStatusBarTextDark(): Boolean {
        return false
    }

    override fun init() {
        initView()
        initData()
    }

    private fun initData() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed and
        // resumes them when a new view is created.
        viewModel.searchDefaultData.observe(viewLifecycleOwner, ::onSearchDataChanged)
        viewModel.getDefaultCircleList()
    }

    private fun onSearchDataChanged(data: List<ShareCircleDisplayInfo>?) {
        // The adapter is not touched in this branch, so any list it already shows stays under the
        // empty state.
        if (data.isNullOrEmpty()) {
            showSearchEmpty()
            return
        }
        binding.loading.hide()
        // launchWhenCreated holds the submission until the view lifecycle has reached at least
        // CREATED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            mResultAdapter.submitData(data, true)
        }
    }

    private fun initView() {
        mResultAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data
            // Taps are ignored while the adapter holds no items. Otherwise the item at the tapped
            // position is passed unchanged to selectedCircle.
            if (data.isNullOrEmpty()) return@setOnItemClickListener
            viewModel.selectedCircle(mResultAdapter.getItem(position))
        }

        // rv
        binding.resultListview.layoutManager = LinearLayoutManager(requireContext())
        binding.resultListview.adapter = mResultAdapter

        mResultAdapter.loadMoreModule.isAutoLoadMore = true

        // loading
        binding.loading.hide()
    }

    /**
     * The loading view is hidden in initView, and this is the only place in the fragment that
     * shows it again, with a fixed message and icon.
     */
    private fun showSearchEmpty() {
        binding.loading.showEmpty("暂无游戏圈", R.drawable.icon_share_circle_search_empty)
        binding.loading.setVisibleAnimatedDefault()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
