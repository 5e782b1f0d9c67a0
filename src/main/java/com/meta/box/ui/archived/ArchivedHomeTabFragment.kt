/*
 * Hosts a two-page pager (a feed page and the user's build page) under a header with tab labels, a
 * notice entry with a red dot, a build button and an optional youth-limit overlay. init wires the
 * views first and then registers observers on the view model, the youth-limit manager and the
 * archive interactor's app info. Each app info emission rebinds the build button and may open the
 * game automatically. onResume asks the view model for fresh unpublished and unread-notice counts,
 * which the observers then render.
 */
package com.meta.box.ui.archived

import app.analytics.Pandora
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.FragmentArchivedHomeTabBinding
import com.meta.box.databinding.StubYouthsLimitLayoutBinding
import com.meta.box.party.R
import com.meta.box.ui.archived.main.ArchivedMainFragment
import com.meta.box.ui.archived.main.ArchivedMainViewModel
import com.meta.box.ui.editorschoice.EditorsChoiceTabStateAdapter
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.interactor.YouthLimitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.handlers.setOnClickListenerDefault
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.handlers.toast

class ArchivedHomeTabFragment : ArchivedBaseFragment() {

    override val binding: FragmentArchivedHomeTabBinding by LifecycleViewBindingProperty {
        FragmentArchivedHomeTabBinding.inflate(viewBindingLayoutInflater())
    }

    private val youthLimitInteractor by inject<YouthLimitManager>()

    override fun getFragmentName(): String =
        ArchivedHomeTabFragment::class.java.name
    private val viewModel by viewModel<ArchivedMainViewModel>()

    /**
     * Read on every access, so clicks and reports use the interactor's current value, not one
     * captured at setup.
     */
    private val pageSource get() = archiveInteractor.pageSource

    override fun loadFirstData() {
        archiveInteractor.loadAppInfo()
    }

    override val btnBuild: View
        get() = binding.flBuild

    override val tvBuild: TextView
        get() = binding.tvBuild

    override val progressBar: ProgressBar
        get() = binding.pb

    /**
     * Views are set up before observers are registered, so observer callbacks find the pager, tab
     * labels and build button already configured.
     */
    override fun init() {
        super.init()
        initView()
        initData()
    }

    private fun initData() {
        youthLimitInteractor.youthLimitResult.observe(viewLifecycleOwner) {
            updateYouthsLimitViweStatus(it)
        }
        viewModel.noticeNumLiveData.observe(viewLifecycleOwner) {
            val oldShow = binding.vNoticeDot.isVisible
            // The event is sent only when the dot goes from hidden to shown: counts 0 then 3 send
            // it once, and a later 3 then 5 does not.
            if (!oldShow && it > 0) {
                Pandora.instance.newEvent(EventNames.yhNoticeRedDotShow).send()
            }
            binding.vNoticeDot.isVisible = it > 0
        }
        viewModel.unpublishedCount.observe(viewLifecycleOwner) {
            binding.tvMyWorks.text = buildString {
                append("我的作品")
                // A null or zero count leaves the bare label; a count of 4 gives "我的作品(4)".
                if (it == null || it == 0L) return@buildString
                append("(")
                append(it)
                append(")")
            }
        }
        archiveInteractor.appInfo.observe(viewLifecycleOwner) { meta ->
            if (meta == null) {
                toast(R.string.fetch_game_detail_failed)
                return@observe
            }

            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                updateView(meta)
                // While the youth limit is active the build button is still rebound, but the game
                // is never opened automatically.
                if (youthLimitInteractor.youthLimitResult.value == true) return@launchWhenCreated
                // The check runs off the main thread. A true result marks the source as reported
                // before the game is opened.
                if (withContext(Dispatchers.IO) { checkAutoDownload(meta) }) {
                    archiveInteractor.sourceReported = true
                    onClickOpenGame(null, meta, pageSource)
                }
            }
        }
    }

    private fun initView() {
        binding.ivNotice.setOnClickListenerDefault {
            findNavController().navigate(R.id.archived_notice)
            Pandora.instance.newEvent(EventNames.yhNoticeEntranceClick).send()
        }
        // Factories rather than instances let the adapter create each page on demand: position 0
        // is the feed page and position 1 is the build page.
        val tabFragments = mutableListOf<() -> Fragment>().apply {
            add { ArchivedMainFragment() }
            add { ArchivedMyBuildFragment() }
        }
        binding.viewPager.adapter =
            EditorsChoiceTabStateAdapter(tabFragments, childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Any position other than 0 is reported as the mine tab.
                val event = if (position == 0) {
                    EventNames.yhFeedTabClick
                } else {
                    EventNames.yhMineTabClick
                }
                Pandora.instance.newEvent(event).send()
                selectTab(position)
            }
        })
        binding.tvRecommend.setOnClickListener {
            binding.viewPager.setCurrentItem(0)
        }
        binding.tvMyWorks.setOnClickListener {
            binding.viewPager.setCurrentItem(1)
        }
        // 直接进入我的作品tab页
        if (archiveInteractor.busy.value == true) {
            // Posting defers the jump until the pager has processed its new adapter, and passing
            // false skips the scroll animation.
            binding.viewPager.post {
                binding.viewPager.setCurrentItem(1, false)
            }
        }
    }

    private fun selectTab(pos: Int) {
        setTabSelect(binding.tvRecommend, pos == 0)
        setTabSelect(binding.tvMyWorks, pos == 1)
        binding.ivRecommend.isVisible = pos == 0
        binding.ivMyWorks.isVisible = pos == 1
    }

    private fun setTabSelect(view: TextView, isSelect: Boolean) {
        if (isSelect) {
            // The selected label is enlarged by an eighth and drawn fake-bold. The other label
            // goes back to scale 1 and normal weight.
            view.scaleX = 1.125f
            view.scaleY = 1.125f
            view.paint.isFakeBoldText = true
        } else {
            view.scaleX = 1f
            view.scaleY = 1f
            view.paint.isFakeBoldText = false
        }
        // The fake-bold flag is set on the paint directly, so a redraw is requested to show the
        // change.
        view.postInvalidate()
    }

    private fun updateView(meta: MetaAppInfoEntity) {
        // Each app info emission replaces this listener, so a click always opens the most recently
        // received app.
        binding.flBuild.setOnClickListenerDefault {
            Pandora.instance.newEvent(
                EventNames.yhBuildClick
            ).putParams(
                mapOf("source" to pageSource)
            ).send()
            onClickOpenGame(null, meta, pageSource)
        }
    }

    /**
     * Returns true only when archive-tab auto download is enabled, the download is not skipped,
     * and either an update is needed or launch access is denied. For example, with the setting on,
     * no skip and no update, an app that passes checkAccess returns false.
     */
    private suspend fun checkAutoDownload(meta: MetaAppInfoEntity): Boolean {
        if (!archiveInteractor.metaKV.metaGameRepo.getAutoDownloadArchiveTab() || downloadInteractor.shouldSkipDownload(
                meta
            )
        ) {
            return false
        }
        if (archiveInteractor.needUpdate()) return true

        if (launchGameInteractor.checkAccess(meta.packageName)) return false

        return true
    }

    private fun updateYouthsLimitViweStatus(isVisible: Boolean) {
        if (isVisible) {
            val binding = StubYouthsLimitLayoutBinding.bind(binding.vsYouthsLimit.inflate())

            // The empty listener consumes taps on the overlay background, so views beneath it do
            // not receive them.
            binding.viewBg.setOnClickListener { }

            binding.btnSwitchLimit.setOnClickListenerDefault {
                Pandora.instance.newEvent(EventNames.eventYouthsLimitClickOpenLimit).send()
                findNavController().navigate(R.id.youths_toggle_fragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so the label count and the notice dot reflect changes made on
        // other screens.
        viewModel.getUnpublished()
        viewModel.getUnreadNoticeCount()
    }
}
