/*
 * Checks whether the user is banned from the hosted game and shows a ban dialog if so. After the
 * Application is created it reads the game id from the shown ResIdBean stored for the package and
 * builds a main-looper Handler. Each resume with a positive id asks GameUserBannedViewModel to
 * query by that id, passing the Handler along. A message reaching the Handler shows a
 * UserBannedDialog with the message object's text, replacing any dialog already shown. The
 * key-value store and the view model are taken lazily from the Koin root scope.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.kv.DataStores;
import app.util2.PackageUtils;

import com.efs.sdk.base.core.util.PackageUtil;
import com.meta.box.data.kv.AnalyticKV;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.ui.game.GameUserBannedViewModel;

import org.koin.core.Koin;

import kotlin.Lazy;

import userbanned.UserBannedDialog;

import kotlin.jvm.internal.Intrinsics;

public final class GameUserBannedLifecycle extends VirtualLifecycle {
    private final Application metaApp;
    /**
     * Holds the currently shown dialog, if any, so the next message can remove its view first.
     */
    private UserBannedDialog dialog;

    private final Lazy viewModelDelegate;

    private final Lazy metaKVDelegate;
    private Handler handler;
    /**
     * Zero means no id is known, which turns off the query in onActivityResumed.
     */
    private long mGameId;

    public GameUserBannedLifecycle(Application metaApp) {
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        this.metaApp = metaApp;
        // Koin must already be started when this object is built; otherwise construction fails
        // with IllegalStateException.
        Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        org.koin.core.scope.Scope scope = koinApplication.getScopeRegistry().getRootScope();
        // Both dependencies are resolved on first use, not here, so constructing the lifecycle
        // touches neither the store nor the view model.
        this.metaKVDelegate = PackageUtils.createLazyWithMode(1, new MetaKvInitializer(scope, null, null));
        this.viewModelDelegate = PackageUtils.createLazy(ViewModelInitializer.INSTANCE);
    }

    public final Application getMetaApp() {
        return this.metaApp;
    }

    public final UserBannedDialog getDialog() {
        return this.dialog;
    }

    public final void setDialog(UserBannedDialog userBannedDialog) {
        this.dialog = userBannedDialog;
    }

    public final long getMGameId() {
        return this.mGameId;
    }

    public final void setMGameId(long mGameId) {
        this.mGameId = mGameId;
    }

    public final DataStores getMetaKV() {
        return (DataStores) this.metaKVDelegate.getValue();
    }

    public final GameUserBannedViewModel getViewModel() {
        return (GameUserBannedViewModel) this.viewModelDelegate.getValue();
    }

    private final void showUserBannedDialog(String content) {
        // Removing the old view first keeps at most one ban dialog attached when messages repeat.
        if (this.dialog != null) {
            this.dialog.removeView();
        }
        UserBannedDialog userBannedDialog2 = new UserBannedDialog(this.metaApp, content);
        userBannedDialog2.show();
        this.dialog = userBannedDialog2;
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onAfterApplicationCreated(final Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        super.onAfterApplicationCreated(app);
        AnalyticKV analyticKV = getMetaKV().getAnalyticKV();
        String packageName = PackageUtil.getPackageName(app);
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(app)");
        ResIdBean resIdBean = analyticKV.getShownResIdBean(packageName);
        // A missing bean is replaced by a new one, so gameId is read either way.
        String gameId = (resIdBean == null ? new ResIdBean() : resIdBean).gameId;
        // A null id gives 0. A non-numeric id makes Long.parseLong throw NumberFormatException out
        // of this callback.
        this.mGameId = gameId != null ? Long.parseLong(gameId) : 0L;
        Object[] params = {Long.valueOf(this.mGameId), PackageUtil.getPackageName(app), Thread.currentThread().getName()};
        timber.log.Timber.Forest.d("查询游戏是否被封号 gameId：%s, gamePackage=%s, %s", params);
        final GameUserBannedLifecycle gameUserBannedLifecycle = this;
        // The Handler uses the main looper, so dialogs are shown on the UI thread whichever thread
        // sends the message.
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public final boolean handleMessage(Message msg) {
                return GameUserBannedLifecycle.handleUserBannedMessage(gameUserBannedLifecycle, app, msg);
            }
        });
    }

    /**
     * msg.obj must be non-null, because its toString becomes the dialog content. Returning false
     * marks the message as not handled, so the Handler's own handleMessage also sees it.
     */
    private static final boolean handleUserBannedMessage(GameUserBannedLifecycle lifecycle, Application app, Message msg) {
        Intrinsics.checkNotNullParameter(lifecycle, "this$0");
        Intrinsics.checkNotNullParameter(app, "$app");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Object obj = msg.obj;
        Object[] params = {Long.valueOf(lifecycle.mGameId), PackageUtil.getPackageName(app)};
        timber.log.Timber.Forest.d("查询游戏是否被封号 gameId：%s, gamePackage=%s", params);
        lifecycle.showUserBannedDialog(obj.toString());
        return false;
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityResumed(activity);
        Object[] params = {Long.valueOf(this.mGameId), PackageUtil.getPackageName(activity), Thread.currentThread().getName()};
        timber.log.Timber.Forest.d("查询游戏是onActivityCreated否被封号 gameId：%s, gamePackage=%s, %s", params);
        // A zero or missing id skips the query.
        if (this.mGameId > 0) {
            GameUserBannedViewModel viewModel = getViewModel();
            // The Handler is assigned only in onAfterApplicationCreated; if a resume arrives
            // first, the access below throws.
            Handler handler = this.handler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
            viewModel.queryUserBannedByGameId(handler, this.mGameId);
        }
    }
}
