/*
 * Shows the user's screen-recorded videos for a game as a list and lets them play, share or delete
 * each one. init sends a show event, wires the views and then observes the view model.
 * loadFirstData asks the view model to scan the record directory, and the result comes back
 * through fileInfo into loadMoreComplete. Row buttons open a delete confirmation that calls
 * deleteVideoFile, or a share dialog, while tapping a row opens the player with the local file
 * path. System back, the title-bar back and the empty-state button all go through popup.
 */
package com.meta.box.ui.screenrecord

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.box.data.base.LoadType
import com.meta.box.databinding.FragmentMyScreenRecordBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.setItemChildClickHandler
import app.ui.handlers.setVisibleAnimatedDefault
import org.koin.androidx.viewmodel.ext.android.viewModel
import screenrecord.RecordPathManager
import app.community.nav.WebNavigator
import share.VideoShareDialog
import timber.log.Timber
import app.analytics.Pandora
import app.ui.handlers.toast
import app.lifecycle.VirtualCore

class MyScreenRecordListFragment : BaseFragment() {
    override val binding by LifecycleViewBindingProperty {
        FragmentMyScreenRecordBinding.inflate(viewBindingLayoutInflater())
    }
    private val viewModel by viewModel<MyScreenRecordViewModel>()
    private val args by navArgs<MyScreenRecordListFragmentArgs>()

    /**
     * The load-more listener calls loadMoreEnd at once, so the list never pages further and every
     * entry comes from the view model's own loads.
     */
    private val mAdapter: MyScreenRecordAdapter by lazy {
        MyScreenRecordAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                loadMoreModule.loadMoreEnd()
            }
            loadMoreModule.isEnableLoadMore = true
        }
    }

    override fun init() {
        Pandora.track(EventNames.eventGameRecordMyRecordShow).apply {
            putParams(mapOf("gameid" to args.gameId))
            send()
        }
        initView()
        initData()
    }

    override fun loadFirstData() {
        requestData()
    }

    private fun initData() {
        viewModel.fileInfo.observe(viewLifecycleOwner) {
            // loadMoreComplete is a suspend function, so each emission is handled in a coroutine
            // of the view's lifecycle scope that starts once that lifecycle is at least CREATED.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadMoreComplete(it)
            }
        }
        viewModel.toastStr.observe(viewLifecycleOwner) {
            toast(it)
        }
    }

    private fun initView() {
        // The back callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. While it is active, system back goes through popup instead of the default
        // pop.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                popup()
            }
        }
        binding.tblTitleBar.setOnBackClickedListener {
            popup()
        }
        binding.rlParentPrompt.setClickListenerDefault {
            Pandora.track(EventNames.eventGameRecordMyRecordGuideClick).apply {
                putParams(mapOf("gameid" to args.gameId))
                send()
            }
            WebNavigator.openWebPage(
                this,
                getString(R.string.record_guide),
                "https://app-v3.example/home/screenRecordRule"
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        // setItemChildClickHandler only receives clicks from child views whose ids are registered
        // here, so a new row button must be added to this list.
        mAdapter.addChildClickViewIds(R.id.iv_close, R.id.tv_share)
        mAdapter.setItemChildClickHandler { _, view, position ->
            when (view.id) {
                R.id.iv_close -> {
                    // The range check drops clicks whose adapter position no longer matches the
                    // data, such as -1 or an index left over after the list shrank.
                    if (position >= 0 && position < mAdapter.data.size) {
                        val videoPath = mAdapter.data[position].pathFile
                        // Nothing is deleted here. The file is removed only if the dialog's right
                        // button is pressed, but the click event is sent either way.
                        showConfirmDialog(videoPath)
                        val nameShow = mAdapter.data[position].nameShow
                        Pandora.track(EventNames.eventGameRecordMyRecordItemClick).apply {
                            putParams(mapOf("game_name" to nameShow, "area" to "删除按钮"))
                            send()
                        }
                    }
                }

                R.id.tv_share -> {
                    if (position >= 0 && position < mAdapter.data.size) {
                        val videoPath = mAdapter.data[position].pathFile
                        val nameShow = mAdapter.data[position].nameShow
                        Pandora.track(EventNames.eventGameRecordMyRecordItemClick).apply {
                            putParams(mapOf("game_name" to nameShow, "area" to "分享按钮"))
                            send()
                        }
                        // The share dialog gets the local path of the chosen video.
                        VideoShareDialog(
                            requireActivity(),
                            requireActivity().application, null, null, null, videoPath, 28
                        ).show()
                    }
                }

                else -> {}
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (position in 0..<mAdapter.data.size) {
                val videoName = mAdapter.data[position]
                // The player title joins the display name and time string with one space, so
                // "Race" and "12:30" become "Race 12:30".
                val title = videoName.nameShow + " " + videoName.timeStr
                val nameShow = videoName.nameShow
                Pandora.track(EventNames.eventGameRecordMyRecordItemClick).apply {
                    putParams(mapOf("game_name" to nameShow, "area" to "整个列表项"))
                    send()
                }
                val videoPath = mAdapter.data[position].pathFile
                findNavController().navigate(
                    R.id.simple_player,
                    SimplePlayerFragmentArgs(videoPath, null, isLocalFile = true, title = title).toBundle()
                )
            } else {
                Timber.d("position out of index")
            }
        }
    }

    /**
     * Refresh replaces the adapter's list with a mutable copy, and Update hands the new list to
     * submitData. An empty list in either case switches to the empty view, and any other LoadType
     * is ignored.
     */
    private suspend fun loadMoreComplete(loadData: Pair<LoadType, List<MyScreenRecordViewModel.FileInfo>>) {
        when (loadData.first) {
            LoadType.Refresh -> {
                if (loadData.second.isEmpty()) {
                    showEmptyView()
                } else {
                    mAdapter.setNewInstance(loadData.second.toMutableList())
                }
            }
            LoadType.Update -> {
                if (loadData.second.isEmpty()) {
                    showEmptyView()
                } else {
                    mAdapter.submitData(loadData.second)
                }
            }
            else -> {}
        }
    }

    private fun popup() {
        // With no target package, this simply navigates up. Otherwise it launches that package and
        // pops the back stack up to and including my_screen_record. The null check above is what
        // makes the `!!` hold.
        if (args.packageName.isNullOrBlank()) {
            findNavController().navigateUp()
        } else {
            VirtualCore.launchApp(args.packageName!!)
            findNavController().popBackStack(R.id.my_screen_record, true)
        }
    }

    private fun requestData() {
        // Loads from the directory that RecordPathManager gives for this context.
        viewModel.loadData(RecordPathManager.INSTANCE.getRecordDir(requireContext()))
    }

    private fun showConfirmDialog(filePath: String) {
        SimpleDialogFragment.Builder(this@MyScreenRecordListFragment).apply {
            setTitle(getString(R.string.alert))
            setContent(getString(R.string.sure_delete_video))
            setLeftBtn(getString(R.string.dialog_cancel))
            setRightBtn(getString(R.string.dialog_confirm))
            setOnRightClick {
                viewModel.deleteVideoFile(filePath)
            }
            navigate2()
        }
    }

    /**
     * The list is hidden and the empty layout shown. Its back-to-game button leaves through popup,
     * the same path as the back press.
     */
    private fun showEmptyView() {
        binding.recyclerView.setVisibleAnimatedDefault(false)
        binding.llParentEmpty.setVisibleAnimatedDefault(true)
        binding.tvBackToGame.setClickListenerDefault {
            popup()
        }
    }

    override fun getFragmentName() = "我的录屏页面"
}
