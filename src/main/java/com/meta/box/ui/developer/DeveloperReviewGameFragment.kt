/*
 * Lets a developer look up a game under review, either by a typed id or by a navigation token, and
 * shows its details, screenshots and versions. Searches go through
 * DeveloperReviewGameViewModel.searchKey, and results come back on searchResultFlow, which init
 * collects. On success the game code and MGS config are cached under the package name, then the
 * views are filled. Version taps are handed to OpenReviewGameClick, and the startGame observer
 * either toasts a message or starts the game scene. With a token, manual input is hidden,
 * loadFirstData runs the first search, and the retry handlers repeat that same search.
 */
package com.meta.box.ui.developer

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.ReviewGameInfo
import com.meta.box.data.model.VersionInfo
import com.meta.box.data.model.mgs.MgsGameConfigData
import com.meta.box.databinding.FragmentDeveloperReviewGameBinding
import com.meta.box.function.metaverse.MetaVerseGameStartScene
import com.meta.box.function.metaverse.MetaVerseViewModel
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.developer.adapter.ReviewGameImageAdapter
import com.meta.box.ui.developer.adapter.ReviewGameVersionAdapter
import com.meta.box.ui.developer.viewmodel.DeveloperReviewGameViewModel
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.toast
import app.mgs.cacheGameCode
import app.ui.handlers.hideKeyboard
import app.ui.handlers.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.kv.DataStores
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.hide
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.setVisibleAnimatedDefault

class DeveloperReviewGameFragment : BaseFragment() {

    override val binding: FragmentDeveloperReviewGameBinding by LifecycleViewBindingProperty {
        FragmentDeveloperReviewGameBinding.inflate(viewBindingLayoutInflater())
    }
    private val metaKv by inject<DataStores>()
    /**
     * Lazy, so the scene object is built only when the first successful start result arrives.
     */
    private val gameStartScene: MetaVerseGameStartScene by lazy {
        MetaVerseGameStartScene(this)
    }
    private val metaVerseViewModel by viewModel<MetaVerseViewModel>()

    private val viewModel by viewModel<DeveloperReviewGameViewModel>()
    private val adapter: ReviewGameVersionAdapter by lazy {
        ReviewGameVersionAdapter(OpenReviewGameClick(this) as (VersionInfo) -> Unit)
    }
    private val imageAdapter: ReviewGameImageAdapter by lazy {
        ReviewGameImageAdapter(Glide.with(this), ImagePreviewCallback(this))
    }
    private val args by navArgs<DeveloperReviewGameFragmentArgs>()

    override fun getFragmentName(): String {
        return "ReviewGame"
    }

    override fun init() {
        // The first value of the pair is the success flag. The second is the message toasted on
        // failure.
        metaVerseViewModel.startGame.observe(viewLifecycleOwner) { result ->
            if (!result.first) {
                toast(result.second)
            } else {
                gameStartScene.start()
            }
        }
        // launchWhenCreated pauses collection while the view lifecycle is below CREATED, and the
        // scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.searchResultFlow.collect {
                when (it.status) {
                    DataResult.Status.SUCCESS -> {
                        val data = it.data
                        if (data != null) {
                            // Caching happens before the views update, keyed by the package name
                            // the server returned.
                            cacheGameCode(data.code, data.packageName)
                            metaKv.getMgsKV().saveMgsGameConfig(MgsGameConfigData(data.code), data.packageName)
                            binding.infoGroup.setVisibleAnimatedDefault()
                            updateView(data)
                            binding.loading.hide()
                        } else {
                            // A SUCCESS result with null data is shown as an error, the same as an
                            // ERROR status.
                            binding.loading.showError()
                        }
                    }

                    DataResult.Status.LOADING -> {
                        // Nothing has been searched yet, so no loading state is shown
                        if (binding.etGameId.text.toString().isEmpty() && args.token.isNullOrEmpty()) {
                            // return@collect only skips this emission, and collection carries on.
                            // This avoids a spinner for the initial empty state when neither the
                            // field nor a token has a value.
                            return@collect
                        }
                        binding.loading.setVisibleAnimatedDefault()
                        binding.loading.showLoading()
                    }

                    DataResult.Status.ERROR -> {
                        toast(it.message)
                        binding.loading.showError()
                    }
                }
            }
        }
        binding.titleBar.setOnBackClickedListener {
            findNavController().navigateUp()
        }
        binding.btnSearchGame.setClickListenerDefault {
            viewModel.searchKey(binding.etGameId.text.toString())
            binding.etGameId.hideKeyboard()
        }
        binding.recyclerView.adapter = adapter
        binding.bannerGameDetail.adapter = imageAdapter

        // Runs in the view lifecycle scope, so the delayed keyboard request is dropped if the view
        // is destroyed within 500 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            binding.etGameId.showKeyboard()
        }
        val args = args
        val token: String? = args.token
        // Opened with a token: search it directly instead of taking manual input
        if (!token.isNullOrEmpty()) {
            binding.etGameId.setVisibleAnimatedDefault(false)
            binding.btnSearchGame.setVisibleAnimatedDefault(false)
            binding.token.setVisibleAnimatedDefault(true)
            binding.token.text = "Token：$token"
            // There is no input field in token mode, so both the generic retry and the
            // network-error retry repeat the search with the same token.
            binding.loading.setOnClickRetry {
                viewModel.searchKey(token)
            }
            binding.loading.setNetErrorClickRetry {
                viewModel.searchKey(token)
            }
        }
    }

    /**
     * Only the token path searches on first load. Manual mode waits for the search button.
     */
    override fun loadFirstData() {
        val args = args
        val token: String? = args.token
        if (!token.isNullOrEmpty()) {
            viewModel.searchKey(token)
        }
    }

    /**
     * Labels are built by string concatenation rather than string resources, so the lint warning
     * is suppressed.
     */
    @SuppressLint("SetTextI18n")
    private fun updateView(inData: ReviewGameInfo) {
        binding.tvGameDetailGameName.text = inData.name
        binding.tvGameAuthorDesc.text = "Description: " + inData.description
        binding.tvGameId.text = "GameCode: " + inData.code
        binding.tvPackageName.text = "PackageName: " + inData.packageName
        Glide.with(this)
            .load(inData.icon)
            .placeholder(R.drawable.placeholder_corner_10)
            .into(binding.ivGameDetailGameIcon)
        imageAdapter.setList(inData.images)
        val versionList = inData.versionList
        // Each version gets the game's code written onto it, which changes the objects inside
        // inData. For example, a game with code 1234 and three versions leaves all three rows
        // carrying 1234 when the adapter receives them.
        for (version in versionList) {
            version.code = inData.code
        }
        adapter.setList(versionList)
    }
}
