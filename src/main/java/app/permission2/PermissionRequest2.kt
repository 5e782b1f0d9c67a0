/*
 * Runs an Android runtime-permission request set up through a builder and reports the outcome
 * through one of two callbacks. Builder.launch finds which permissions are still missing. It then
 * either succeeds at once, shows an explanation dialog first, or asks right away.
 * requestPermissions hands the missing permissions to a PermissionDialogFragment and waits for its
 * yes/no result through the fragment result API. A denial ends in onDenied. When going to settings
 * is enabled and the system will not prompt again, it ends instead in a dialog that opens the
 * app's settings page.
 */
package app.permission2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.permission.PermissionDialogFragment
import com.meta.box.ui.permission.PermissionDialogFragmentArgs

class PermissionRequest2 private constructor(
    /**
     * 请求库API接口方调用此库的Activity
     */
    @JvmField val activity: FragmentActivity,
    /**
     * 需要申请的权限分组
     */
    private val permissionGroups: ArrayList<PermissionType>,
    /**
     * 是否需要展示rationale
     */
    private val rationaleEnabled: Boolean,
    /**
     * 是否需要导向从系统设置开启，当未有权限提示且不需要展示应用rationale
     * 目前rationale就是不提示的意思
     */
    private val goToSettingsEnabled: Boolean,
    /**
     * 授权成功的回调
     */
    private val onGranted: () -> Unit,
    /**
     * 授权失败的回调
     */
    @JvmField val onDenied: () -> Unit,
    /**
     * 请求来源
     */
    private val requestSource: String?
) {
    /**
     * 当前库的API接口方
     */
    class Builder(private val activity: FragmentActivity) {
        /**
         * The list is created on first access. launch reads it as well, so every request gets this
         * same list, which is empty if no group was added.
         */
        private val permissionGroups = lazy {
            ArrayList<PermissionType>()
        }

        /**
         * 是否需要展示rationale
         * 默认不展示
         */
        @JvmField
        var rationaleEnabled = false

        /**
         * 是否需要导向从系统设置开启，当未有权限提示且不需要展示应用rationale
         * 目前rationale就是不提示的意思
         */
        private var goToSettingsEnabled = false

        /** Text shown with the system prompt that says why the permission is asked. */
        fun requestSource(requestSource: String?): Builder {
            this.requestSource = requestSource
            return this
        }

        /**
         * 授权成功的回调
         */
        private var onGranted: () -> Unit = GrantedNoOpAction

        /**
         * 授权失败的回调
         */
        private var onDenied: () -> Unit = DeniedNoOpAction

        // 请求来源
        private var requestSource: String? = null

        /**
         * 添加
         */
        fun addPermissionGroups(vararg permissions: PermissionType): Builder {
            // Groups are added in call order and duplicates are kept. That order later sets the
            // order of group labels in the dialogs.
            permissionGroups.value.addAll(permissions)
            return this
        }

        /**
         * 授权成功的回调
         */
        fun onGranted(onGranted: () -> Unit): Builder {
            this.onGranted = onGranted
            return this
        }

        /**
         * 授权失败的回调
         */
        fun onDenied(onDenied: () -> Unit): Builder {
            this.onDenied = onDenied
            return this
        }

        /**
         * 申请
         */
        fun launch() {
            val request = PermissionRequest2(
                activity,
                permissionGroups.value,
                rationaleEnabled,
                goToSettingsEnabled,
                onGranted,
                onDenied,
                requestSource
            )
            // This runs before any callback, so a destroyed activity throws even when there is
            // nothing to request.
            if (activity.isDestroyed) {
                throw IllegalStateException("fragment is destroyed")
            }
            if (permissionGroups.value.isEmpty()) {
                request.onGranted.invoke()
                return
            }
            // Flattens the permission strings of every group and keeps the ones not yet granted. A
            // permission shared by two groups appears twice: for groups {a,b} and {b,c} with a
            // granted, the list is [b,b,c].
            val allNeedPermissions = permissionGroups.value
                .asSequence()
                .flatMap {
                    it.permissions.toList()
                }
                .filter {
                    PermissionChecker.checkSelfPermission(activity, it) != PermissionChecker.PERMISSION_GRANTED
                }
                .toCollection(ArrayList())
            // 已没有需要授权的权限
            if (allNeedPermissions.isEmpty()) {
                request.onGranted.invoke()
                return
            }
            // When rationale is enabled, one ungranted permission for which the system advises a
            // rationale is enough to show the explanation dialog first. The dialog's confirm
            // button then requests the whole list, not only those permissions.
            if (request.rationaleEnabled) {
                val rationale = allNeedPermissions
                    .asSequence()
                    .filter {
                        ActivityCompat.shouldShowRequestPermissionRationale(request.activity, it)
                    }
                    .toCollection(ArrayList())
                if (rationale.isNotEmpty()) {
                    request.showRationaleDialog(allNeedPermissions)
                    return
                }
            }
            request.requestPermissions(allNeedPermissions)
        }

        /**
         * Default callbacks, so onGranted and onDenied can be called without a null check even
         * when the caller sets neither.
         */
        object GrantedNoOpAction : () -> Unit {
            override fun invoke() = Unit

        }

        object DeniedNoOpAction : () -> Unit {
            override fun invoke() = Unit

        }
    }

    /**
     * 展示告知用户需要获取其权限原因的对话框
     */
    private fun showRationaleDialog(neededPermissions: ArrayList<String>) {
        // Cancel counts as a denial through retry. Confirm passes the same permission list on to
        // requestPermissions.
        SimpleDialogFragment.Builder(null)
            .setTitle()
            .setContent("为保证您正常使用此功能，需要获取您的${describeDeniedPermissions()}使用权限。")
            .setLeftBtn("取消")
            .setRightBtn("去打开")
            .setOnLeftClick(::retry)
            .setOnRightClick { doRequest(neededPermissions) }
            .show(activity, "PermissionRequest-showRationaleDialog")
    }

    /**
     * 描述未获取的权限分组有哪些
     */
    private fun describeDeniedPermissions() = buildString {
        // Goes through the groups in order and names each one that has at least one ungranted
        // permission, joined by 和. For groups labelled X, Y and Z where only Y and Z lack
        // something, the text is 《Y》和《Z》.
        permissionGroups.forEach { permissionType ->
            val isDenied = permissionType.permissions
                .toList()
                .any {
                    PermissionChecker.checkSelfPermission(activity, it) != PermissionChecker.PERMISSION_GRANTED
                }
            if (isDenied) {
                if (this.isNotEmpty()) {
                    append("和")
                }
                append("《${permissionType.label}》")
            }
        }
    }

    /**
     * 重试，直白一点就是点击取消，直接走授权失败的方法
     */
    private fun retry() {
        onDenied.invoke()
    }

    /**
     * 请求权限
     */
    private fun doRequest(neededPermissions: ArrayList<String>) {
        requestPermissions(neededPermissions)
    }

    /**
     * 申请权限的具体敲定
     */
    fun requestPermissions(requestPermissions: List<String>) {
        // Turns the dialog's single boolean into one of the callbacks. A partial grant also
        // arrives as that one boolean.
        val callback: (isGranted: Boolean) -> Unit = { isGranted: Boolean ->
            if (isGranted) {
                onGranted()
            } else {
                if (goToSettingsEnabled) {
                    // After a denial, a false from shouldShowRequestPermissionRationale usually
                    // means the system will not show its prompt again. If any requested permission
                    // is in that state, the user is offered the settings page instead of a plain
                    // denial.
                    val hasDisableNoRationaleDetection = requestPermissions.any {
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                    }
                    // 无需 rationale
                    if (hasDisableNoRationaleDetection) {
                        showGoAppSystemSettingDialog()
                    } else {
                        onDenied()
                    }
                } else {
                    onDenied()
                }
            }
        }
        // 在 Activity 上注册结果回调
        val fragmentManager = activity.supportFragmentManager
        PermissionDialogFragment()
            .apply {
                this.arguments = PermissionDialogFragmentArgs(
                    requestPermissions.toTypedArray(),
                    requestSource,
                ).toBundle()
            }
            .show(fragmentManager, "request_permission_dialog_fragment")
        // Registered right after show. Showing a fragment commits later, so the listener is in
        // place before any result can arrive. The listener is tied to the activity's lifecycle and
        // replaces any earlier one for this key, so the newest request receives the result.
        fragmentManager.setFragmentResultListener(
            "PermissionDialogFragment_REQUEST_KEY_PERMISSION",
            activity,
            FragmentResultListener { key, result ->
                if (key == "PermissionDialogFragment_REQUEST_KEY_PERMISSION") {
                    // If the result key is missing, this reads as false and is treated as a
                    // denial.
                    val isGranted = result.getBoolean(PermissionDialogFragment.KEY_PERMISSION_RESULT)
                    callback(isGranted)
                }
            }
        )
    }

    /**
     * 跳转应用系统设置的dialog
     */
    private fun showGoAppSystemSettingDialog() {
        SimpleDialogFragment.Builder(null)
            .setTitle("提示")
            .setLeftBtn("取消")
            .setRightBtn("去设置")
            .setContent("为保证您正常使用此功能，需要您在应用权限管理页面打开${describeDeniedPermissions()}使用权限。")
            .setOnLeftClick(::onCancelClick2Setting)
            .setOnRightClick(::onClick2Setting)
            .show(activity, "PermissionRequest-showGoAppSystemSettingDialog")
    }

    private fun onCancelClick2Setting() {
        onDenied()
    }

    private fun onClick2Setting() {
        // Opens this app's detail page in system settings. Neither callback runs on this path, so
        // the caller gets no outcome from it.
        activity.startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        })
    }
}
