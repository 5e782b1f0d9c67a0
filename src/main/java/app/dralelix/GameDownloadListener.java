/*
 * Relays download events for one game package to an ad-side DownloadStateListener and ignores
 * events for any other package. Success and failure report a finish flag, and progress is reported
 * as a whole percent. On success, launchGame may then start the game. After a matching success or
 * failure, completionCallback runs if set; OpenGameAction is one such hook, and it removes this
 * listener from the downloader. launchGame either opens LunchGameActivity with the package as an
 * extra, when no activity is counted active on Android 10 and later for ad types 0 or 3, or starts
 * the game directly through VirtualCore.
 */
package app.dralelix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ads.DownloadStateListener;

import app.interactor.ActivityCounter;
import app.lifecycle.VirtualCore;

import com.meta.box.ad.entrance.activity.LunchGameActivity;
import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.function.pandora.PandoraToggle;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class GameDownloadListener implements GameDownloaderInteractor.DownloadCallback {

    /**
     * Optional hook that runs after a matching success or failure; when it is null, nothing runs.
     */
    public Function0<Unit> completionCallback;

    public final String gamePkg;

    public final DownloadStateListener downloadCallback;

    public GameDownloadListener(String gamePkg, DownloadStateListener downloadCallback) {
        this.gamePkg = gamePkg;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void onIntercept(MetaAppInfoEntity infoEntity, int state) {
    }

    @Override
    public void onSucceed(MetaAppInfoEntity infoEntity, File apkFile, int state) {
        // Packages are compared with Objects.equals, so a null gamePkg matches only a null package
        // name.
        if (Objects.equals(gamePkg, infoEntity.getPackageName())) {
            if (downloadCallback != null) {
                downloadCallback.onDownloadFinish(infoEntity.getPackageName(), true);
            }
            // When the toggle is on, the game starts whether or not the ad page is open. Otherwise
            // it starts only while a listener exists and reports its ad page still open.
            if (PandoraToggle.INSTANCE.getAdDraleLixLaunchGameNow()) {
                launchGame();
            } else {
                if (downloadCallback != null && !downloadCallback.isAdPageClosed()) {
                    launchGame();
                }
            }
            // Runs after any launch attempt, so the launch comes before the hook.
            if (completionCallback != null) {
                completionCallback.invoke();
            }
        }
    }

    @Override
    public void onProgress(MetaAppInfoEntity infoEntity, float progress, int state) {
        timber.log.Timber.Forest.d("onProgress: " + progress, new Object[0]);
        if (Objects.equals(gamePkg, infoEntity.getPackageName())) {
            if (downloadCallback != null) {
                // Progress is taken as a fraction and truncated rather than rounded: 0.456 becomes
                // (int) 45.6 = 45.
                downloadCallback.onDownloadProgress(
                        infoEntity.getPackageName(),
                        (int) (progress * 100)
                );
            }
        }
    }

    @Override
    public void onFailed(MetaAppInfoEntity infoEntity, long progress, int state) {
        if (Objects.equals(gamePkg, infoEntity.getPackageName())) {
            if (downloadCallback != null) {
                // Reports gamePkg, which equals the entity's package name once the check above has
                // passed.
                downloadCallback.onDownloadFinish(gamePkg, false);
            }
            if (completionCallback != null) {
                completionCallback.invoke();
            }
        }
    }

    public final void launchGame() {
        // Nothing is started when there is no callback or it asks for a later start
        if (downloadCallback != null && !downloadCallback.isLaterStart()) {
            // An activeCount of zero or less counts as no activity in the foreground. Android 10
            // (API 29) and later limit activity starts from the background, so for ad types 0 and
            // 3 the game is routed through LunchGameActivity instead.
            if ((ActivityCounter.activeCount.get() <= 0) &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (downloadCallback.getAdType() == 0 || downloadCallback.getAdType() == 3))
            ) {
                timber.log.Timber.Forest.d("GameDownloadMonitor-->app is not running in foreground: " + VirtualCore.INSTANCE.isHostProcess() + "; " + VirtualCore.INSTANCE.getProcessName(), new Object[0]);
                org.koin.core.Koin koinApp = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koinApp == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                // Context and Application both come from Koin's root scope, and each lookup throws
                // IllegalStateException if Koin has not started.
                Context context = (Context) koinApp.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                Intent intent = new Intent(context, LunchGameActivity.class);
                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("mpg_cm_pkg", gamePkg);
                org.koin.core.Koin koinAppForStart = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koinAppForStart == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                ((Application) koinAppForStart.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Application.class), null, null)).startActivity(intent);
            } else {
                // All other cases, including a foreground app, start the game directly through
                // VirtualCore.
                VirtualCore.INSTANCE.startActivity(gamePkg, 0);
            }
        }
    }
}
