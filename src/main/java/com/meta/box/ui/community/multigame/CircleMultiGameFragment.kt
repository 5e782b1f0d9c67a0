/*
 * Shows the games named by the gameIds navigation argument in a list, with a header that shows how
 * many there are. init wires the views and starts observing the view model's games LiveData.
 * loadFirstData starts the fetch only when IDs are present. Each result hides the loading view,
 * fills the adapter and updates the header count. Tapping a row opens the game's detail page. The
 * adapter and header binding are lazy and outlive the view, so onDestroyView detaches them.
 */
package com.meta.box.ui.community.multigame

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.meta.box.data.model.community.MultiGameListData
import com.meta.box.databinding.FragmentCircleMultiGameBinding
import com.meta.box.databinding.HeaderCircleMultiGameBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.setItemClickHandler
import animation2.GameDetailNavigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.NetworkMonitor

class CircleMultiGameFragment : BaseFragment() {

    override val binding: FragmentCircleMultiGameBinding by LifecycleViewBindingProperty {
        FragmentCircleMultiGameBinding.inflate(viewBindingLayoutInflater())
    }

    private val args: CircleMultiGameFragmentArgs by navArgs()
    private val viewModel: CircleMultiGameViewModel by viewModel()

    private val adapter by lazy {
        CircleMultiGameAdapter(
            Glide.with(this)
        )
    }

    /**
     * Inflated once per fragment instance and reused whenever the view is recreated, which is why
     * onDestroyView removes it from the adapter.
     */
    private val headerBinding by lazy {
        HeaderCircleMultiGameBinding.inflate(layoutInflater)
    }

    override fun getFragmentName() = "游戏圈-玩游戏列表"

    override fun init() {
        initView()
        initData()
    }

    private fun initData() {
        viewModel.games.observe(viewLifecycleOwner, ::onGamesLoaded)
    }

    /**
     * A null result still hides the loading view and sets the count to 0, but leaves the list
     * unchanged; three items give a count of 3.
     */
    private fun onGamesLoaded(data: List<MultiGameListData>?) {
        binding.loading.hide()
        data?.let { adapter.submitData(viewLifecycleOwner.lifecycle, it.toMutableList(), true) }
        headerBinding.tvGameCount.text = getString(R.string.play_game_total, data?.size ?: 0)
    }

    override fun loadFirstData() {
        // With no IDs no request is made; initView has already put the loading view into an error
        // state.
        if (args.gameIds.isNullOrEmpty()) return
        binding.loading.showLoading()
        viewModel.getGamesById(args.gameIds ?: "")
    }

    private fun initView() {
        // An empty or absent argument shows a plain error when the network is up, or the network
        // error when it is down.
        if (args.gameIds.isNullOrEmpty()) {
            if (NetworkMonitor.isNetworkAvailable()) {
                binding.loading.showError()
            } else {
                binding.loading.showNetError()
            }
        }
        binding.title.setOnBackClickedListener { findNavController().navigateUp() }
        binding.rvPlayGame.adapter = adapter
        // Builds the ResIdBean with the item's id as a string, and passes an empty package name
        // when the item has none.
        adapter.setItemClickHandler { _, _, position ->
            val bean = adapter.getItem(position)
            GameDetailNavigation.navigateToDetail(
                this,
                bean.id,
                ResIdBean().apply {
                    this.categoryId = 4802
                    this.gameId = bean.id.toString()
                    this.source = 1
                },
                bean.packageName ?: "", null, null, null, false
            )
        }
        adapter.addHeaderView(headerBinding.root)
        // The count reads 0 until the first result arrives.
        headerBinding.tvGameCount.text = getString(R.string.play_game_total, 0)
    }

    override fun onDestroyView() {
        // Detaching the adapter and clearing its headers lets the next initView add the reused
        // header to a fresh view.
        binding.rvPlayGame.adapter = null
        adapter.removeAllHeaderView()
        super.onDestroyView()
    }
}
