/*
 * Shows game categories in a pull-to-refresh list and lets the user lock or unlock each category
 * through GameManagerModel. Tapping a row stores its position in currentLockPos and calls lockTag
 * or unLockTag. The model's result LiveData then sets that row's lock flag and redraws only that
 * row. Category lists arrive through categoryGameLiveData on first load and on each refresh, and
 * each accepted list resets currentLockPos.
 */
package com.meta.box.ui.parental

import app.analytics.Pandora
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.box.data.model.parental.GameCategoryInfo
import com.meta.box.databinding.FragmentGameCategoryListBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util2.NetworkMonitor
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.toast

class GameCategoryListFragment : BaseFragment(){

    override fun getFragmentName() = GameCategoryListFragment::class.java.name

    override val binding: FragmentGameCategoryListBinding by LifecycleViewBindingProperty {
        FragmentGameCategoryListBinding.inflate(viewBindingLayoutInflater())
    }

    private val adapter by lazy {
        GameCategoryListAdapter()
    }

    // Position of the item whose lock state was last toggled, -1 if none
    private var currentLockPos = -1

    override fun loadFirstData() {}

    private val gameManagerViewModel by viewModel<GameManagerModel>()

    override fun init() {
        initView()
        initData()
    }

    private fun initView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GameCategoryListFragment.adapter
        }
        with(binding.swipeRefreshLayout) {
            setOnRefreshListener {
                refresh()
            }
        }
        // Locking sends an analytics event carrying the category's tagId, while unlocking sends
        // none.
        adapter.setCategoryLockCallback { pos ->
            currentLockPos = pos
            val gameCategoryInfo = adapter.data[pos]
            if (gameCategoryInfo.isLock()) {
                gameManagerViewModel.unLockTag(gameCategoryInfo.tagId)
            } else {
                val builder = Pandora.instance.newEvent(EventNames.eventParentalGameManagerLock)
                builder.putParam("gamemanagercategory", gameCategoryInfo.tagId)
                builder.send()
                gameManagerViewModel.lockTag(gameCategoryInfo.tagId)
            }
        }
    }

    private fun initData() {
        gameManagerViewModel.categoryGameLiveData.observe(viewLifecycleOwner) { list ->
            GlobalScope.launch(Dispatchers.Main) {
                notifyAdapter(list)
            }
        }
        // The unlock result is inverted: success stores lock = false, and failure keeps lock =
        // true.
        gameManagerViewModel.tagUnLockLiveData.observe(viewLifecycleOwner){ isSuc ->
            notifyItemLockStatus(!isSuc)
        }
        // For a lock, success stores true and failure stores false.
        gameManagerViewModel.tagLockLiveData.observe(viewLifecycleOwner){ isSuc ->
            notifyItemLockStatus(isSuc)
        }
        gameManagerViewModel.getGameCategoryData()
    }

    private suspend fun notifyAdapter(list: List<GameCategoryInfo>) {
        with(binding) {
            swipeRefreshLayout.isRefreshing = false
            // The spinner stops before these checks, so an offline or empty result keeps the old
            // rows and currentLockPos.
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
                return
            }
            if(list.isNullOrEmpty()){
                toast(R.string.parental_game_category_empty)
                return
            }
            // Positions from the old list may not match the new one, so a lock result that arrives
            // late is ignored.
            currentLockPos = -1
            adapter.submitData(list, true)
        }
    }

    private fun notifyItemLockStatus(status: Boolean){
        // Skips the update when the list is empty or no row has been toggled since the list was last replaced.
        if(adapter.data.size != 0 && currentLockPos >= 0){
            // Example: tapping a locked row at position 2 followed by a successful unlock sets
            // data[2].lock to false and redraws row 2.
            adapter.data[currentLockPos].lock = status
            if(currentLockPos >= 0) {
                adapter.notifyItemChanged(currentLockPos)
            }
        }
    }

    private fun refresh(){
        gameManagerViewModel.getGameCategoryData()
    }

    override fun onDestroyView() {
        // The lazily created adapter belongs to the fragment, so it is detached from the destroyed
        // view's RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
