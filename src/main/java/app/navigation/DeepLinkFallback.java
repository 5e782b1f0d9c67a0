/*
 * A one-argument Kotlin function called with a Uri when a deep link cannot be followed. It logs
 * the app id at debug level, shows a short toast with the low_app_version_tips string from the
 * fragment's context, and returns Unit.
 */
package app.navigation;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.util2.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeepLinkFallback extends Lambda implements Function1 {
    public final String appId;
    public final Fragment fragment;

    public DeepLinkFallback(String appId, Fragment fragment) {
        super(1);
        this.appId = appId;
        this.fragment = fragment;
    }

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Uri) obj, "");
        Object[] args = {appId};
        timber.log.Timber.Forest.d("无法通过DeepLink进行跳转， %s", args);
        ToastUtils toastUtils = ToastUtils.INSTANCE;
        // requireContext() throws if the fragment is not attached, so this must run while it is
        // attached.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
        toastUtils.showShortToast(context, fragment.requireContext().getString(com.meta.box.party.R.string.low_app_version_tips));
        return Unit.INSTANCE;
    }
}
