/*
 * Base for archive list fragments that share one ArchiveInteractor and report which list is
 * showing. Subclasses supply getSource: onResume writes it as the interactor's page source and
 * onPause resets it to 0, so the value names the visible list only while that list is resumed.
 * onClickOpenGame launches a coroutine in the view lifecycle scope that posts the chosen game,
 * paired with the source, to the interactor's currentDownloadHolder.
 */
package com.meta.box.ui.archived;

import android.content.ComponentCallbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.interactor.ArchiveInteractor;

import com.meta.box.data.model.archived.ArchivedMainInfo;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.SingleLiveData;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public abstract class ArchivedSimpleBaseFragment extends BaseFragment {
    /**
     * SYNCHRONIZED mode guarantees that concurrent first accesses still produce a single Koin
     * lookup and a single instance.
     */
    private final Lazy archiveInteractorDelegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ArchiveInteractorProvider(this, null, null));

    public static final class ArchiveInteractorProvider extends Lambda<ArchiveInteractor> implements Function0<ArchiveInteractor> {
        public final ComponentCallbacks callbacks;

        public ArchiveInteractorProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
            super(0);
            this.callbacks = componentCallbacks;
        }

        @Override
        public final ArchiveInteractor invoke() {
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(ArchiveInteractor.class), null, null);
        }
    }

    public final ArchiveInteractor getArchiveInteractor() {
        return (ArchiveInteractor) this.archiveInteractorDelegate.getValue();
    }

    /**
     * Written to the interactor on resume. onPause writes 0, so a subclass that returns 0 cannot
     * be told apart from the paused state.
     */
    public abstract int getSource();

    /**
     * Must be called while the view exists, because getViewLifecycleOwner throws
     * IllegalStateException otherwise. The launched coroutine belongs to the view lifecycle scope
     * and is cancelled with it.
     */
    public final void onClickOpenGame(final ArchivedMainInfo.Games game) {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        @DebugMetadata(c = "com.meta.box.ui.archived.ArchivedSimpleBaseFragment$onClickOpenGame$1", f = "ArchivedSimpleBaseFragment.kt", l = {}, m = "invokeSuspend")
        final class OpenGameCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

            // The body reads game from the enclosing method's final parameter, and create does the
            // same.
            public OpenGameCoroutine(ArchivedMainInfo.Games games, Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation) new OpenGameCoroutine(game, continuation);
            }

            @Override
            public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                OpenGameCoroutine openGameCoroutine = new OpenGameCoroutine(game, continuation);
                Unit unit = Unit.INSTANCE;
                openGameCoroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // If the coroutine was resumed with a failure, this rethrows it before any work is
                // done.
                kotlin.ResultKt.throwOnFailure(obj);
                ArchiveInteractor archiveInteractor = ArchivedSimpleBaseFragment.this.getArchiveInteractor();
                ArchivedMainInfo.Games games = game;
                // postValue is a LiveData method, so delivery happens on the main thread, and
                // several posts made before delivery keep only the last (game, source) pair.
                int source = ArchivedSimpleBaseFragment.this.getSource();
                ((SingleLiveData) archiveInteractor.currentDownloadHolder.getValue()).postValue(new Pair(games, Integer.valueOf(source)));
                return Unit.INSTANCE;
            }
        }
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenGameCoroutine(game, null));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting to 0 stops a hidden list from still being reported as the source.
        getArchiveInteractor().setPageSource(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        getArchiveInteractor().setPageSource(getSource());
    }
}
