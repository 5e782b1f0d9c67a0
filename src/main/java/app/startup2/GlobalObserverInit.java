/*
 * Fetches the resource pre-download interactor from the global Koin root scope and subscribes it,
 * with observeForever, to the metaverse messages, the editor game launch data and the account's
 * user info. LiveData requires observeForever to run on the main thread, so this task must be
 * invoked there.
 */
package app.startup2;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.editor.EditorGameManager;
import app.interactor.MwResourcePreDownloadInteractor;
import app.interactor.ResultObserver;
import app.interactor.SwitchObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.metaverse.MetaVerseState;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class GlobalObserverInit extends Lambda implements Function0 {
    public static final GlobalObserverInit INSTANCE = new GlobalObserverInit();

    public GlobalObserverInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        // This task fails fast if the DI container has not been started, because the interactor
        // can only come from there.
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // The lookup uses no qualifier and no parameters, so it returns the root scope's default
        // binding for this class.
        MwResourcePreDownloadInteractor mwResourcePreDownloadInteractor = (MwResourcePreDownloadInteractor) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MwResourcePreDownloadInteractor.class), null, null);
        Objects.requireNonNull(mwResourcePreDownloadInteractor);
        MetaVerseState metaVerseState = MetaVerseState.INSTANCE;
        // Forever observers stay registered until they are removed explicitly, which keeps the
        // interactor reachable for as long as these LiveData objects live.
        MetaVerseState.messageLiveData.observeForever(new ResultObserver(mwResourcePreDownloadInteractor, 0));
        // The launch LiveData is created lazily by its delegate, and getValue creates it here if
        // needed.
        EditorGameManager editorGameManager = EditorGameManager.INSTANCE;
        ((MutableLiveData) EditorGameManager.launchLiveData$delegate.getValue()).observeForever(new SwitchObserver(mwResourcePreDownloadInteractor, 1));
        mwResourcePreDownloadInteractor.accountInteractor.getUserInfo().observeForever(mwResourcePreDownloadInteractor::onUserInfoChanged);
        return Unit.INSTANCE;
    }
}
