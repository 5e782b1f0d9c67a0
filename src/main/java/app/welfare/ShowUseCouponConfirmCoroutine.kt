/*
 * Opens the confirm dialog for using a coupon to start the game, from inside a
 * GameWelfareDelegate. The steps mirror the coupon-claimed dialog: read the game from the
 * callback, derive the login flag, register a listener that refreshes the UI, then navigate to
 * useCouponConfirm. The listener uses its own request key and a RefreshResultListener.
 * ShowUseCouponConfirmCoroutine wraps the call as a suspend block taking a CoroutineScope.
 */
package app.welfare

import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.community.nav.RefreshResultListener
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.party.R
import com.meta.box.ui.detail.welfare.GameWelfareDelegate
import com.meta.box.ui.detail.welfare.dialog.GameUseCouponConfirmDialogFragmentArgs

/**
 * 显示使用优惠券弹窗(直接进入)
 */
suspend fun showUserCouponStartGameConfirmDialog(
    delegate: GameWelfareDelegate,
    welfareInfo: WelfareInfo
) {
    delegate.run {
        val entity = welfareCallback.getGameInfo()

        // 已安装则直接为 true，否则查询登录状态
        val isLogin = if (delegate.isPackageInstalled(
                fragment.requireContext(),
                entity.packageName,
                entity.installEnvStatus
            )
        ) {
            true
        } else {
            welfareCallback.checkLoginStatus()
        }

        // The listener is set before navigation, so a result the dialog returns under this key
        // triggers refreshUi on the callback.
        fragment.setFragmentResultListener(
            requestKey = "KEY_RESULT_START_USE_COUPON",
            listener = RefreshResultListener {
                welfareCallback.refreshUi()
            } as (String, android.os.Bundle) -> Unit
        )

        val args = GameUseCouponConfirmDialogFragmentArgs(entity, welfareInfo, isLogin)
        fragment.findNavController().navigate(
            R.id.useCouponConfirm,
            args.toBundle(),
            null
        )
    }
}

/** The block the (Java) welfare delegate hands to launchWhenResumed to show this dialog. */
class ShowUseCouponConfirmCoroutine(
    private val delegate: GameWelfareDelegate,
    private val welfareInfo: WelfareInfo,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope parameter is ignored; invoking the block just runs the dialog function with the
     * stored delegate and welfare.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = showUserCouponStartGameConfirmDialog(delegate, welfareInfo)
}
