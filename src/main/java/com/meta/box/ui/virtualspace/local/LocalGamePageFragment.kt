/*
 * Shows one page of local games, either installed apps or APK packages on the device, in a
 * three-column grid where the user can select games and pass them to the parent fragment. On first
 * load the page asks LocalGameViewModel for data, either directly or after a storage permission
 * request. The view model publishes a LoadType and ApkInfo list through listApk, which initData
 * observes and handleApkList renders. Item and select-all clicks go back to the view model, whose
 * Update states refresh the select-all icon and the import count. Import reads the current
 * selection from listApk, sends an analytics event and hands the list to LocalGameFragment.
 */
package com.meta.box.ui.virtualspace.local

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.ApkInfo
import com.meta.box.databinding.FragmentLocalGamePageBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.FragmentArgumentDelegate
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics.Pandora
import com.meta.box.util.property.BundleReader as BundleArgumentReader
import app.analytics2.EventNames
import app.ui.handlers.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permission2.PermissionRequest2
import app.permission2.PermissionType
import app.ui.handlers.setClickListenerDefault as setClickHandler
import app.ui.handlers.setItemClickHandler
import app.ui.handlers.visible as setVisibilitySafe

class LocalGamePageFragment : BaseFragment() {

    companion object {

        const val KEY_LOCAL_GAME_RESULT = "key_local_game_result"

        const val EXTRA_KEY_SELECTED_GAME = "EXTRA_KEY_SELECTED_GAME"

        /**
         * Values for the pageType argument; getFragmentName and showEmpty treat any value other
         * than PAGE_TYPE_INSTALLED like the APK page.
         */
        const val PAGE_TYPE_INSTALLED = 1 // 已安装
        const val PAGE_TYPE_APK = 2 // 本机安装包

        fun newInstance(pageType: Int): LocalGamePageFragment {
            return LocalGamePageFragment().apply {
                arguments = bundleOf(
                    "pageType" to pageType
                )
            }
        }
    }

    // Reads the page type from the arguments, falling back to 1 when absent
    private val pageType: Int? by FragmentArgumentDelegate(BundleArgumentReader { bundle: Bundle?, key: String ->
        bundle?.getInt(key, 1) ?: 1
    })

    override val binding: FragmentLocalGamePageBinding by LifecycleViewBindingProperty {
        FragmentLocalGamePageBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel: LocalGameViewModel by viewModel()

    /**
     * One adapter instance is kept for the fragment, so each Refresh and Update resubmits data to
     * the same grid.
     */
    private val mAdapter by lazy { LocalGameAdapter() }

    override fun getFragmentName(): String {
        val data = when (pageType) {
            PAGE_TYPE_INSTALLED -> "虚拟空间主页-本机游戏主页-已安装游戏"
            else -> "虚拟空间主页-本机游戏主页-本机安装包"
        }
        return data
    }

    override fun init() {
        initView()
        initData()
    }

    override fun loadFirstData() {
        // Only the installed page can skip the permission prompt, and only when the view model
        // says it can query the system directly. The APK page always goes through the storage
        // permission. The Boolean passed to getLocalApkInfo is true only for the installed page.
        if (pageType == PAGE_TYPE_INSTALLED && viewModel.checkCanGetSystemInstalledApk(requireContext())) {
            viewModel.getLocalApkInfo(pageType == PAGE_TYPE_INSTALLED)
        } else {
            checkPermissionThenRequestData()
        }
    }

    private fun checkPermissionThenRequestData() {
        PermissionRequest2.Builder(requireActivity()).apply {
            addPermissionGroups(PermissionType.EXTERNAL_STORAGE)
            // A denied permission shows the empty state instead of loading anything.
            onDenied {
                showEmpty()
            }
            onGranted {
                viewModel.getLocalApkInfo(pageType == PAGE_TYPE_INSTALLED)
            }
        }.launch()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = mAdapter

        // Selection lives in the view model. A click passes only the position and waits for an
        // Update state to redraw.
        mAdapter.setItemClickHandler { _, _, position ->
            viewModel.changeRightGameSelected(position)
        }

        // The view is toggled first so the icon changes at once. A later Update state sets it
        // again from the real selected count.
        binding.tvSelectAll.setClickHandler {
            binding.tvSelectAll.isSelected = !binding.tvSelectAll.isSelected
            updateAllSelectUi(binding.tvSelectAll.isSelected)
            viewModel.selectAllGame(binding.tvSelectAll.isSelected)
        }
        binding.tvStartImport.setClickHandler {
            // A missing listApk value counts as zero selected, so the user gets the prompt toast
            // instead of an empty import.
            val selectedCount = viewModel.listApk.value?.second?.count { it.isSelected } ?: 0
            if (selectedCount == 0) {
                toast("请选择要导入的游戏")

            } else {
                startImportGames()
            }
        }
    }

    private fun initData() {
        viewModel.listApk.observe(viewLifecycleOwner) {
            it.handleApkList()
        }
    }

    private fun Pair<LoadType, List<ApkInfo>>.handleApkList() {
        // The rendering waits until the view lifecycle is at least CREATED, because it touches
        // binding and the adapter.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            when (first) {
                LoadType.Loading -> {
                    binding.loadingView.setVisibilitySafe()
                    binding.loadingView.showLoading()
                }
                LoadType.Refresh -> {
                    if (second.isEmpty().not()) {
                        binding.group.setVisibilitySafe(true)

                        val builder = SpannableStringBuilder()
                        if (TextUtils.isEmpty("共")) {
                            throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
                        }
                        builder.append("共")
                        val countText: CharSequence = second.size.toString()
                        if (TextUtils.isEmpty(countText)) {
                            throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
                        }
                        // Only the count is coloured. For 12 games, start is 1, the length of the
                        // leading text, and the span covers indices 1 to 3.
                        val start = builder.length
                        builder.append(countText)
                        val color = ContextCompat.getColor(requireContext(), R.color.color_FF7210)
                        builder.setSpan(
                            ForegroundColorSpan(color),
                            start,
                            start + countText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (TextUtils.isEmpty("款游戏可导入虚拟空间")) {
                            throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
                        }
                        builder.append("款游戏可导入虚拟空间")
                        binding.tvTotalDesc.text = builder

                        binding.loadingView.setVisibilitySafe(false)
                        // Refresh submits with true, while Update submits the same kind of list
                        // with false.
                        mAdapter.submitData(second, true)
                    } else {
                        // An empty Refresh hides the summary group and falls through to the same
                        // empty view used for denied permission.
                        binding.group.setVisibilitySafe(false)
                        showEmpty()
                    }
                }
                LoadType.Update -> {
                    mAdapter.submitData(second, false)
                    val count = second.count { it.isSelected }
                    // Select-all is on only when every item is selected. For 3 of 5 it is off, and
                    // the button label is formatted with 3. An empty list gives 0 == 0, which
                    // turns it on.
                    binding.tvSelectAll.isSelected = count == second.size
                    updateAllSelectUi(binding.tvSelectAll.isSelected)
                    binding.tvStartImport.text =
                        getString(R.string.import_233_virtual_space_format, count).format()
                }
                else -> {

                }
            }
        }
    }

    private fun showEmpty() {
        binding.loadingView.setVisibilitySafe()
        // The loading view is reused for the empty state, with a message chosen by page type.
        binding.loadingView.showEmpty(
            requireContext().getString(
                when (pageType) {
                    PAGE_TYPE_INSTALLED -> R.string.empty_desc_installed_game
                    else -> R.string.empty_desc_local_apk
                }
            ), R.drawable.ic_empty
        )
    }

    private fun startImportGames() {
        // A copy of only the selected items is made. It is empty when listApk has no value.
        val selectedList =
            (viewModel.listApk.value?.second)?.filter { it.isSelected }?.toMutableList() ?: ArrayList()

        // Names and packages are joined in the same order, so with games A and B the parameters
        // read "A,B" and the matching package pair.
        val map = mapOf(
            "game_names" to selectedList.joinToString(",") { it.appName },
            "package_names" to selectedList.joinToString(",") { it.packageName }
        )
        val event = Pandora.instance.newEvent(EventNames.localGameImport).apply {
            this.putParams(map)
        }
        // The event is sent before returning. If the parent is not a LocalGameFragment, the safe
        // cast gives null and the selection is not delivered.
        event.send()
        (parentFragment as? LocalGameFragment)?.popBack(selectedList)
    }

    /**
     * Only the start-side drawable is replaced, and the other sides are cleared with 0.
     */
    private fun updateAllSelectUi(isSelected: Boolean) {
        val drawableResId =
            if (isSelected) R.drawable.icon_my_game_edit_selected else R.drawable.icon_my_game_edit_normol
        binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0)
    }

}
