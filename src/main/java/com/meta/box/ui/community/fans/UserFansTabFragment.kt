package com.meta.box.ui.community.fans

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.meta.box.databinding.FragmentUserFansTabBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.editorschoice.EditorsChoiceTabStateAdapter
import com.meta.box.util.property.LifecycleViewBindingProperty

/**
 * A user's follow and fans lists as two tabs, under the user's name. The tab pages share this
 * screen's view model; each change of the two counts retitles the tabs and goes back to the
 * homepage ("RESULT_SYNC_FOLLOW_FANS_COUNT").
 */
class UserFansTabFragment : BaseFragment() {

    override val binding: FragmentUserFansTabBinding by LifecycleViewBindingProperty {
        FragmentUserFansTabBinding.inflate(viewBindingLayoutInflater())
    }

    private val args by navArgs<UserFansTabFragmentArgs>()

    private val viewModel by viewModels<UserFansViewModel>()

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getFragmentName(): String = "游戏圈-关注/粉丝"

    override fun init() {
        binding.title.setTitle(args.userName)
        binding.title.setOnBackClickedListener { findNavController().navigateUp() }
        val types = listOf(UserFansItemFragment.TYPE_FOLLOWER, UserFansItemFragment.TYPE_FANS)
        binding.vpUserFans.adapter = EditorsChoiceTabStateAdapter(
            types.map { type -> { UserFansItemFragment.newInstance(type, args.uuidOther) } },
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        tabLayoutMediator = TabLayoutMediator(binding.tabUserFans, binding.vpUserFans) { tab, position ->
            tab.text = tabTitle(position, viewModel.count.value ?: Pair(args.followCount, args.fansCount))
        }.also { it.attach() }
        if (args.jump2Fans) {
            binding.vpUserFans.setCurrentItem(1, false)
        }
        viewModel.count.observe(viewLifecycleOwner) { onPairChanged(this, it) }
    }

    override fun loadFirstData() {
        viewModel.initCount(args.followCount, args.fansCount)
    }

    private fun tabTitle(position: Int, count: Pair<Long, Long>): String =
        if (position == 0) getString(R.string.user_follow_tab, count.first) else getString(R.string.user_fans_tab, count.second)

    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.vpUserFans.adapter = null
        super.onDestroyView()
    }

    companion object {
        /** The counts changed: first the follows, second the fans. */
        @JvmStatic
        fun onPairChanged(fragment: UserFansTabFragment, count: Pair<Long, Long>) {
            for (i in 0 until fragment.binding.tabUserFans.tabCount) {
                fragment.binding.tabUserFans.getTabAt(i)?.text = fragment.tabTitle(i, count)
            }
            fragment.setFragmentResult(
                "RESULT_SYNC_FOLLOW_FANS_COUNT",
                bundleOf("KEY_FOLLOW_COUNT" to count.first, "KEY_FANS_COUNT" to count.second)
            )
        }
    }
}
