/*
 * Hosts two swipeable game-list pages under a tab bar and adds an edit mode for choosing and
 * deleting games. Edit mode, the selection and the game list live in MyGameViewModel, and
 * observers in loadFirstData copy them onto the edit, delete and select-all buttons. UI-driven
 * edit toggles tell the view model; view-model-driven toggles pass inform = false so the change is
 * not echoed back. The selected tab and edit flag are saved to the bundle and restored in
 * onViewCreated before the base class runs.
 */
package com.meta.box.ui.mygame

import app.analytics.Pandora.instance as Analytics
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.meta.box.databinding.FragmentMyGameBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames as EventConstants
import app.ui.handlers.singleClick as clickDefault
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import app.ui.handlers.toastMessage as toastNet

class MyGameFragment : BaseFragment() {

    companion object {
        private const val KEY_CURRENT_SELECTED_TAB_POSITION = "KEY_CURRENT_SELECTED_TAB_POSITION"
        private const val KEY_CURRENT_EDIT_MODE = "KEY_CURRENT_EDIT_MODE"
    }

    val viewModel by viewModel<MyGameViewModel>()

    override val binding: FragmentMyGameBinding by LifecycleViewBindingProperty {
        FragmentMyGameBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Kept locally as well as in the view model so the tab listener, back handling and state
     * saving can read it synchronously.
     */
    private var editMode = false
    private var currentSelectTabPosition = 0

    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Back leaves edit mode only on the first tab; with edit mode still on after switching to tab
     * 1, back pops the screen.
     */
    private fun goBack() {
        if (editMode && currentSelectTabPosition == 0) {
            toggleEditMode(false)
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Unselected tabs shrink to 87.5%, so 18sp text looks about 15.75sp; the view is redrawn
     * because changing the fake-bold paint flag does not redraw it.
     */
    private fun setTabTextSelected(textView: TextView?, selected: Boolean) {
        if (selected) {
            textView?.scaleX = 1f
            textView?.scaleY = 1f
            textView?.paint?.isFakeBoldText = true
        } else {
            textView?.scaleX = 0.875f
            textView?.scaleY = 0.875f
            textView?.paint?.isFakeBoldText = false
        }
        textView?.postInvalidate()
    }

    /**
     * The selected state doubles as the enabled flag that the delete click handler checks before
     * opening the dialog.
     */
    private fun toggleDeleteBtn(enable: Boolean) {
        binding.tvDelete.isSelected = enable
    }

    /**
     * Swiping between pages is blocked and the intercept view shown while editing, so the user
     * stays on the page being edited.
     */
    fun toggleEditMode(editMode: Boolean, inform: Boolean = true) {
        this.editMode = editMode
        if (editMode) {
            binding.tvEdit.text = "完成"
            binding.clBottomHandle.isVisible = true
            binding.viewPager.isUserInputEnabled = false
            binding.viewClickIntercept.isVisible = true
        } else {
            binding.tvEdit.text = "编辑"
            binding.clBottomHandle.isVisible = false
            binding.viewPager.isUserInputEnabled = true
            binding.viewClickIntercept.isVisible = false
        }
        // Callers that received the value from the view model pass false to avoid writing it back
        // in a loop.
        if (inform) viewModel.setEditMode(editMode)
    }

    private fun toggleSelectAllBtn() {
        val list = viewModel.playedGameLiveData.value?.allList ?: listOf()
        // An empty or missing list leaves select-all unselected, since all() on an empty list
        // would otherwise be true.
        binding.tvSelectAll.isSelected = list.isNotEmpty() && list.all { it.selected }
    }

    override fun init() {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            goBack()
        }
        // swallows clicks on the pages while in edit mode
        binding.viewClickIntercept.setOnClickListener { }
        binding.ibBack.clickDefault { goBack() }
        binding.tvEdit.clickDefault {
            val playedList = viewModel.playedGameLiveData.value?.allList ?: listOf()
            // Edit mode can only be toggled while there are games; the edit event is logged only
            // when entering it, not when leaving.
            if (playedList.isNotEmpty()) {
                toggleEditMode(!editMode)
                if (editMode) {
                    val builder = Analytics.event(EventConstants.EVENT_MY_GAME_EDIT_CLICK)
                    builder.put("fromedittype", 1)
                    builder.send()
                }
            }
        }
        binding.tvDelete.clickDefault {
            val selectList = viewModel.selectedList.value
            // Both the button state and a non-empty selection are required; otherwise a toast is
            // shown instead of the dialog.
            if (it.isSelected && !selectList.isNullOrEmpty()) {
                val builder = Analytics.event(EventConstants.EVENT_MY_GAME_DELETE_CLICK)
                builder.put("selectedcount", selectList.size)
                builder.send()
                SimpleDialogFragment.Builder(this@MyGameFragment).apply {
                    setTitle("要删除这些游戏吗？")
                    setContent("如果该游戏是单机游戏删除后无法找回数据，若进行了充值其充值数据也无法找回。")
                    setLeftBtn("取消", textColor = ContextCompat.getColor(requireContext(), R.color.color_333333))
                    setRightBtn("确认删除", textColor = ContextCompat.getColor(requireContext(), R.color.color_F8781B))
                    // The action receives the list as read at click time, not a live reference to
                    // later selection changes.
                    setOnRightClick(DeleteGamesAction(this@MyGameFragment, selectList))
                    setOnLeftClick { }
                    navigate2()
                }
                Analytics.event(EventConstants.EVENT_MY_GAME_DELETE_DIALOG_SHOW).send()
            } else {
                toastNet("请选择需要删除的游戏")
            }
        }
        binding.tvSelectAll.clickDefault {
            // The button flips itself first, then the view model; the selectedList observer later
            // recomputes this state from the actual items.
            it.isSelected = !it.isSelected
            viewModel.selectAllGame(it.isSelected)
            if (it.isSelected) {
                Analytics.event(EventConstants.EVENT_MY_GAME_SELECT_ALL_CLICK).send()
            }
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Exactly two pages, so the else branch is only reached if the count and the when
            // cases drift apart.
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> MyGamePageFragment.newInstance(1)
                    1 -> MyGamePageFragment.newInstance(2)
                    else -> throw IllegalStateException("no support type")
                }
            }
        }
        // Each tab gets a custom TextView styled from currentSelectTabPosition, which may already
        // hold a restored value when this runs.
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true) { tab, position ->
                tab.customView = TextView(requireContext()).apply {
                    text = if (position == 0) "我的游戏" else "历史玩过"
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.color_my_game_tab_text_selector))
                    textSize = 18f
                    setTabTextSelected(this, position == currentSelectTabPosition)
                }
            }
        tabLayoutMediator.attach()
        binding.tabLayout.addOnTabSelectedListener(onTabSelectListener)
        // Applies a restored edit flag to the views without informing the view model.
        toggleEditMode(editMode, false)
        val selectList = viewModel.selectedList.value ?: listOf()
        toggleDeleteBtn(selectList.isNotEmpty())
        toggleSelectAllBtn()
    }

    /**
     * Initialised during construction, so it exists before init registers it.
     */
    private val onTabSelectListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTabTextSelected(tab.customView as? TextView, false)
            Timber.d("onTabUnselected")
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabSelected(tab: TabLayout.Tab) {
            setTabTextSelected(tab.customView as? TextView, true)
            Timber.d("onTabSelected")
            currentSelectTabPosition = tab.position
            // Reapplies the current edit UI after a tab change without notifying the view model.
            toggleEditMode(editMode, inform = false)
            // The edit button shows only on the first tab and only while the played list is
            // non-empty; the same check is repeated in the observers below.
            binding.tvEdit.isVisible = currentSelectTabPosition == 0 && !viewModel.playedGameLiveData.value?.allList.isNullOrEmpty()
        }
    }

    override fun loadFirstData() {
        viewModel.initDownloadGameProgress(this)
        // These observers use the fragment itself as lifecycle owner rather than
        // viewLifecycleOwner.
        viewModel.selectedList.observe(this) {
            toggleDeleteBtn(!it.isNullOrEmpty())
            toggleSelectAllBtn()
            binding.tvEdit.isVisible = currentSelectTabPosition == 0 && !viewModel.playedGameLiveData.value?.allList.isNullOrEmpty()
        }
        viewModel.editModeLiveData.observe(this) {
            toggleEditMode(it, false)
        }
        viewModel.playedGameLiveData.observe(this){
            binding.tvEdit.isVisible = currentSelectTabPosition == 0 && it.allList.isNotEmpty()
        }
        viewModel.deleteGameLiveData.observe(this){
            binding.tvEdit.isVisible = currentSelectTabPosition == 0 && !viewModel.playedGameLiveData.value?.allList.isNullOrEmpty()
        }
    }

    override fun getFragmentName() = "我的游戏"

    /**
     * Teardown happens before super so the binding is still reachable while the mediator, listener
     * and adapter are released.
     */
    override fun onDestroyView() {
        tabLayoutMediator.detach()
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectListener)
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun hasChildFragment() = true

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("onSaveInstanceState")
        outState.putInt(KEY_CURRENT_SELECTED_TAB_POSITION, currentSelectTabPosition)
        outState.putBoolean(KEY_CURRENT_EDIT_MODE, editMode)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The current field value is the fallback when the key is absent; ?.let only skips the
        // update when there is no saved bundle.
        savedInstanceState?.getInt(KEY_CURRENT_SELECTED_TAB_POSITION, currentSelectTabPosition)
            ?.let {
                currentSelectTabPosition = it
            }
        savedInstanceState?.getBoolean(KEY_CURRENT_EDIT_MODE, editMode)?.let {
            editMode = it
        }
        // Restoring before super means anything the base class does in onViewCreated already sees
        // the saved tab and edit flag.
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
    }
}
