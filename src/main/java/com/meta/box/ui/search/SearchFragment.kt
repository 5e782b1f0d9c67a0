/*
 * Hosts a search screen that swaps three child fragments inside one container according to the
 * view model's pageType LiveData: 1 shows history, 2 shows related words and 3 shows results. User
 * actions from the search view and the back button only change that page number or start a search.
 * The pageType observer then runs the fragment transaction, so page changes pass through the view
 * model. Submitting an empty query falls back to the hint game from the navigation arguments and
 * opens its detail screen. Keyword, input flag and related words are shared through the view
 * model.
 */
package com.meta.box.ui.search

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.Pandora
import com.meta.box.data.model.search.SearchAdInfo
import com.meta.box.databinding.FragmentSearchBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.hideKeyboard
import app.ui.handlers.showKeyboard
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import animation2.GameDetailNavigation
import app.util2.ToastUtils

class SearchFragment : BaseFragment() {

    /**
     * Tags let existing child fragments be found and shown again instead of being recreated;
     * MIN_CLICK_TIME is in milliseconds.
     */
    companion object {
        const val TAG_SEARCH_HISTORY = "history"
        const val TAG_SEARCH_RELATE = "relate"
        const val TAG_SEARCH_RESULT = "result"
        const val MIN_CLICK_TIME = 1000
    }

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    private val koinScope = getKoin().scopeRegistry.rootScope
    private val viewModel: SearchViewModel by this.createViewModelLazy(
        SearchViewModel::class,
        { viewModelStore },
        { KoinViewModelFactory(SearchViewModel::class, koinScope, null, null) })

    override val binding: FragmentSearchBinding by LifecycleViewBindingProperty {
        FragmentSearchBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Navigation arguments; gameInfo is required, and SearchFragmentArgs.fromBundle throws when it
     * is absent or null.
     */
    private val args by navArgs<SearchFragmentArgs>()

    /**
     * Time of the last accepted submit in epoch milliseconds; starting at 0 lets the first press
     * pass.
     */
    private var lastPressTime: Long = 0

    // Rejects presses that follow the previous one within MIN_CLICK_TIME milliseconds
    private fun checkIfCanPress(): Boolean {
        val nowTimeMillis: Long = System.currentTimeMillis()
        // A negative difference also counts as allowed. For example, a last press at 10000 and now
        // at 10800 gives 800, which is not above 1000, so the press is rejected.
        if (nowTimeMillis - lastPressTime < 0 || nowTimeMillis - lastPressTime > MIN_CLICK_TIME) {
            return true
        }
        return false
    }

    /**
     * Analytics source info for opening a game detail from the hint; the category ID is a fixed
     * constant.
     */
    private fun getAnalyticResIdBean(gameInfo: SearchAdInfo): ResIdBean {
        return ResIdBean().setGameId(gameInfo.gameId.toString()).setCategoryID(3404)
    }

    override fun getFragmentName(): String {
        return "搜索"
    }

    /**
     * The page-show event is sent in onCreate, so it fires once per fragment instance rather than
     * each time the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Pandora.instance.newEvent(EventNames.eventSearchPageshow).send()
    }

    override fun init() {
        interceptBackPressed()
        initView()
    }

    /**
     * Clears the search view while the binding is still usable, before the base class handles view
     * destruction.
     */
    override fun onDestroyView() {
        binding.searchView.clear()
        super.onDestroyView()
    }

    private fun initView() {
        // The hint from the arguments replaces the edit box hint only when it is non-empty.
        val shadeTips = args.gameInfo.shadeTips
        if (shadeTips.isNotEmpty()) {
            binding.searchView.getEditQueryView()?.hint = shadeTips
        }
        // First lambda handles a submit. Submits with isDrop are throttled by checkIfCanPress,
        // while other submits are logged as a start click. Every submit that passes records
        // lastPressTime.
        binding.searchView.setCallBack({
            word, isDrop ->
            if (!isDrop) {
                Pandora.instance.newEvent(EventNames.searchStartClick).send()
            } else {
                if (!checkIfCanPress()) {
                    return@setCallBack
                }
            }
            lastPressTime = System.currentTimeMillis()

            viewModel.keyWord = word
            // If the keyword is empty and there is no hint, a toast asks for input. Otherwise the
            // hint becomes the keyword and the hint game's detail page opens instead of a search.
            if (TextUtils.isEmpty(viewModel.keyWord)) {
                if (shadeTips != null && shadeTips.isEmpty()) {
                    ToastUtils.showShortResToast(requireContext(), R.string.must_input_keyword)
                } else {
                    val event = Pandora.instance.newEvent(EventNames.eventSearchClickDefault)
                    event.put("gameid", args.gameInfo.gameId)
                    event.send()
                    viewModel.keyWord = shadeTips
                    goGameDetailFragment(args.gameInfo)
                }
            } else {
                // A non-empty keyword is added to the word list, the keyboard is hidden, and page
                // 3 is requested.
                viewModel.addWord(viewModel.keyWord)
                binding.searchView.hideKeyboard()
                willGoResultPage()
            }
        },
            {
                // Second lambda leaves the screen, like back on the history page.
                findNavController().popBackStack()
                Pandora.instance.newEvent(EventNames.searchBackClick).send()
            },
            {
                // Third lambda returns to the history page.
                viewModel.setCurrentPage(1)
            },
            { query ->
                if (query.isEmpty()) {
                    viewModel.cleanRelateWord()
                    viewModel.setCurrentPage(1)
                } else {
                    viewModel.getRelatedWord(query)
                }
            },
            {
                // Marks that the user is typing, which the relateWord observer requires before
                // switching to page 2.
                viewModel.isInInput = true
            })
        viewLifecycleOwner.lifecycleScope.launch {
            // The keyboard is raised unless results are already showing. The 100 ms delay defers
            // the request until after this setup has run.
            if (viewModel.pageType.value != 3){
                delay(100)
                binding.searchView.getEditQueryView()?.showKeyboard()
            }
        }
        viewModel.relateWord.observe(viewLifecycleOwner) {
            // Switches to related words only while typing, and only when both relatedWord and the
            // emitted value are non-empty. goResultPage clears isInInput, so late results do not
            // pull the user off the result page.
            if (viewModel.isInInput && !viewModel.relatedWord.isNullOrEmpty() && !it.isNullOrEmpty()) {
                willGoRelatePage()
            }
        }
        // This is the only place that turns pageType into a fragment transaction; unknown values
        // are logged and treated as history.
        viewModel.pageType.observe(viewLifecycleOwner) {
            when (it) {
                1 -> goHistoryPage()
                3 -> goResultPage()
                2 -> goRelatePageImpl()
                else -> {
                    timber.log.Timber.Forest.i("tree error pageType: $it")
                    goHistoryPage()
                }
            }
        }
    }

    private fun interceptBackPressed() {
        // The callback is tied to this fragment's lifecycle. On history (1), back leaves the
        // screen; on any other page, including a null value, back returns to history.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (viewModel.pageType.value) {
                    1 -> {
                        findNavController().popBackStack()
                        Pandora.instance.newEvent(EventNames.searchBackClick).send()
                    }
                    else -> {
                        viewModel.setCurrentPage(1)
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Skips setCurrentPage when already on page 2, so each new batch of related words does not
     * request the same page again.
     */
    private fun willGoRelatePage() {
        if (viewModel.pageType.value != 2) {
            viewModel.setCurrentPage(2)
        }
    }

    private fun goRelatePageImpl() {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val tag = TAG_SEARCH_RELATE
        val fragment = fragmentManager.findFragmentByTag(tag)
        // The tagged fragment is shown when it exists. Replace is used only when it is missing,
        // and replace removes every other fragment in the container.
        if (fragment == null || transaction.show(fragment) == null) {
            transaction.replace(R.id.fragment_container, SearchRelateFragment(), tag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Page 3 is set first, so the observer shows the result fragment, and then the search starts.
     */
    private fun willGoResultPage() {
        viewModel.setCurrentPage(3)
        viewModel.search(true)
    }

    fun goResultPage() {
        // Leaves input mode and drops related words, so the relateWord observer cannot switch back
        // to page 2.
        viewModel.cleanRelateWord()
        viewModel.isInInput = false
        // Writes the keyword back into the search box unless the current page is history.
        if (viewModel.pageType.value != 1) {
            binding.searchView.setText(viewModel.keyWord, true)
        }
        binding.searchView.hideKeyboard()
        goResultPageImpl()
    }

    private fun goResultPageImpl() {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The related fragment is removed outright, while history is only hidden so it keeps its
        // state for goHistoryPageImpl.
        fragmentManager.findFragmentByTag(TAG_SEARCH_RELATE)?.let {
            transaction.remove(it)
        }
        fragmentManager.findFragmentByTag(TAG_SEARCH_HISTORY)?.let {
            transaction.hide(it)
        }
        val tag = TAG_SEARCH_RESULT
        val fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null || transaction.show(fragment) == null) {
            transaction.replace(R.id.fragment_container, SearchResultFragment(), tag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Returning to history clears both the visible text and the stored keyword.
     */
    fun goHistoryPage() {
        binding.searchView.clearText()
        viewModel.keyWord = ""
        goHistoryPageImpl()
    }

    private fun goHistoryPageImpl() {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val tag = TAG_SEARCH_HISTORY
        val fragment = fragmentManager.findFragmentByTag(tag)
        // Mirrors goResultPageImpl: related words are removed, and results are hidden and kept for
        // reuse.
        fragmentManager.findFragmentByTag(TAG_SEARCH_RELATE)?.let {
            transaction.remove(it)
        }
        fragmentManager.findFragmentByTag(TAG_SEARCH_RESULT)?.let {
            transaction.hide(it)
        }
        if (fragment == null || transaction.show(fragment) == null) {
            transaction.replace(R.id.fragment_container, SearchHistoryFragment(), tag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Opens the detail screen for the given game, tagged with getAnalyticResIdBean's info and
     * carrying its shadeTips.
     */
    fun goGameDetailFragment(gameInfo: SearchAdInfo) {
        val resIdBean = getAnalyticResIdBean(gameInfo)
        GameDetailNavigation.`navigateToDetail$default`(GameDetailNavigation.INSTANCE,
            this,
            gameInfo.gameId,
            resIdBean,
            "",
            "",
            "",
            gameInfo.shadeTips, null, true, false, false,
            true, false, 0
        )
    }

    override fun isStatusBarTextDark(): Boolean = false

    /**
     * Nothing is loaded on first display here.
     */
    override fun loadFirstData() = Unit
}
