/*
 * Callback for a deep link that could not be opened: it logs the link string and shows a short
 * toast with the low_app_version_tips text.
 */
package app.welfare;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.util2.ToastUtils;

import com.meta.box.party.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeepLinkFallbackHandler extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final String deepLink;

    public final Fragment fragment;

    public DeepLinkFallbackHandler(String deepLink, Fragment fragment) {
        super(1);
        this.deepLink = deepLink;
        this.fragment = fragment;
    }

    public final Unit invoke(Uri uri) {
        // The Uri is only checked for null; the log uses the deepLink string captured at
        // construction.
        Intrinsics.checkNotNullParameter(uri, "it");
        Object[] objArr = {this.deepLink};
        timber.log.Timber.Forest.e("无法通过DeepLink进行跳转， %s", objArr);
        ToastUtils toastUtils = ToastUtils.INSTANCE;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment is attached.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
        ToastUtils.showShortToast(context, fragment.requireContext().getString(R.string.low_app_version_tips));
        return Unit.INSTANCE;
    }
}
