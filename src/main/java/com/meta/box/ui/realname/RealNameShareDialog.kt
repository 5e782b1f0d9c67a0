/*
 * Shows a bottom-anchored, full-height dialog around a share view and wires up its callbacks. init
 * configures the view's layout, then its data, then its listener. The callback reports button
 * clicks to analytics with source "normal" and dismisses on share success or failure. For
 * openIdentifyHelp it applies the same channel split as GameIdentifyHelpActivity, using the host
 * activity, then dismisses. Taps outside the window do not close the dialog; a tap on the root
 * layout plays the share view's dismiss animation instead.
 */
package com.meta.box.ui.realname

import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.meta.box.data.model.realname.IdentifyParentHelp
import com.meta.box.databinding.DialogRealNameShareBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics.Pandora as Analytics
import app.analytics2.EventNames
import app.realname.RealNameShareCallback
import app.ui.handlers.setClickListenerDefault as setOnClickListenerWithDebounce
import share3.ShareUtil

class RealNameShareDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "RealNameShareDialog"
    }

    override val binding: DialogRealNameShareBinding by LifecycleViewBindingProperty {
        DialogRealNameShareBinding.inflate(viewBindingLayoutInflater())
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun windowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isClickOutsideDismiss(): Boolean {
        return false
    }

    /**
     * Left empty, so the dialog loads nothing up front and does all its setup in init.
     */
    override fun loadFirstData() {
    }

    private fun initData() {
        binding.apply {
            // The "normal" source matches the source value sent with both analytics events below.
            shareView.setSource("normal")
            shareView.setGamePackageName(null)
        }
    }

    private fun initEvent() {
        binding.apply {
            clShareDialog.setOnClickListenerWithDebounce {
                // This handler only starts the share view's animation; dismiss() is not called
                // from here.
                binding.shareView.startDismissAnim()
            }
            shareView.setListener(object : RealNameShareCallback {
                override fun reportWechatShare() {
                    val event = EventNames.eventRealNameParentsHelpShareButtonClick
                    val pairs = arrayOf("source" to "normal", "button" to "wechat")
                    val builder = Analytics.track(event)
                    if (pairs.isNotEmpty()) {
                        // Each pair becomes a property on the event before it is sent, so this
                        // click is tagged source=normal and button=wechat.
                        for ((key, value) in pairs) {
                            builder.put(key, value)
                        }
                    }
                    builder.send()
                }

                override fun onWechatShared() {
                    dismiss()
                }

                override fun onWechatShareFailed() {
                    dismiss()
                }

                override fun reportQqShare() {
                    val event = EventNames.eventRealNameParentsHelpShareButtonClick
                    val pairs = arrayOf("source" to "normal", "button" to "qq")
                    val builder = Analytics.track(event)
                    if (pairs.isNotEmpty()) {
                        for ((key, value) in pairs) {
                            builder.put(key, value)
                        }
                    }
                    builder.send()
                }

                override fun openIdentifyHelp(
                    shareChannel: String,
                    shareCardInfo: IdentifyParentHelp
                ) {
                    // shareChannel is non-null here, and anything other than exactly "WX" goes to
                    // the QQ branch.
                    if ("WX" == shareChannel) {
                        val activity = requireActivity()
                        ShareUtil.shareWechatMoments(
                            activity,
                            shareCardInfo.title,
                            shareCardInfo.content,
                            shareCardInfo.iconUrl,
                            shareCardInfo.h5Url
                        )
                    } else {
                        val activity = requireActivity()
                        ShareUtil.shareQqFriend(
                            activity,
                            shareCardInfo.title,
                            shareCardInfo.content,
                            shareCardInfo.iconUrl,
                            shareCardInfo.h5Url
                        )
                    }
                    // Dismissal follows the share call on both channels, with no check of the
                    // share's outcome.
                    dismiss()
                }
            })
        }
    }

    private fun initView() {
        binding.apply {
            shareView.apply {
                // Assumes the share view's parent is a ConstraintLayout; reassigning layoutParams
                // applies the zeroed bottom margin.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = 0
                }
                setBackgroundResource(R.drawable.bg_white_top_corner_8)
            }
        }
    }

    override fun init() {
        // The listener is attached only after the view's layout, source and package name have been
        // set.
        initView()
        initData()
        initEvent()
    }
}
