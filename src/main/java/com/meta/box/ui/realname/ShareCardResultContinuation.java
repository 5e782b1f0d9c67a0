/*
 * Resumes with the parent-help result of a share-card request. If the result carries data, it
 * passes that data with the share channel to the listener of the ShareView that made the request.
 * The view is reached only through ShareViewRef, so a collected view, a detached view whose
 * listener was cleared, or a result without data all end quietly after logging.
 */
package com.meta.box.ui.realname;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.realname.IdentifyParentHelp;

import app.crash.CrashReporter;
import logging.Logger2;
import app.realname.RealNameShareCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.ui.realname.RealNameViewModelV3$createShareCard$1$2$1", f = "RealNameViewModelV3.kt", l = {}, m = "invokeSuspend")
public final class ShareCardResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    final String shareChannel;
    final ShareView.ShareViewRef viewRef;
    final DataResult<IdentifyParentHelp> result;

    @Override
    public final Object invokeSuspend(Object object) {
        // Checked first on the value the coroutine resumes with, before the result is logged or
        // used.
        CrashReporter.throwOnFailure(object);
        final String name = "parent-help data=" + this.result;

        Logger2.appLog.log(name, new Object[0]);
        IdentifyParentHelp identifyParentHelp = this.result.getData();
        if (identifyParentHelp != null) {
            ShareView view = this.viewRef.viewRef.get();
            if (view != null) {
                RealNameShareCallback listener = view.listener;
                if (listener != null) {
                    // The channel is the "QQ" or "WX" string that ShareView passed when the
                    // request started.
                    listener.openIdentifyHelp(this.shareChannel, identifyParentHelp);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Each call builds a fresh instance through create and runs it with Unit, so the captured
        // result, reference and channel are copied into it.
        return ((ShareCardResultContinuation) (Continuation) this.create(object, (Continuation<?>) object2)).invokeSuspend(Unit.INSTANCE);
    }

    public ShareCardResultContinuation(DataResult<IdentifyParentHelp> dataResult, ShareView.ShareViewRef shareViewRef, String string, Continuation<? super ShareCardResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.result = dataResult;
        this.viewRef = shareViewRef;
        this.shareChannel = string;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShareCardResultContinuation(this.result, this.viewRef, this.shareChannel, (Continuation<? super ShareCardResultContinuation>) completion);
    }
}
