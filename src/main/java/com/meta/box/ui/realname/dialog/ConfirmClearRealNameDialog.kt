/*
 * Collects a name and ID number from the user and asks RealNameClearViewModel to clear real-name
 * data, then reports the outcome to the caller through a fragment result under KEY. The confirm
 * button checks the input and calls clearRealName, and the answer comes back through
 * realNameClearSuccess into onClearResult. On success the cached user is marked unbound with age 0
 * and saved, the stored ID card info is blanked, true is sent and the dialog closes. The cancel
 * button sends false instead.
 */
package com.meta.box.ui.realname.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import app.analytics.Pandora
import app.analytics2.EventNames
import app.interactor.AccountInteractor
import com.meta.box.data.model.event.LoginStatusEvent
import com.meta.box.databinding.DialogConfirmClearRealnameBinding
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import androidx.fragment.app.setFragmentResult
import app.ui.handlers.dpToPxInt
import app.ui.handlers.showKeyboard
import app.ui.handlers.toast
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

class ConfirmClearRealNameDialog : BaseDialogFragment() {

    companion object {
        const val KEY = "ConfirmClearRealNameDialog"
    }

    override val binding by LifecycleViewBindingProperty {
        DialogConfirmClearRealnameBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel by viewModel<RealNameClearViewModel>()

    /**
     * Resolved from the global Koin container on first use, which happens only on the success
     * path.
     */
    private val accountInteractor by lazy { GlobalContext.get().get<AccountInteractor>() }

    override fun init() {
        initView()
        initData()
    }

    private fun initData() {
        // Tied to the view lifecycle, so every posted pair reaches onClearResult while the view
        // exists.
        viewModel.realNameClearSuccess.observe(viewLifecycleOwner) {
            onClearResult(it)
        }
    }

    /**
     * 处理清除实名信息的结果
     */
    private fun onClearResult(it: Pair<Boolean, String?>) {
        if (it.first) {
            toast("清除实名信息成功")
            val resultBundle = Bundle()
            resultBundle.putBoolean(KEY, true)
            val userInfo = accountInteractor.userInfo.value
            // With no cached user, the account fields are left alone, but the stored ID info is
            // still blanked and true is still sent.
            if (userInfo != null) {
                userInfo.bindIdCard = false
                userInfo.age = 0
                accountInteractor.saveLoginInfo(userInfo, LoginStatusEvent.UPDATE)
            }
            accountInteractor.metaKV.getRealNameStore().saveIdCardInfo("")
            // Set before dismissing, so a listener registered under KEY receives true.
            setFragmentResult(KEY, resultBundle)
            dismissAllowingStateLoss()
            Pandora.INSTANCE.newEvent(EventNames.eventRealNameCheckSuccess).send()
        } else {
            Pandora.INSTANCE.newEvent(EventNames.eventRealNameCheckFail).send()
            // On failure the dialog stays open for another try, and the shown message may be null.
            toast(it.second)
        }
    }

    private fun initView() {
        lifecycleScope.launchWhenResumed {
            // The keyboard opens 500 ms after the dialog resumes, and launchWhenResumed pauses
            // this while the dialog is not resumed.
            delay(500)
            binding.etName.showKeyboard()
        }
        binding.btnRight.setOnClickListener {
            // Trimming makes input that is only whitespace count as empty.
            val name = binding.etName.text.trim().toString()
            val id = binding.etId.text.trim().toString()
            if (name.isEmpty()) {
                toast("请输入真实姓名")
                binding.etName.showKeyboard()
                return@setOnClickListener
            }
            if (id.isEmpty()) {
                toast("请输入身份证号")
                binding.etId.showKeyboard()
                return@setOnClickListener
            }
            Pandora.INSTANCE.newEvent(EventNames.eventRealNameCheckConfirm).send()
            viewModel.clearRealName(name, id)
        }
        binding.btnLeft.setOnClickListener {
            val resultBundle = Bundle()
            resultBundle.putBoolean(KEY, false)
            setFragmentResult(KEY, resultBundle)
            dismissAllowingStateLoss()
            Pandora.INSTANCE.newEvent(EventNames.eventRealNameCheckQuit).send()
        }
    }


    override fun loadFirstData() {}


    override fun marginHorizontal(context: Context): Int {
        return 48.dpToPxInt()
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Outside taps do not close the dialog.
     */
    override fun isClickOutsideDismiss(): Boolean {
        return false
    }
}
