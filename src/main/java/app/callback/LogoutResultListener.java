/*
 * Plays two roles over three untyped fields. Invoked as a repository callback, it passes a
 * callback, load data and a segment to onLoadDataWithSegment. As a fragment-result listener, the
 * fields are a request tag, the activity and the account settings fragment. A result under that
 * tag is consumed once and logged, and it triggers logout only when the dialog reported true.
 */
package app.callback;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;

import com.meta.box.ui.accountsetting.AccountSettingFragment;

import app.adconfig.CallbackSupport;
import app.log.Logger;
import app.player.MediaSourceLoadData;
import app.player.MediaSourceSegment;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutResultListener implements CallbackSupport.ResultCallback, FragmentResultListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public LogoutResultListener(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
        return;
    }

    @Override
    public void invoke(Object listener) {
        ((CommunityRepository) listener).onLoadDataWithSegment(((CommunityRepository.Callback) this.first), ((MediaSourceLoadData) this.second), ((MediaSourceSegment) this.third));
        return;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        String tag = (String) this.first;
        FragmentActivity activity = (FragmentActivity) this.second;
        AccountSettingFragment fragment = (AccountSettingFragment) this.third;
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(activity, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        if (Intrinsics.areEqual(requestKey, tag)) {
            // Clearing both the stored result and the listener for the tag before acting keeps the
            // same result from being delivered again.
            activity.getSupportFragmentManager().clearFragmentResult(tag);
            activity.getSupportFragmentManager().clearFragmentResultListener(tag);
            // A missing value reads as false, so the user is logged out only when the bundle
            // explicitly holds true under the tag.
            boolean confirmed = bundle.getBoolean(tag, false);
            String message = fragment.TAG + " RealAccountLogoutTipsDialogFragment.result:" + confirmed;
            Object[] args = new Object[0];
            Logger.tree.info(message, args);
            if (confirmed) {
                fragment.getMineViewModel().logout();
            }
        }
        return;
    }
}
