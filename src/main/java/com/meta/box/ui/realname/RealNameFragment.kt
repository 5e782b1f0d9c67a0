package com.meta.box.ui.realname

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.handlers.CommonUtils
import app.ui.handlers.setClickListenerDefault
import app.util2.ToastUtils
import com.meta.box.databinding.FragmentRealNameBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.idcard.IDCardScanFragmentArgs
import com.meta.box.ui.realname.dialog.ConfirmClearRealNameDialog
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * 实名认证 page: name and ID number, typed or filled from an ID-card scan, are submitted through
 * RealNameViewModel. An account that is already verified sees its (masked) details read-only.
 * Success or close pops back to popUpId when one is given, otherwise this page is popped.
 */
class RealNameFragment : BaseFragment() {

    companion object {
        private const val REQUEST_ID_CARD_SCAN = "real_name_id_card_scan"

        /** The key IDCardScanFragment (KEY_ID_CARD_SCAN_RESULT) puts the card's read (JSON: name, cardNumber) under. */
        private const val KEY_ID_CARD_SCAN_RESULT = "id_card_scan_result"
    }

    private val args: RealNameFragmentArgs by navArgs()

    override val binding: FragmentRealNameBinding by LifecycleViewBindingProperty {
        FragmentRealNameBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel: RealNameViewModel by viewModel()

    override fun getFragmentName(): String = "实名认证页面"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener(REQUEST_ID_CARD_SCAN) { _, bundle ->
            bundle.getString(KEY_ID_CARD_SCAN_RESULT)?.let { JSONObject(it) }?.let {
                binding.etIdentifyRealName.setText(it.optString("name"))
                binding.etIdentifyNumber.setText(it.optString("cardNumber"))
            }
        }
    }

    override fun init() {
        CommonUtils.setVisibleAnimatedDefault(binding.placeholder, args.showStatusBar)
        CommonUtils.hide(binding.vLoading)
        binding.tvTitle.text = getString(R.string.real_name_title)
        binding.ibBack.setClickListenerDefault { findNavController().popBackStack() }
        binding.ibClose.setClickListenerDefault { close() }
        binding.tvEdit.setClickListenerDefault {
            // a verified account clears its real name first (ConfirmClearRealNameDialog), then fills the form again
            if (viewModel.isRealName()) {
                ConfirmClearRealNameDialog().show(childFragmentManager, ConfirmClearRealNameDialog.KEY)
            } else {
                binding.etIdentifyRealName.setText("")
                binding.etIdentifyNumber.setText("")
            }
        }
        childFragmentManager.setFragmentResultListener(ConfirmClearRealNameDialog.KEY, viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean(ConfirmClearRealNameDialog.KEY)) {
                binding.etIdentifyRealName.setText("")
                binding.etIdentifyNumber.setText("")
                showForm(true)
            }
        }
        binding.tvScanIdCard.setClickListenerDefault {
            findNavController().navigate(
                R.id.id_card_scan,
                IDCardScanFragmentArgs(REQUEST_ID_CARD_SCAN, args.extraStringPkgName, false, 0L).toBundle()
            )
        }
        binding.tvStartIdentifyCertification.setClickListenerDefault { submit() }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.tvStartIdentifyCertification.isEnabled =
                    !binding.etIdentifyRealName.text.isNullOrBlank() && !binding.etIdentifyNumber.text.isNullOrBlank()
            }
        }
        binding.etIdentifyRealName.addTextChangedListener(watcher)
        binding.etIdentifyNumber.addTextChangedListener(watcher)
        binding.tvStartIdentifyCertification.isEnabled = false

        showForm(!viewModel.isRealName())

        viewModel.realNameDetailLiveData.observe(viewLifecycleOwner) {
            binding.etIdentifyRealName.setText(it.realName)
            binding.etIdentifyNumber.setText(it.cardNo)
        }
        viewModel.realNameCheckLiveData.observe(viewLifecycleOwner) {
            CommonUtils.hide(binding.vLoading)
            ToastUtils.showShortToast(requireContext(), it)
        }
        viewModel.realNameLiveData.observe(viewLifecycleOwner) {
            CommonUtils.hide(binding.vLoading)
            if (it.isSuccess) {
                ToastUtils.showShortResToast(requireContext(), R.string.real_name_already_auth)
                // the account learns its verified age, as after the in-game real-name dialog
                xiaofei.library.hermes.eventbus.HermesEventBus.getDefault().post(com.meta.box.data.model.event.RealNameUpdateEvent(it.data?.age ?: -1))
                close()
            } else {
                val message = it.message
                if (message.isNullOrBlank()) {
                    ToastUtils.showShortResToast(requireContext(), R.string.real_name_auth_failed)
                } else {
                    ToastUtils.showShortToast(requireContext(), message)
                }
            }
        }
    }

    /** The form to fill, or a verified account's details read-only (its 重新填写 clears them first). */
    private fun showForm(editable: Boolean) {
        binding.etIdentifyRealName.isEnabled = editable
        binding.etIdentifyNumber.isEnabled = editable
        CommonUtils.setVisibleAnimatedDefault(binding.tvStartIdentifyCertification, editable)
        CommonUtils.setVisibleAnimatedDefault(binding.tvScanIdCard, editable)
    }

    override fun loadFirstData() {
        if (viewModel.isRealName()) viewModel.getRealNameDetail()
    }

    private fun submit() {
        val name = binding.etIdentifyRealName.text?.toString()?.trim()
        val cardNo = binding.etIdentifyNumber.text?.toString()?.trim()?.uppercase(Locale.getDefault())
        if (name.isNullOrEmpty()) {
            ToastUtils.showShortResToast(requireContext(), R.string.real_name_error_name_no_input)
            return
        }
        CommonUtils.setVisibleAnimatedDefault(binding.vLoading)
        binding.vLoading.showLoading(false)
        val pkg = args.extraStringPkgName
        if (pkg.isNullOrEmpty()) {
            viewModel.startRealName(name = name, cardNo = cardNo)
        } else {
            viewModel.startRealName(pkg, name, cardNo)
        }
    }

    private fun close() {
        if (args.popUpId == -1 || !findNavController().popBackStack(args.popUpId, false)) {
            findNavController().popBackStack()
        }
    }
}
