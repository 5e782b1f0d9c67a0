/*
 * Builds a developer screen where each button runs one demo: login, game detail, search, web page,
 * player, build config, screen recordings, permission request, several dialogs and a floating
 * DallaVelView. All wiring happens in init, and loadFirstData loads nothing. Two demos share the
 * fragment result key "areyouok": btnDialog registers a listener on the activity's fragment
 * manager, and the simple dialog's left button posts a result under that key. The only mutable
 * field, noticeView, ties the show and hide buttons to onDestroyView.
 */
package com.meta.box.ui.developer

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meta.box.ad.relive.ReliveManager
import com.meta.box.data.model.search.SearchAdInfo
import com.meta.box.databinding.FragmentDemoBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.player.PlayerFragmentArgs
import com.meta.box.ui.screenrecord.MyScreenRecordListFragmentArgs
import com.meta.box.ui.search.SearchFragmentArgs
import com.meta.box.ui.view.dallavel.DallaVelView
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.deeplink.MetaDeepLink as DeepLinkHandler
import app.ui.handlers.setOnClickListenerDefault as clickDefault
import animation2.GameDetailNavigation
import timber.log.Timber as Logger
import app.hotfix2.HotfixUtils
import com.meta.box.data.model.LoginSource
import org.koin.core.context.GlobalContext
import app.permission2.PermissionRequest2
import app.permission2.PermissionType
import app.community.nav.WebNavigator
import app.util2.ToastUtils

class DemoFragment : BaseFragment() {

    /**
     * The binding is inflated through viewBindingLayoutInflater and held by
     * LifecycleViewBindingProperty.
     */
    override val binding: FragmentDemoBinding by LifecycleViewBindingProperty {
        FragmentDemoBinding.inflate(viewBindingLayoutInflater())
    }

    // http(s) links open as a web page, anything else goes through the deep link handler
    private fun deepLinkJump(fragment: Fragment, title: String? = null, url: String) {
        if (url.startsWith("http://", true) or url.startsWith("https", true)) {
            WebNavigator.openWebPage(fragment, title, url)
        } else {
            // The trailing block logs the URL and shows the low_app_version_tips toast.
            // requireActivity and requireContext throw if the fragment is no longer attached.
            DeepLinkHandler.handle(fragment.requireActivity(), fragment, Uri.parse(url)) {
                Logger.d("无法通过DeepLink进行跳转， %s", url)
                ToastUtils.showShortToast(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.low_app_version_tips)
                )
            }
        }
    }

    /**
     * Only registers click handlers. No button does anything until it is tapped.
     */
    override fun init() {
        binding.btnLogin.clickDefault {
            HotfixUtils.navigateToLogin(this, R.id.devDemoFragment, LoginSource.OTHER)
        }

        binding.btnGameDetail.clickDefault {
            // The game id 5, the empty ResIdBean, the empty strings and false are fixed demo
            // arguments.
            GameDetailNavigation.navigateToDetail(this@DemoFragment, 5, ResIdBean(), "", "", "", "", false)
        }

        binding.btnSearch.clickDefault {
            findNavController().navigate(
                R.id.search,
                SearchFragmentArgs(SearchAdInfo()).toBundle(),
                null
            )
        }

        binding.btnWeb.clickDefault {
            WebNavigator.openWebPage(this, "樱花盒子工具", "https://tools.example/#/myWorld")
        }

        binding.btnDialog.clickDefault {
            findNavController().navigate(R.id.dialog_notice, null, null)
            // The listener is owned by this fragment's lifecycle. Registering again on a later tap
            // replaces the earlier listener for "areyouok", so results are logged once, not once
            // per tap.
            activity?.supportFragmentManager?.setFragmentResultListener("areyouok", this) { requestKey, result ->
                Logger.d("%s: %s", requestKey, result)
            }
        }
        binding.btnSimpleDialog.clickDefault {
            SimpleDialogFragment.Builder(this)
                .setTitle("提示")
                .setContent("这是一个SimpleDialog")
                .setLeftBtn("确定")
                .setRightBtn("很确定")
                .setOnLeftClick {
                    // This posts under the key the btnDialog listener waits for. If no listener is
                    // registered yet, FragmentManager keeps the result until one is set for that
                    // key.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        "areyouok",
                        bundleOf("useless0" to "fff")
                    )
                }
                .setOnRightClick {
                    ToastUtils.showShortToast(requireContext(), "点击right")
                }
                .setOnResult {
                    ToastUtils.showShortToast(requireContext(), "show cancel")
                }
                .navigate2()
        }

        binding.btnLoginDialog.clickDefault {
            SimpleDialogFragment.Builder(this)
                .setTitle(getString(R.string.real_name_title_hint))
                .setContent(content = "根据国家有关部门规定，您目前为游客模式登录，若要进行充值操作，请先登录，登录后进行实名认证。")
                .setLeftBtn(getString(R.string.real_name_btn_quit_pay))
                .setRightBtn(getString(R.string.real_name_btn_login))
                .setOnRightClick(@Suppress("UNCHECKED_CAST") (OpenVisitorLoginDialog(this) as () -> Unit))
                .setOnLeftClick { }
                .navigate2()
        }

        binding.btnRealNameDialog.clickDefault {
            SimpleDialogFragment.Builder(this)
                .setTitle(getString(R.string.real_name_title_hint))
                .setContent(content = "根据国家有关部门规定，您目前为游客模式登录，若要进行充值操作，请先登录，登录后进行实名认证。")
                .setLeftBtn(getString(R.string.real_name_btn_quit_pay))
                .setRightBtn(getString(R.string.real_name_btn_auth))
                .setOnRightClick(@Suppress("UNCHECKED_CAST") (NavigateToRealName(this) as () -> Unit))
                .setOnLeftClick { }
                .navigate2()
        }

        binding.btnPlayer.clickDefault {
            // Opens the player with one fixed video URL.
            findNavController().navigate(
                R.id.playerFragment,
                PlayerFragmentArgs("https://video.example/game/video/video/v0/17983323/1403c23034ab7b8c76acae2af19cf91a.mp4").toBundle(),
                null
            )
        }

        binding.btnBuildConfig.clickDefault {
            findNavController().navigate(R.id.devBuildConfigFragment, null, null)
        }

        binding.btnPermission.clickDefault {
            // The three permission groups are requested together once launch runs after the apply
            // block.
            PermissionRequest2.Builder(requireActivity()).apply {
                addPermissionGroups(
                    PermissionType.EXTERNAL_STORAGE,
                    PermissionType.PHONE_STATE,
                    PermissionType.COARSE_LOCATION,
                )
                onDenied {
                    Logger.d("门店定位授权: denied")
                }
                onGranted {
                    Logger.d("门店定位授权: granted")
                }
                // This flag lets the request show a rationale.
                // Both callbacks only log the outcome.
                rationaleEnabled = true
            }.launch()
        }

        binding.btnMyGameDetail.clickDefault {
            // An empty packageName and gameId -1 are passed as fixed demo arguments.
            findNavController().navigate(R.id.my_screen_record,
                MyScreenRecordListFragmentArgs(packageName = "", gameId = -1).toBundle(),
                null
            )
        }

        binding.btnClearReliveConfig.clickDefault {
            // Passes null as the relive configs.
            ReliveManager.setConfigs(null)
        }
        binding.btnShowDallaVel.setOnClickListener { view ->
            val context = GlobalContext.get().get<Context>()

            // The reference is kept so the hide button and onDestroyView can remove the view from
            // the window. A later click removes the previous view before replacing it.
            this@DemoFragment.noticeView?.removeFromWindow()
            this@DemoFragment.noticeView = DallaVelView.createAndShow(
                context,
                requireActivity(),
                null
            )
        }
        binding.btnHideDallaVel.setOnClickListener { view ->
            noticeView?.removeFromWindow()
        }

    }

    /**
     * Holds the DallaVelView shown by btnShowDallaVel, or null when none is shown or the view has
     * been destroyed.
     */
    var noticeView: DallaVelView? = null

    override fun loadFirstData() {
    }

    /**
     * Returns a fixed name for this screen.
     */
    override fun getFragmentName(): String = "DemoFragment"
    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the floating view here stops it from staying on screen after this fragment's
        // view is gone. Clearing the field then means no later tap acts on the removed view.
        noticeView?.removeFromWindow()
        noticeView = null
    }
}
