/*
 * Runs when the user picks the launch option in the item dialog. A user who is not signed in is
 * sent to login. Otherwise it records an edit-click analytics event for the template and asks the
 * fragment's EditorGameLaunchHelper to open the template's game. The body has no suspension
 * points, so it finishes in a single invokeSuspend call. The fragment and template are captured at
 * construction and copied into each new instance made by create or invoke.
 */
package com.meta.box.ui.editor.local;

import app.analytics.Pandora;
import app.editor.EditorGameLaunchHelper;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.hotfix2.HotfixUtils;
import app.analytics2.EventNames;

import com.meta.box.data.model.editor.EditorTemplate;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.ui.editor.local.EditorLocalFragment$initView$2$1$1", f = "EditorLocalFragment.kt", l = {}, m = "invokeSuspend")
public final class EditorLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorLocalFragment fragment;
    public final EditorTemplate template;

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        kotlin.ResultKt.throwOnFailure(object);
        // A logged-out user gets only the login screen: no analytics event is sent and no game is
        // launched.
        if (!fragment.getAccountInteractor().isLoggedInUser()) {
            HotfixUtils.gotoLogin$default(HotfixUtils.INSTANCE, fragment, 0, false, null, null, null, null, 126);
            return Unit.INSTANCE;
        }

        EventDescriptor editEvent = EventNames.ugcMyBulidItemEditClick;
        String gameId = template.getGid();
        String fileId = template.getFileId();
        Object auditStatus = template.getAuditStatus();
        String ugcId = template.getId();
        // Missing ids become empty strings and a missing audit status is reported as "1", so the
        // event always carries all four keys; e.g. a template with gid null and status 3 sends
        // gameid="" and status=3.
        Pair[] pairs = {
                new Pair("gameid", gameId == null ? "" : gameId),
                new Pair("fileid", fileId == null ? "" : fileId),
                new Pair("status", auditStatus == null ? "1" : auditStatus),
                new Pair("ugcid", ugcId == null ? "" : ugcId)
        };
        EventBuilder builder = Pandora.INSTANCE.newEvent(editEvent);
        // This fixed four-element array is never empty; each pair becomes one event parameter, in
        // array order.
        if (!(pairs.length == 0)) {
            for (Pair pair : pairs) {
                builder.putParam((String) pair.getFirst(), pair.getSecond());
            }
        }
        builder.send();

        EditorGameLaunchHelper launchHelper = fragment.getEditorGameLaunchHelper();
        String gid = template.getGid();
        String path = template.getPath();
        String packageName = template.getPackageName();
        // Only the package name is defaulted to empty; gid and path are passed as they are and may
        // be null.
        if (packageName == null) {
            packageName = "";
        }
        launchHelper.launchGame(gid, path, packageName);

        return Unit.INSTANCE;
    }

    public EditorLaunchCoroutine(EditorLocalFragment fragment, EditorTemplate template, Continuation<? super EditorLaunchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.template = template;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EditorLaunchCoroutine(fragment, template, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        return new EditorLaunchCoroutine(fragment, template, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
