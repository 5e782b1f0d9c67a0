/*
 * Coroutine body that shows a share notice through DallaVelInteractor. It carries the activity,
 * fragment and share result captured at construction. create and invoke each build a fresh
 * instance with those same values. invoke runs the body at once and returns Unit. The body has no
 * suspension points, so the notice call finishes inside that single step.
 */
package app.interactor;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.meta.biz.mgs.data.model.DataResult;
import com.meta.biz.mgs.data.model.DataResultKt;
import com.meta.biz.mgs.data.model.MgsGameShareResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.data.interactor.DallaVelInteractor$showDallaVel$1$1$1", f = "DallaVelInteractor.kt", l = {}, m = "invokeSuspend")
public final class ShareNoticeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DallaVelInteractor dallaVelManager;
    public final Activity activity;
    public final Fragment fragment;
    public final DataResult<MgsGameShareResult> shareResult;

    public ShareNoticeCoroutine(DallaVelInteractor dallaVelManager, Activity activity, Fragment fragment, DataResult<MgsGameShareResult> shareResult, Continuation<? super ShareNoticeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dallaVelManager = dallaVelManager;
        this.activity = activity;
        this.fragment = fragment;
        this.shareResult = shareResult;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a new instance with the same captured values for the coroutine machinery to
        // start.
        return (Continuation) new ShareNoticeCoroutine(this.dallaVelManager, this.activity, this.fragment, this.shareResult, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs invokeSuspend directly on a new instance and ignores its return value. The notice
        // is shown before invoke returns.
        ShareNoticeCoroutine shareNoticeCoroutine = new ShareNoticeCoroutine(this.dallaVelManager, this.activity, this.fragment, this.shareResult, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        shareNoticeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine is resumed with a failure result, so showNotice is skipped.
        ResultKt.throwOnFailure(value);
        // Passes the tag "mgs_game_share", the data extracted from the share result, null, and
        // false.
        this.dallaVelManager.showNotice(this.activity, this.fragment, "mgs_game_share", DataResultKt.getData(this.shareResult), null, false);
        return Unit.INSTANCE;
    }
}
