/*
 * A dialog that lets the user search circles by keyword and hands the chosen circle's id and name
 * back to the screen below it. The view model's page type (1 history, 2 related words, 3 result)
 * decides which child fragment fills fragment_container. Search-box callbacks and back presses
 * only change that page type, and its observer does the fragment switching. The "history" and
 * "result" fragments are kept and toggled with show/hide, while "relate" is removed whenever
 * another page is shown.
 */
package com.meta.box.ui.detail.sharev2

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.handlers.setOnClickListenerDefault
import com.meta.box.databinding.DialogGameDetailShareCircleSearchBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.hideKeyboard
import app.ui.handlers.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.ToastUtils

class GameDetailShareCircleSearchDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "Share-CircleSearch"

        /**
         * Request key and bundle keys the caller listens on. When the dialog is closed without a
         * selection, both bundle values are null.
         */
        const val KEY_INTENT_REQUEST_KEY = "game_detail_share_circle_search"
        const val KEY_INTENT_CIRCLE_ID = "game_detail_share_circle_search_id"
        const val KEY_INTENT_CIRCLE_NAME = "game_detail_share_circle_search_name"
    }

    override val binding: DialogGameDetailShareCircleSearchBinding by LifecycleViewBindingProperty {
        DialogGameDetailShareCircleSearchBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel: GameDetailShareCircleSearchViewModel by viewModel()

    //上次点击查询的时间
    private var lastPressTime = 0L

    /**
     * Allows a search only when more than 1000 ms have passed since the last accepted one, or when
     * the clock went backwards. With lastPressTime 5000, a press at 5800 gives 800 and is ignored,
     * while one at 6100 passes. The initial value 0 lets the first press through.
     */
    private fun checkIfCanPress(): Boolean {
        val now = System.currentTimeMillis()
        return now - lastPressTime < 0 || now - lastPressTime > 1000
    }

    /**
     * 跳转历史词页
     */
    private fun goHistoryPage() {
        // Empties the box and the stored keyword first, so the history page starts from a blank
        // query.
        binding.searchView.clearText()
        viewModel.setKeyWord("")
        goHistoryPageImpl()
    }

    private fun goHistoryPageImpl() {
        val fm: FragmentManager = childFragmentManager
        val transaction: FragmentTransaction = fm.beginTransaction()
        val historyFragment: Fragment? = fm.findFragmentByTag("history")
        val relateFragment: Fragment? = fm.findFragmentByTag("relate")
        if (relateFragment  != null) {
            transaction.remove(relateFragment)
        }
        val resultFragment: Fragment? = fm.findFragmentByTag("result")
        if (resultFragment != null) {
            transaction.hide(resultFragment)
        }
        // show() returns the transaction itself, so replace runs only when no "history" fragment
        // exists yet. replace clears every fragment in the container, including a hidden result
        // page.
        if (historyFragment == null || transaction.show(historyFragment) == null) {
            transaction.replace(
                R.id.fragment_container,
                GameDetailShareCircleSearchDefaultFragment(),
                "history"
            )
        }
        // The allowing-state-loss commit lets a LiveData-driven switch go through even after the
        // dialog's state was saved.
        transaction.commitAllowingStateLoss()
    }

    private fun goRelatePageImpl() {
        val fm: FragmentManager = childFragmentManager
        val transaction: FragmentTransaction = fm.beginTransaction()
        val relateFragment: Fragment? = fm.findFragmentByTag("relate")
        
        // If "relate" is missing, replace removes the history and result fragments from the
        // container.
        if (relateFragment == null || transaction.show(relateFragment) == null) {
            transaction.replace(
                R.id.fragment_container,
                GameDetailShareCircleSearchRelateFragment(),
                "relate"
            )
        }
        transaction.commitAllowingStateLoss()
    }

    private fun goResultPage() {
        // Dropping related words and leaving input mode keeps late related-word updates from
        // switching back to page 2, because onRelateWordChanged checks isInInput.
        viewModel.cleanRelateWord()
        viewModel.isInInput = false
        // 1 = history page
        if (viewModel.getPageType().value != 1) {
            // Puts the stored keyword back in the box, so it shows the query the results belong
            // to.
            binding.searchView.setText(viewModel.getKeyWord(), true)
        }
        binding.searchView.hideKeyboard()
        goResultPageImpl()
    }

    private fun goResultPageImpl() {
        val fm: FragmentManager = childFragmentManager
        val transaction: FragmentTransaction = fm.beginTransaction()
        val relateFragment: Fragment? = fm.findFragmentByTag("relate")
        if (relateFragment != null) {
            transaction.remove(relateFragment)
        }
        val historyFragment: Fragment? = fm.findFragmentByTag("history")
        if (historyFragment != null) {
            transaction.hide(historyFragment)
        }
        val resultFragment: Fragment? = fm.findFragmentByTag("result")
        // Creating the result fragment through replace also removes a hidden history fragment.
        if (resultFragment == null || transaction.show(resultFragment) == null) {
            transaction.replace(
                R.id.fragment_container,
                GameDetailShareCircleSearchResultFragment(),
                "result"
            )
        }
        transaction.commitAllowingStateLoss()
    }

    override fun init() {
        // The back callback is registered before the views are wired up.
        interceptBackPressed()
        initView()
    }

    private fun initView() {
        val params = binding.root.layoutParams
        // Sets the dialog height to 80% of the screen height. A 2400 px screen gives 1920 px.
        params.height = (resources.displayMetrics.heightPixels * 0.8).toInt()
        binding.searchView.getEditQueryView()?.hint = getString(R.string.game_detail_game_cycle_search_hint)

        binding.ivClose.setOnClickListenerDefault {
            navBack()
        }
        binding.searchView.setCallBack(
            searchListens = {
                timber.log.Timber.tag(TAG).d("searchListens word:$it  ")
                if (checkIfCanPress()) {
                    // The timestamp is set before the empty check, so an empty submission also
                    // starts the one-second wait.
                    lastPressTime = System.currentTimeMillis()
                    viewModel.setKeyWord(it)
                    // The emptiness check reads the keyword back from the view model, so it
                    // applies to the value setKeyWord actually stored.
                    if (TextUtils.isEmpty(viewModel.getKeyWord())) {
                        ToastUtils.showShortResToast(requireContext(), R.string.game_detail_game_cycle_search_must_input_keyword)
                    } else {
                        binding.searchView.hideKeyboard()
                        // Sets page type 3, whose observer shows the result page, and then starts
                        // the search.
                        willGoResultPage()
                    }
                }
            },
            clearListens = {
                timber.log.Timber.tag(TAG).d("clearListens ")
                viewModel.setCurrentPage(1)
                binding.searchView.clearText()
                viewModel.setKeyWord("")
            },
            inputContentChange = {
                timber.log.Timber.tag(TAG).d("inputContentChange ")
                if (it.isEmpty()) {
                    // Clearing the input drops related words and returns to the history page.
                    viewModel.cleanRelateWord()
                    viewModel.setCurrentPage(1)
                } else {
                    // Requests suggestions. When they arrive, onRelateWordChanged may move to page
                    // 2.
                    viewModel.getRelatedWord(it)
                }
            },
            editQueryClickListens = {
                timber.log.Timber.tag(TAG).d("editQueryClickListens ")
                viewModel.isInInput = true
            }
        )
        // Shows the keyboard after 100 ms unless the dialog reopens on the result page. The
        // coroutine is tied to the view lifecycle, so it stops if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // 3 = result page, keyboard stays hidden there
            if (viewModel.getPageType().value != 3) {
                delay(100)
                binding.searchView.getEditQueryView()?.showKeyboard()
            }
        }
        viewModel.getRelateWord().observe(viewLifecycleOwner) {
            onRelateWordChanged(it)
        }
        // Registering this observer delivers the current page type at once, so the matching page
        // appears on first show.
        viewModel.getPageType().observe(viewLifecycleOwner){
            onPageTypeChanged(it)
        }
        viewModel.getCircleSelectedCallback().observe(viewLifecycleOwner) { circleId, circleName ->
            timber.log.Timber.tag(TAG).d("circleSelectedCallback circleId:$circleId circleName:$circleName")
            // A selected circle closes the dialog and posts its id and name.
            navBack(circleId, circleName)
        }
    }

    private fun onRelateWordChanged(data: List<*>?){
        if (viewModel.isInInput) {
            // Moves to the related-word page only while the user is typing, and only if both the
            // stored list and the delivered list are non-empty.
            if (viewModel.getRelatedWord().isNullOrEmpty() || data.isNullOrEmpty()) return
            willGoRelatePage()
        }
    }

    // 1 = history, 2 = related words, 3 = result
    private fun onPageTypeChanged(pageType:Int?){
        timber.log.Timber.tag(TAG).d("pageType -> $pageType ")
        when (pageType) {
            1 -> {
                goHistoryPage()
            }

            2 -> {
                goRelatePageImpl()
            }

            3 -> {
                goResultPage()
            }

            else -> {
                // A null or unexpected page type falls back to the history page.
                timber.log.Timber.e("tree error pageType: ${pageType}")
                goHistoryPage()
            }
        }
    }

    private fun interceptBackPressed() {
        // Owned by this fragment, so the callback goes away with it. Back closes the dialog only
        // from the history page. From any other page it returns to history.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when (viewModel.getPageType().value) {
                        1 -> {
                            navBack()
                        }

                        else -> {
                            viewModel.setCurrentPage(1)
                        }
                    }
                }
            })
    }

    override fun onDestroyView() {
        // The search view is cleared before super, while the binding is still usable.
        binding.searchView.clear()
        super.onDestroyView()
    }

    /**
     * Back and outside touches do not close the dialog here. The back key is handled by the
     * callback above.
     */
    override fun isBackPressedDismiss() = false

    override fun isClickOutsideDismiss() = false

    override fun loadFirstData() {
    }

    private fun navBack(circleId: String? = null, circleName: String? = null) {
        // The dialog pops itself first, then posts the result through setFragmentResult on its
        // parent fragment manager.
        findNavController().popBackStack()
        val bundle = Bundle()
        bundle.putString(KEY_INTENT_CIRCLE_ID, circleId)
        bundle.putString(KEY_INTENT_CIRCLE_NAME, circleName)
        setFragmentResult(KEY_INTENT_REQUEST_KEY, bundle)
    }


    private fun willGoRelatePage() {
        // This guard keeps each new suggestion list from re-running the relate transaction while
        // page 2 is already shown.
        if (viewModel.getPageType().value == 2) return
        viewModel.setCurrentPage(2)
    }

    private fun willGoResultPage() {
        // The page switches to results before the search starts.
        viewModel.setCurrentPage(3)
        viewModel.search(true)
    }

}
