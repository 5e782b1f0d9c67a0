/*
 * Opens the dialog that offers to enter the game after a welfare item is obtained. It settles on a
 * goods value, checks whether the game is installed, registers a ConfirmResultListener that calls
 * RefreshAfterEnterCallback, and navigates to the enter-game destination. If no goods value is
 * found, nothing is shown.
 */
package app.welfare;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import app.community.nav.ConfirmResultListener;
import app.crash.CrashReporter;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.welfare.WelfareInfo;
import com.meta.box.party.R;
import com.meta.box.ui.detail.welfare.GameWelfareDelegate;
import com.meta.box.ui.detail.welfare.dialog.GameWelfareEnterGameDialogFragmentArgs;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.meta.box.ui.detail.welfare.GameWelfareDelegate$showWelfareEnterGameDialog$1", f = "GameWelfareDelegate.kt", l = {}, m = "invokeSuspend")
public final class ShowEnterGameDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final GameWelfareDelegate delegate;

    // May be null, in which case the welfare item's own goods value is used.
    public final String goodsValue;

    public final WelfareInfo info;

    public ShowEnterGameDialogCoroutine(GameWelfareDelegate gameWelfareDelegate, String str, WelfareInfo welfareInfo, Continuation<? super ShowEnterGameDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.delegate = gameWelfareDelegate;
        this.goodsValue = str;
        this.info = welfareInfo;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs the body at once on a fresh instance and returns Unit.
        ShowEnterGameDialogCoroutine coroutine = new ShowEnterGameDialogCoroutine(this.delegate, this.goodsValue, this.info, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CrashReporter.throwOnFailure(obj);
        MetaAppInfoEntity gameInfo = this.delegate.welfareCallback.getGameInfo();
        String string = this.goodsValue;
        WelfareInfo welfareInfo = this.info;
        // Example: with null passed in and an item whose goods value is set, the item's value is
        // used; when both are null the method returns before any dialog work.
        if (string == null) {
            string = welfareInfo.getGoodsValue();
        }
        if (string == null) {
            return Unit.INSTANCE;
        }
        GameWelfareDelegate gameWelfareDelegate = this.delegate;
        Fragment fragment = gameWelfareDelegate.fragment;
        WelfareInfo welfareInfo2 = this.info;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
        // The install state is computed once here and passed to the dialog, so it reflects the
        // moment the dialog opens.
        boolean installed = GameWelfareDelegate.isPackageInstalled(gameWelfareDelegate, context, gameInfo.getPackageName(), gameInfo.getInstallEnvStatus());
        RefreshAfterEnterCallback refreshCallback = new RefreshAfterEnterCallback(this.delegate);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(welfareInfo2, "welfareInfo");
        // Registered before navigation, and it replaces any earlier listener for this key on the
        // fragment.
        FragmentKt.setFragmentResultListener(fragment, "KEY_RESULT_START_ENTER", new ConfirmResultListener(refreshCallback));
        // goodsValue is not passed to the dialog; the arguments are the game info, the welfare
        // item and the installed flag.
        Bundle bundleArgs = new GameWelfareEnterGameDialogFragmentArgs(gameInfo, welfareInfo2, installed).toBundle();
        androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.welfareEnterGame, bundleArgs, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowEnterGameDialogCoroutine(this.delegate, this.goodsValue, this.info, (Continuation) continuation);
    }
}
