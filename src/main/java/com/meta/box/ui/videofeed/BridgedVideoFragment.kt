/*
 * Hosts a VideoFeedFragment as a child view inside a container with a back button, and passes its
 * own navigation arguments on to that child. onCreate builds the child's Bundle from the optional
 * preload list and source. It adds the child under a string-resource tag only when no child with
 * that tag exists, so a child that the fragment manager restores after recreation is reused rather
 * than duplicated.
 */
package com.meta.box.ui.videofeed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.box.databinding.FragmentBridgedVideoBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.setClickListenerDefault

/**
 * feed流跳转 桥接页
 */
class BridgedVideoFragment : BaseFragment() {

    override val binding: FragmentBridgedVideoBinding by LifecycleViewBindingProperty {
        FragmentBridgedVideoBinding.inflate(viewBindingLayoutInflater())
    }

    private val args: BridgedVideoFragmentArgs by navArgs()

    override fun loadFirstData() {

    }

    override fun init() {
        // Navigating up pops this whole wrapper, child included, from the navigation back stack.
        binding.ivBack.setClickListenerDefault {
            findNavController().navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoFragmentTag = getString(R.string.tag_video_fragment)
        if (getChildFragmentManager().findFragmentByTag(videoFragmentTag) == null) {
            val source = args.source
            val preloadVideos = args.preloadVideos?.toList()
            val fragment: Fragment = VideoFeedFragment()
            val fragmentArgs = Bundle()
            // Keys are written only for non-null values, so when an argument was not supplied the
            // child sees an absent key rather than a null entry.
            if (preloadVideos != null) {
                fragmentArgs.putParcelableArray("preloadVideos", preloadVideos.toTypedArray())
            }
            if (source != null) {
                fragmentArgs.putSerializable("source", source)
            }
            fragment.arguments = fragmentArgs
            // commitNowAllowingStateLoss adds the child synchronously, so it exists before
            // onCreate returns, and it does not throw if state has already been saved.
            getChildFragmentManager().beginTransaction()
                .add(R.id.fl_video_fragment_container, fragment, videoFragmentTag)
                .commitNowAllowingStateLoss()
        }
    }

    override fun getFragmentName(): String =
        "从详情页视频Feed流包装页面"
}
