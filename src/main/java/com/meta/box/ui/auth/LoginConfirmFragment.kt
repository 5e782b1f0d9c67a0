/*
 * Shows a confirmation screen for an SSO login request that arrives through navigation arguments,
 * and lets the user accept or cancel it. loadFirstData hands the request to the view model. The
 * view model's loginRequest state drives the brand icon, the tips text and whether the login
 * button is enabled. Tapping login sends the request's url through confirmLogin, and the emitted
 * result either pops the screen or shows a toast with its message. Back and cancel both pop the
 * back stack.
 */
package com.meta.box.ui.auth

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.meta.box.databinding.FragmentLoginConfirmBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.toast as showToast
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginConfirmFragment : BaseFragment() {

    override val binding by LifecycleViewBindingProperty {
        FragmentLoginConfirmBinding.inflate(viewBindingLayoutInflater())
    }
    private val args by navArgs<LoginConfirmFragmentArgs>()
    private val vm: LoginConfirmViewModel by viewModel()

    private fun initListener() {
        binding.tblTitleBar.setOnBackClickedListener {
            popBack()
        }
        binding.tvCancel.setOnClickListener {
            popBack()
        }
        binding.tvLogin.setOnClickListener {
            // The request is read from the current state at tap time, so a tap while the state is
            // still null does nothing.
            vm.loginRequest.value?.let { request ->
                vm.confirmLogin(request.url)
            }
        }
    }

    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // StateFlow replays its current value, so the initial null first shows the placeholder
            // icon, empty tips and a disabled button. Collection is tied to the view lifecycle
            // scope and ends when the view is destroyed.
            vm.loginRequest.collect { ssoLoginRequest ->
                if (ssoLoginRequest == null) {
                    binding.ivBrandIcon.setImageResource(R.drawable.placeholder_corner_16)
                    binding.tvTips.text = null
                    binding.tvLogin.isEnabled = false
                } else {
                    // Passing the fragment to Glide ties the image load to the fragment's
                    // lifecycle. The placeholder stays visible until the icon loads.
                    Glide.with(this@LoginConfirmFragment)
                        .load(ssoLoginRequest.icon)
                        .placeholder(R.drawable.placeholder_corner_16)
                        .into(binding.ivBrandIcon)
                    binding.tvTips.text = ssoLoginRequest.tips
                    binding.tvLogin.isEnabled = true
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The results flow has no replay, so only results emitted while this collector is
            // active reach the screen.
            vm.loginConfirmResult.collect { result ->
                if (result.isSuccess) {
                    popBack()
                } else {
                    showToast(result.message)
                }
            }
        }
    }

    private fun popBack() {
        findNavController().popBackStack()
    }

    override fun init() {
        initListener()
        initObserver()
    }

    override fun loadFirstData() {
        // Posting the navigation argument fills the state collected in initObserver, which shows
        // the request and enables the login button.
        vm.postLoginRequest(args.ssoLoginRequest)
    }

    override fun isStatusBarTextDark(): Boolean = true

    override fun getFragmentName(): String = "扫码登录确认页"
}
