/*
 * Coordinates automatic download, install and update of one fixed target game package for the yh
 * archive tab. Download events from GameDownloaderInteractor arrive through InstallListener.
 * InstallListener calls finishInstall, startUpdate or stopAutoDownload here and fans events out to
 * the registered LifecycleCallback. LiveData for app info, busy, updating and the current download
 * are lazy values built by small factory objects, and persistent flags live in StartupKvStore
 * through metaKV. Koin must be started before construction; currentDownload and pageSource
 * together decide the source and type sent with analytics events.
 */
package app.interactor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.MetaApiService;
import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.kv.DataStores;
import app.kv.StartupKvStore;
import app.lifecycle.VirtualCore;
import app.util2.PackageUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.model.MyGameItem;
import com.meta.box.data.model.MyPlayedGame;
import com.meta.box.data.model.archived.ArchivedMainInfo;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.util.SingleLiveData;
import com.meta.box.util.extension.LifecycleCallback;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import org.koin.core.Koin;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import org.koin.core.scope.Scope;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ArchiveInteractor {
    /**
     * Callback to register with the downloader; it ignores other packages and routes target events
     * back into this instance.
     */
    public final InstallListener installListener;
    /**
     * Takes a (Long, String) pair; when the string is the target package, BackClickListener turns
     * auto-download off.
     */
    public final Function2<Long, String, Unit> packageListener;
    public final DataStores metaKV;
    public final MetaApiService metaRepository;
    public final Lazy appInfoHolder;
    public final Lazy busyHolder;
    public final LiveData<Boolean> busy;
    public final LiveData<Boolean> updating;
    public final Lazy currentDownloadHolder;
    public final LiveData<Pair<ArchivedMainInfo.Games, Integer>> currentDownloadLive;
    public final Lazy updatingHolder;
    public final LiveData<MetaAppInfoEntity> appInfo;
    private final Lazy interactor;
    public final Lazy callbackHolder;
    public final Lazy yhTabOpenHolder;
    
    /**
     * Set by finishInstall to whether pageSource was still 0 when the install finished.
     */
    public boolean sourceUnset;
    /**
     * With a positive source id, this makes success and failure also send the predownload events;
     * stopAutoDownload clears it.
     */
    public boolean sourceReported;

    /**
     * Archive game entry and its source id. When non-null, its second value overrides pageSource
     * in getSourceId, and a non-null first value makes getTypeId return 2.
     */
    public Pair<ArchivedMainInfo.Games, Integer> currentDownload;
    
    public int pageSource;
    
    public ArchiveInteractor(final MetaApiService metaRepository, final DataStores metaKV) {
        this.metaRepository = metaRepository;
        this.metaKV = metaKV;
        this.appInfoHolder = PackageUtils.createLazy(AppInfoLiveFactory.INSTANCE);
        // Each get*Live call returns its lazy holder's value, so appInfo and getAppInfoLive share
        // one instance.
        this.appInfo = this.getAppInfoLive();
        this.currentDownloadHolder = PackageUtils.createLazy(SingleLiveFactory.INSTANCE);
        this.currentDownloadLive = (SingleLiveData) this.currentDownloadHolder.getValue();
        this.busyHolder = PackageUtils.createLazy(BusyLiveFactory.INSTANCE);
        this.busy = this.getBusyLive();
        this.updatingHolder = PackageUtils.createLazy(UpdatingLiveFactory.INSTANCE);
        this.updating = this.getUpdatingLive();
        // Construction fails with IllegalStateException unless Koin is already running.
        final Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        final Scope rootScope = koin.getScopeRegistry().getRootScope();
        // The downloader is resolved from the root scope on the first getInteractor call, not
        // during construction.
        this.interactor = PackageUtils.createLazyWithMode(1, new ArchiveInteractorProvider(rootScope, null, null));
        this.callbackHolder = PackageUtils.createLazy(CallbackFactory.INSTANCE);
        this.yhTabOpenHolder = PackageUtils.createLazy(YhTabOpenCheck.INSTANCE);
        this.packageListener = (Function2)new ArchiveInteractor.BackClickListener();
        this.installListener = new InstallListener(this);
    }

    /**
     * Called by InstallListener.onSucceed for every type except 1. It notifies each registered
     * callback, sends analytics for any type other than 1, then ends the session. Example: with
     * currentDownload (game, 3) the success event carries source 3 and type 2; with
     * currentDownload null and pageSource 5 it carries source 5 and type 1.
     */
    public static void finishInstall(ArchiveInteractor archive, MetaAppInfoEntity infoEntity, File apkFile, int type) {
        // Recorded before stopAutoDownload clears currentDownload.
        archive.sourceUnset = archive.pageSource == 0;
        archive.getCallback().forEach(new DownloadSucceedCallback(infoEntity, apkFile, type));
        if (type != 1) {
            if (archive.sourceReported && archive.getSourceId() > 0) {
                EventDescriptor event = EventNames.yhFeedPredownloadFinish;
                Pandora.instance.newEvent(event).send();
            }

            EventDescriptor event = EventNames.yhGameDownloadSuccess;
            Pair<String, Integer> param1 = new Pair<>("source", archive.getSourceId());
            Pair<String, Integer> param2 = new Pair<>("type", archive.getTypeId());
            Map params = MapsKt.mapOf(param1, param2);

            Pandora.instance.newEvent(event).putParams(params).send();
        }

        // Runs last, so getSourceId and getTypeId above still see currentDownload.
        archive.stopAutoDownload();
    }

    public final void setBusy(boolean b) {
        if (b) {
            this.getBusyLive().setValue(null);
        } else {
            this.getBusyLive().setValue(true);
        }
    }

    // 加载APP信息
    public final void loadAppInfo() {
        // Loads only once: if app info already has a value, no job starts. The fetch runs as
        // ArchivedGameInfoJob on GlobalScope, so it is not tied to any lifecycle.
        if (getAppInfoLive().getValue() == null) {
            BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ArchivedGameInfoJob(this).invoke(continuation));
        }
    }

    /**
     * Removes target-package entries from the list in place, but only while the tab is open and
     * auto-download is enabled and not paused; a null list is left untouched.
     */
    public final void removePlayedGames(List<MyPlayedGame> playHistory) {
        if (isYhTabOpen() && isAutoDownloadEnabled() && !isAutoDownloadPaused() && playHistory != null) {
            final class TargetGameFilter extends Lambda implements Function1 {
                TargetGameFilter() {
                    super(1);
                }

                @Override
                public Object invoke(Object p0) {
                    MyPlayedGame it = (MyPlayedGame)p0;
                    return isTargetPackage(it.getPackageName());
                }
            }
            CollectionsKt.removeAll(playHistory, new TargetGameFilter());
        }
    }

    /**
     * Under the same three conditions as removePlayedGames, returns a new list without the target
     * package, or an empty ArrayList for null input. Otherwise the argument itself is returned,
     * possibly null.
     */
    public final ArrayList<MyGameItem> filterGameItems(ArrayList<MyGameItem> allGame) {
        if (isYhTabOpen() && isAutoDownloadEnabled() && !isAutoDownloadPaused()) {
            Collection collection;
            if (allGame != null) {
                collection = new ArrayList();
                Iterator iterator = allGame.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    if (!isTargetPackage(((MyGameItem) element).getPackageName())) {
                        collection.add(element);
                    }
                }
            } else {
                collection = (Collection)EmptyList.INSTANCE;
            }

            allGame = new ArrayList(collection);
        }

        return (ArrayList)allGame;
    }

    /**
     * Same gate as the list filters, plus the package must be the target, so any other name gives
     * false whatever the flags.
     */
    public final boolean canAutoDownload(String packageName) {
        return this.isYhTabOpen() && this.isTargetPackage(packageName) && this.isAutoDownloadEnabled() && !this.isAutoDownloadPaused();
    }

    public final int getSourceId() {
        return this.currentDownload != null ? currentDownload.getSecond() : this.pageSource;
    }

    /**
     * Returns 1 when currentDownload is null or holds a null game entry.
     */
    public final int getTypeId() {
        return this.currentDownload != null && this.currentDownload.getFirst() != null ? 2 : 1;
    }

    public final LifecycleCallback<GameDownloaderInteractor.DownloadCallback> getCallback() {
        return (LifecycleCallback<GameDownloaderInteractor.DownloadCallback>)this.callbackHolder.getValue();
    }

    // 是否可以下载
    public final boolean isAutoDownloadEnabled() {
        // Reads the persisted downloadFromArchive flag through delegate index 1;
        // setAutoDownloadEnabled writes the same slot.
        StartupKvStore store = metaKV.getMetaGameRepo();
        return (Boolean) store.downloadFromArchive.getValue(store, StartupKvStore.properties[1]);
    }

    public final GameDownloaderInteractor getInteractor() {
        return (GameDownloaderInteractor)this.interactor.getValue();
    }

    // 是否从游戏详情页面跳转
    public final boolean isAutoDownloadPaused() {
        // Backed by playFromGameDetail at index 2; true disables list filtering, removal and
        // canAutoDownload.
        StartupKvStore store = metaKV.getMetaGameRepo();
        return (Boolean) store.playFromGameDetail.getValue(store, StartupKvStore.properties[2]);
    }

    /**
     * YhTabOpenCheck runs on the first call, and the lazy holder keeps that result for later
     * calls.
     */
    public final boolean isYhTabOpen() {
        return (Boolean)this.yhTabOpenHolder.getValue();
    }

    public final MutableLiveData<MetaAppInfoEntity> getAppInfoLive() {
        return (MutableLiveData<MetaAppInfoEntity>)this.appInfoHolder.getValue();
    }

    public final MutableLiveData<Boolean> getUpdatingLive() {
        return (MutableLiveData<Boolean>)this.updatingHolder.getValue();
    }

    public final MutableLiveData<Boolean> getBusyLive() {
        return (MutableLiveData<Boolean>)this.busyHolder.getValue();
    }

    /**
     * Handles a finished download of type 1. It marks updating true, uninstalls the current copy
     * using the entity's delete-reinstall flag, then asks the downloader to install the new file,
     * with UpdateResultHandler receiving the result. It does nothing while app info is unloaded.
     */
    public final void startUpdate(File file) {
        MetaAppInfoEntity metaAppInfoEntity = appInfo.getValue();
        if (metaAppInfoEntity == null) {
            return;
        }
        getUpdatingLive().setValue(true);

        VirtualCore.INSTANCE.uninstall(metaAppInfoEntity.getPackageName(), metaAppInfoEntity.isDeleteReInstallUpdate());
        this.getInteractor().installApk(metaAppInfoEntity, file, new UpdateResultHandler(file, this, metaAppInfoEntity));
    }

    /**
     * Every listener and filter here is limited to this one package name; a null name never
     * matches.
     */
    public final boolean isTargetPackage(String packageName) {
        return Intrinsics.areEqual(packageName, "jp.garud.ssimulator.new");
    }

    /**
     * Returns false at once when app info is unloaded. Otherwise NeedUpdateCheck runs on the IO
     * dispatcher and its Boolean comes back through the continuation.
     */
    public final Object needUpdate(Continuation<? super Boolean> continuation) {
        MetaAppInfoEntity metaAppInfoEntity = getAppInfoLive().getValue();
        Object needUpdateCheck;
        if (metaAppInfoEntity == null) {
            needUpdateCheck = false;
        } else {
            needUpdateCheck = BuildersKt.withContext(Dispatchers.getIO(), new NeedUpdateCheck(metaAppInfoEntity, null), continuation);
        }

        return needUpdateCheck;
    }

    public final void setAutoDownloadEnabled(boolean b) {
        StartupKvStore store = metaKV.getMetaGameRepo();
        store.downloadFromArchive.setValue(store, StartupKvStore.properties[1], Boolean.valueOf(b));
    }

    /**
     * Logs the game name and source, then replaces currentDownload. Passing null, as
     * stopAutoDownload does, sends source and type back to their page-level values.
     */
    public final void setDownloadingItem(Pair<ArchivedMainInfo.Games, Integer> type) {
        StringBuilder builder = new StringBuilder("kind=yh_ setDownloadingItem: ");

        Object[] params = new Object[0];
        timber.log.Timber.Forest tree = timber.log.Timber.Forest;

        String ugcGameName = type != null && type.getFirst() != null ? type.getFirst().getUgcGameName() : null;
        String message = builder.append(ugcGameName).append(", ").append(type != null ? type.getSecond() : null).toString();
        tree.d(message, params);

        this.currentDownload = type;
    }

    /**
     * Fallback source id that getSourceId uses whenever currentDownload is null.
     */
    public final void setPageSource(int source) {
        String message = "kind=yh_ setPageSource: " + source;

        Object[] params = new Object[0];
        timber.log.Timber.Forest tree = timber.log.Timber.Forest;
        tree.d(message, params);
        this.pageSource = source;
    }

    // 设置游戏详情页面跳转
    public final void setAutoDownloadPaused(boolean b) {
        // Writes the slot that isAutoDownloadPaused reads.
        StartupKvStore store = metaKV.getMetaGameRepo();
        store.playFromGameDetail.setValue(store, StartupKvStore.properties[2], Boolean.valueOf(b));
    }

    /**
     * Function behind packageListener: the first argument is ignored, and for the target package
     * the persisted auto-download flag is set to false.
     */
    private class BackClickListener extends Lambda implements Function2 {

        BackClickListener() {
            super(2);
        }

        @Override
        public Object invoke(Object l, Object s) {
            String packageName = (String) s;
            if (isTargetPackage(packageName)) {
                setAutoDownloadEnabled(false);
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Ends an auto-download session after success or failure. It clears currentDownload and
     * sourceReported and persists autoDownloadArchiveTab false at index 0; the enable and pause
     * flags keep their values.
     */
    public final void stopAutoDownload() {
        String message = "kind=yh_ stopAutoDownload";
        Object[] params = new Object[0];
        timber.log.Timber.Forest tree = timber.log.Timber.Forest;
        tree.d(message, params);
        setDownloadingItem(null);
        sourceReported = false;
        StartupKvStore store = metaKV.getMetaGameRepo();
        store.autoDownloadArchiveTab.setValue(store, StartupKvStore.properties[0], Boolean.FALSE);
    }


}
