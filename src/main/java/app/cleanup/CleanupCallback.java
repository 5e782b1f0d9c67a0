/*
 * Shared callback with two unrelated uses, where the three captured values are cast according to
 * which method is invoked. As a file visitor, it gathers files into a map keyed by absolute path.
 * Files ending in .apk or .meta.tmp.dl go in only when UnusedAppCleaner.shouldDelete approves, and
 * every other file goes in unconditionally. As a fragment result listener, it handles one result
 * for the captured tag: it clears the result and the listener, logs the confirmation flag, and on
 * confirmation navigates to the password-set screen.
 */
package app.cleanup;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import app.bridge.UnusedAppCleaner;

import com.meta.box.party.R;
import com.meta.box.ui.accountsetting.AccountSettingFragment;
import com.meta.box.ui.pswd.AccountPasswordSetFragmentArgs;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback.FileVisitor;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件遍历与 Fragment 结果回调的共用实现，三个捕获值的含义随所用回调而定
 */
public final class CleanupCallback implements FileVisitor, FragmentResultListener {
    /**
     * These hold a Context, file-name map and result map for on, or a tag, FragmentActivity and
     * AccountSettingFragment for onFragmentResult; invoking the other method makes the casts throw
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CleanupCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void on(File file) {
        Context context = (Context) this.first;
        HashMap fileNameMap = (HashMap) this.second;
        Map unusedFileMap = (HashMap) this.third;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(fileNameMap, "$fileNameMap");
        Intrinsics.checkNotNullParameter(unusedFileMap, "$unusedFileMap");
        String fileName = file.getName();
        Intrinsics.checkNotNullExpressionValue(fileName, "name");
        // The suffix match is case-sensitive (ignoreCase false), so "A.APK" falls through to the
        // final branch and is collected unconditionally.
        if (StringsKt.endsWith(fileName, ".apk", false)) {
            // The last argument is false here and true in the .meta.tmp.dl branch.
            if (UnusedAppCleaner.INSTANCE.shouldDelete(context, fileName, file, fileNameMap, false)) {
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                // Keyed by absolute path, so a file visited twice occupies one entry.
                unusedFileMap.put(absolutePath, file);
            }
        } else if (StringsKt.endsWith(fileName, ".meta.tmp.dl", false)) {
            if (UnusedAppCleaner.INSTANCE.shouldDelete(context, fileName, file, fileNameMap, true)) {
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                unusedFileMap.put(absolutePath, file);
            }
        } else {
            // Files with any other name are collected without consulting shouldDelete.
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            unusedFileMap.put(absolutePath, file);
        }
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
        // Results under other keys are ignored and the listener stays registered.
        if (Intrinsics.areEqual(requestKey, tag)) {
            // Clearing both the stored result and the listener makes this a one-shot handler for
            // the tag.
            activity.getSupportFragmentManager().clearFragmentResult(tag);
            activity.getSupportFragmentManager().clearFragmentResultListener(tag);
            // The flag is read under the same key as the request; a missing entry counts as not
            // confirmed.
            boolean confirmed = bundle.getBoolean(tag, false);
            String message = fragment.TAG + " GuestAccountLogoutTipsDialogFragment.result:" + confirmed;
            Object[] args = new Object[0];
            Logger2.appLog.warn(message, args);
            if (confirmed) {
                Bundle navArgs = new AccountPasswordSetFragmentArgs(null).toBundle();
                // Pops back to the account settings destination while keeping it (inclusive
                // false), so the password-set screen lands directly above it.
                NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.account_setting_fragment, false).build();
                FragmentKt.findNavController(fragment).navigate(R.id.account_password_set, navArgs, options);
            }
        }
    }
}
