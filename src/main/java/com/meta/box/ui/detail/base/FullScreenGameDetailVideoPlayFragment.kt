package com.meta.box.ui.detail.base

import androidx.navigation.fragment.findNavController
import braroria.SharedVideoPlayerController
import com.meta.box.databinding.FragmentFullScreenGameDetailVideoPlayBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.core.context.GlobalContext

/**
 * The detail page's cover video in full screen: the shared player shown in a page-sized view, turned
 * to the orientation the args give (6 landscape for horizontal videos, 7 portrait otherwise).
 */
class FullScreenGameDetailVideoPlayFragment : BaseFragment() {

    override val binding: FragmentFullScreenGameDetailVideoPlayBinding by LifecycleViewBindingProperty {
        FragmentFullScreenGameDetailVideoPlayBinding.inflate(layoutInflater)
    }

    private val player: SharedVideoPlayerController = GlobalContext.get().get()
    private var previousOrientation = 0

    override fun getFragmentName(): String = "游戏详情全屏视频"

    override fun init() {
        previousOrientation = requireActivity().requestedOrientation
        requireActivity().requestedOrientation = FullScreenGameDetailVideoPlayFragmentArgs.fromBundle(requireArguments()).orientation
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        binding.ivFullScreen.setOnClickListener { findNavController().navigateUp() }
        binding.ivPlay.setOnClickListener { player.togglePlaybackState() }
    }

    override fun loadFirstData() {}

    override fun onResume() {
        super.onResume()
        player.attachPlayerRenderView(binding.playerView)
        player.play()
        binding.ivPlay.setImageResource(R.drawable.icon_game_detail_playing)
    }

    override fun onPause() {
        player.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        requireActivity().requestedOrientation = previousOrientation
        super.onDestroyView()
    }
}
