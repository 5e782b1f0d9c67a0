/*
 * Two stored objects are reused by three unrelated callbacks, and each callback casts them
 * differently. After a zip rebuild finishes, it hands an install task to the downloader's retry
 * method. On a fragment result, it delivers a permission decision to a Kotlin callback. As a
 * future resolver, it passes the completer and a Context to a CameraX helper. Which callback is
 * valid depends on what the constructor received; a wrong pairing fails with ClassCastException.
 */
package androidx.camera.core;

import android.content.Context;
import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.INetInstaller;

import app.download.RebuildCompleteTask;
import app.download.VirtualDownloader;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackBridge implements CallbackToFutureAdapter.Resolver, IDownloadZipRebuildComplete, FragmentResultListener {
    public final Object owner;
    public final Object extra;

    public CallbackBridge(Object obj, Object obj2) {
        this.owner = obj;
        this.extra = obj2;
    }

    @Override // com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildComplete
    public void on(File file) {
        VirtualDownloader virtualDownloader = (VirtualDownloader) this.owner;
        INetInstaller iNetInstaller = (INetInstaller) this.extra;
        // The Kotlin null check throws before any work is done if the downloader is null.
        Intrinsics.checkNotNullParameter(virtualDownloader, "this$0");
        // The work is wrapped in a RebuildCompleteTask built from the installer and the rebuilt
        // file, then handed to the downloader's retryUntil together with 3 and 50L, instead of
        // running here.
        virtualDownloader.retryUntil(3, 50L, new RebuildCompleteTask(iNetInstaller, file));
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String str, Bundle bundle) {
        boolean equals;
        FragmentManager fragmentManager = (FragmentManager) this.owner;
        Function1 function1 = (Function1) this.extra;
        Intrinsics.checkNotNullParameter(fragmentManager, "$supportFragmentManager");
        Intrinsics.checkNotNullParameter(function1, "$callback");
        Intrinsics.checkNotNullParameter(str, "requestKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The hash comparison is a quick pre-filter, and equals() then confirms the exact key. Any
        // other request key is ignored without reading the bundle.
        if (str.hashCode() == 580007767) {
            equals = str.equals("PermissionDialogFragment_REQUEST_KEY_PERMISSION");
            if (equals) {
                // A missing entry in the bundle counts as not granted.
                boolean granted = bundle.getBoolean("KEY_PERMISSION_RESULT", false);
                // The stored result and the listener are both cleared before the callback runs. A
                // later result under this key is therefore not redelivered, and this listener
                // fires at most once.
                fragmentManager.clearFragmentResult("PermissionDialogFragment_REQUEST_KEY_PERMISSION");
                fragmentManager.clearFragmentResultListener("PermissionDialogFragment_REQUEST_KEY_PERMISSION");
                function1.invoke(Boolean.valueOf(granted));
            }
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CameraX.c((CameraX) this.owner, (Context) this.extra, completer);
    }
}
