/*
 * Runs a search screen that swaps among three child fragments in one container: an empty page,
 * related-word suggestions and results. The search view's callbacks write the keyword, currentPage
 * and inInput into the shared view model. Observers of pageType and relateWord then pick which
 * child to show. Each switch shows a tagged child that already exists, or replaces the container's
 * content with a new one.
 */
package com.meta.box.ui.parental

import app.analytics.Pandora
import android.text.TextUtils
import com.meta.box.databinding.FragmentGameCategorySearchListBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.ToastUtils

class GameCategorySearchListFragment : BaseFragment() {

    companion object {
        const val TAG_SEARCH_EMPTY = "empty"
        const val TAG_SEARCH_RELATE = "relate"
        const val TAG_SEARCH_RESULT = "result"
        /**
         * Milliseconds between accepted search presses; checkIfCanPress rejects any gap from 0 to
         * 1000 inclusive.
         */
        const val MIN_CLICK_TIME = 1000
    }

    override val binding: FragmentGameCategorySearchListBinding by LifecycleViewBindingProperty {
        FragmentGameCategorySearchListBinding.inflate(viewBindingLayoutInflater())
    }
    override fun getFragmentName(): String = GameCategorySearchListFragment::class.java.name

    /**
     * Starts at 0, so the first press always passes the throttle.
     */
    private var lastPressTime = 0L

    private val searchModel by viewModel<GameManagerSearchModel>()

    // Page types: 1 = empty, 2 = related words, 3 = search result
    override fun init() {
        // The analytics event is sent before the throttle check, so rejected presses are still
        // logged.
        binding.searchView.setCallBack(searchListens = {
            // 埋点
            Pandora.instance.newEvent(EventNames.eventParentalGameManagerSearchClickSearch).send()
            if (!checkIfCanPress()) return@setCallBack
            lastPressTime = System.currentTimeMillis()
            searchModel.keyWord = it
            if (TextUtils.isEmpty(searchModel.keyWord)) {
                // An empty keyword keeps the current page, but lastPressTime was already updated,
                // so a retry within a second is ignored.
                ToastUtils.showShortResToast(requireContext(), R.string.must_input_keyword)

            } else {
                binding.searchView.hideKeyboard()
                searchModel.apply {
                    currentPage = 3
                    search(true)
                }
            }
        }, clearListens = {
            searchModel.currentPage = 1

        }, inputContentChange = {
            if (it.isEmpty()) {
                // Clearing the input drops suggestions and returns to the empty page.
                searchModel.let { vm ->
                    vm.cleanRelateWord()
                    vm.currentPage = 1
                }
            } else {
                searchModel.getRelatedWord(it)
            }
        }, editQueryClickListens = {
            searchModel.inInput = true
        })

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        searchModel.pageType.observe(viewLifecycleOwner, ::handlePageType)
        searchModel.relateWord.observe(viewLifecycleOwner, ::handleRelateList)
    }

    override fun loadFirstData() {

    }

    /**
     * A null value, or any number other than 1 to 3, leaves the children unchanged.
     */
    private fun handlePageType(pageType: Int?) {
        when (pageType) {
            1 -> goEmptyPage()
            2 -> goRelatePage()
            3 -> goResultPage()
        }
    }

    private fun handleRelateList(list: List<*>?) {
        // Switches to suggestions only while the user is typing and both the query and the list
        // are non-empty. goResultPage clears inInput, so late suggestion results cannot pull the
        // screen back.
        if (!searchModel.inInput) return
        if (searchModel.relatedWord.isNullOrEmpty()) return
        if (list.isNullOrEmpty()) return
        willGoRelatePage()
    }

    private fun goResultPage() {
        searchModel.run {
            cleanRelateWord()
            inInput = false
        }
        // Writes the keyword back into the box, for example when a result was reached from a
        // suggestion.
        if (searchModel.pageType.value != 1) {
            binding.searchView.setText(searchModel.keyWord, true)
        }
        binding.searchView.hideKeyboard()
        childFragmentManager.beginTransaction().apply {
            // The related child is removed rather than hidden, so goRelatePage builds a new one
            // next time. The empty child is only hidden.
            childFragmentManager.findFragmentByTag(TAG_SEARCH_RELATE)?.let {
                remove(it)
            }
            childFragmentManager.findFragmentByTag(TAG_SEARCH_EMPTY)?.let {
                hide(it)
            }
            childFragmentManager.findFragmentByTag(TAG_SEARCH_RESULT)?.let {
                show(it)
            } ?: kotlin.run {
                replace(
                    R.id.fragment_container,
                    GameCategorySearchResultListFragment(),
                    TAG_SEARCH_RESULT
                )
            }
        }.commitAllowingStateLoss()
    }

    private fun willGoRelatePage() {
        // Skips setting page 2 again when suggestions are already shown.
        if (searchModel.pageType.value != 2) {
            searchModel.currentPage = 2
        }
    }

    private fun goRelatePage() {
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.findFragmentByTag(TAG_SEARCH_RELATE)?.let {
                show(it)
            } ?: kotlin.run {
                replace(
                    R.id.fragment_container,
                    GameCategorySearchRelateListFragment(),
                    TAG_SEARCH_RELATE
                )
            }
        }.commitAllowingStateLoss()
    }

    private fun goEmptyPage() {
        // Entering the empty page also clears the box and the stored keyword.
        binding.searchView.clearText()
        searchModel.keyWord = ""
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.findFragmentByTag(TAG_SEARCH_EMPTY)?.let {
                show(it)
            } ?: kotlin.run {
                replace(
                    R.id.fragment_container,
                    GameCategorySearchEmptyFragment(),
                    TAG_SEARCH_EMPTY
                )
            }
        }.commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // On return, refreshes the suggestions or reruns the search for the visible page. Page 1
        // needs nothing.
        when (searchModel.pageType.value) {
            2 -> {
                searchModel.getRelatedWord(searchModel.relatedWord)
            }
            3 -> {
                searchModel.search(true)
            }
        }
    }

    private fun checkIfCanPress(): Boolean {
        val tim = System.currentTimeMillis()
        // Example: a press at 5000 ms after one at 4200 ms gives 800, which is in range, so it is
        // rejected.
        if (tim - lastPressTime in 0..MIN_CLICK_TIME) {
            return false
        }
        return true
    }
}
