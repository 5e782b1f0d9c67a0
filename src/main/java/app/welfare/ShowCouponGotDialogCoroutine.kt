/*
 * Opens the dialog confirming a claimed coupon from inside a GameWelfareDelegate. The function
 * reads the game from the welfare callback and works out the login flag. It then registers a
 * result listener on the fragment and only then navigates to the couponGot destination with the
 * game, the welfare and that flag. ShowCouponGotDialogCoroutine wraps the call as a suspend block
 * taking a CoroutineScope.
 */
package app.welfare

import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.community.nav.DismissResultListener
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.party.R
import com.meta.box.ui.detail.welfare.GameWelfareDelegate
import com.meta.box.ui.detail.welfare.dialog.GameCouponGotDialogFragmentArgs

/**
 * 显示领取优惠券成功
 */
suspend fun showCouponGetSuccessDialog(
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

        // Registered before navigating, so a result sent under this key when the dialog is
        // dismissed makes the callback refresh the UI.
        fragment.setFragmentResultListener(
            requestKey = "KEY_RESULT_START_COUPON_GOT",
            listener = DismissResultListener {
                welfareCallback.refreshUi()
            } as (String, android.os.Bundle) -> Unit
        )

        val args = GameCouponGotDialogFragmentArgs(entity, welfareInfo, isLogin)
        fragment.findNavController().navigate(R.id.couponGot, args.toBundle(), null)
    }
}

/** The block the (Java) welfare delegate hands to launchWhenResumed to show this dialog. */
class ShowCouponGotDialogCoroutine(
    private val delegate: GameWelfareDelegate,
    private val welfareInfo: WelfareInfo,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the block only forwards the stored delegate and welfare.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = showCouponGetSuccessDialog(delegate, welfareInfo)
}
