/*
 * Opens the welfare download dialog for the current game and welfare item, and routes its result
 * back. It blocks auto launch on the delegate, registers a fragment result listener that hands the
 * result to DownloadResultListener, and navigates to the download destination. The body runs
 * synchronously and does not suspend.
 */
package app.welfare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import app.community.nav.WelfareJoinResultListener;
import app.crash.CrashReporter;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.welfare.WelfareInfo;
import com.meta.box.party.R;
import com.meta.box.ui.detail.welfare.GameWelfareDelegate;
import com.meta.box.ui.detail.welfare.dialog.GameWelfareDownloadFragmentArgs;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.meta.box.ui.detail.welfare.GameWelfareDelegate$showWelfareDownLoadDialog$1", f = "GameWelfareDelegate.kt", l = {}, m = "invokeSuspend")
public final class ShowDownloadDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final GameWelfareDelegate delegate;

    public final WelfareInfo info;

    public ShowDownloadDialogCoroutine(GameWelfareDelegate gameWelfareDelegate, WelfareInfo welfareInfo, Continuation<? super ShowDownloadDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.delegate = gameWelfareDelegate;
        this.info = welfareInfo;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs the body at once on a fresh instance with Unit and returns Unit.
        ShowDownloadDialogCoroutine coroutine = new ShowDownloadDialogCoroutine(this.delegate, this.info, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CrashReporter.throwOnFailure(obj);
        GameWelfareDelegate delegate = this.delegate;
        // Stays true until DownloadResultListener receives a result and sets it back to false.
        delegate.blockAutoLaunch = true;
        MetaAppInfoEntity gameInfo = delegate.welfareCallback.getGameInfo();
        GameWelfareDelegate delegate2 = this.delegate;
        Fragment fragment = delegate2.fragment;
        WelfareInfo welfareInfo = this.info;
        DownloadResultListener downloadResultListener = new DownloadResultListener(delegate2, welfareInfo);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(gameInfo, "metaAppInfoEntity");
        Intrinsics.checkNotNullParameter(welfareInfo, "welfareInfo");
        // Registered before navigating, so the listener exists when the dialog posts its result. A
        // new registration for this key replaces an earlier one on the fragment.
        FragmentKt.setFragmentResultListener(fragment, "KEY_RESULT_BACK_DOWNLOAD", new WelfareJoinResultListener(downloadResultListener));
        // The dialog receives the game info and the welfare item as its arguments.
        Bundle bundleArgs = new GameWelfareDownloadFragmentArgs(gameInfo, welfareInfo).toBundle();
        // Uses the navigation FragmentKt, not the fragment-ktx FragmentKt imported above for
        // setFragmentResultListener.
        androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.welfareDownload, bundleArgs, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowDownloadDialogCoroutine(this.delegate, this.info, (Continuation) continuation);
    }
}
