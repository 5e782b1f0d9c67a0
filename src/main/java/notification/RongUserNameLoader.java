/*
 * Coroutine body that looks up the cached user for a message's target id. If a user is found, it
 * writes that user's name into an ObjectRef shared with the caller, which reads the name
 * afterwards. The body never suspends: invoke builds a fresh instance, runs invokeSuspend directly
 * and returns Unit.
 */
package notification;

import android.text.TextUtils;

import com.ly123.tes.mgs.quavonia.model.Message;
import com.ly123.tes.mgs.quavonia.model.UserInfo;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.usercache.UserCacheHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The annotation links this class to its source coroutine for debugging. The empty l array means
 * the body has no suspension points.
 */
@DebugMetadata(c = "com.ly123.tes.mgs.im.push.RongNotificationManager$onReceiveMessageFromApp$1", f = "RongNotificationManager.kt", l = {}, m = "invokeSuspend")
public final class RongUserNameLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Message $message;
    // This holder is shared by reference, so a name written here is visible to the code that
    // created the coroutine.
    public final ObjectRef<String> $nameHolder;

    public RongUserNameLoader(Message message, ObjectRef<String> objectRef, Continuation<? super RongUserNameLoader> continuation) {
        // The arity 2 matches the two parameters of Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$message = message;
        this.$nameHolder = objectRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the captured message and holder into a new instance, so repeated runs do
        // not share coroutine state.
        return (Continuation<Unit>) (Continuation) new RongUserNameLoader(this.$message, this.$nameHolder, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        RongUserNameLoader rongUserNameLoader = new RongUserNameLoader(this.$message, this.$nameHolder, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        rongUserNameLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If obj is a failure result, this rethrows its exception before any lookup.
        ResultKt.throwOnFailure(obj);
        UserInfo user = UserCacheHolder.INSTANCE.getUser(this.$message.getTargetId());
        // When no user is cached, the holder keeps whatever value the caller put in it.
        if (user != null) {
            this.$nameHolder.element = user.getName();
        }
        if (TextUtils.isEmpty(this.$nameHolder.element)) {
        }
        return Unit.INSTANCE;
    }
}
