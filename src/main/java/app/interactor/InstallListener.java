/*
 * Receives every downloader event but acts only on its ArchiveInteractor's target package.
 * Intercept, progress and failure events are copied to the interactor's registered callbacks. A
 * type 1 success starts an in-place update, and other successes go through finishInstall. Failures
 * of any type other than 1 send analytics with source and type taken from the interactor's state,
 * and every target failure ends the auto-download session.
 */
package app.interactor;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;

import kotlin.collections.MapsKt;

import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.model.game.MetaAppInfoEntity;

import kotlin.Pair;

import java.io.File;
import java.util.Map;

public final class InstallListener implements GameDownloaderInteractor.DownloadCallback {
    public final ArchiveInteractor archiveInteractor;
    
    public InstallListener(final ArchiveInteractor archiveInteractor) {
        super();
        this.archiveInteractor = archiveInteractor;
    }
    
    @Override
    public void onIntercept(final MetaAppInfoEntity entity, final int interceptType) {
        if (this.archiveInteractor.isTargetPackage(entity.getPackageName())) {
            this.archiveInteractor.getCallback().forEach(new InterceptAction(entity, interceptType));
        }
    }
    
    @Override
    public void onProgress(final MetaAppInfoEntity entity, final float progress, final int fromType) {
        if (this.archiveInteractor.isTargetPackage(entity.getPackageName())) {
            this.archiveInteractor.getCallback().forEach(new ProgressAction(entity, progress, fromType));
        }
    }
    
    @Override
    public void onSucceed(final MetaAppInfoEntity infoEntity, final File apkFile, final int fromType) {
        if (this.archiveInteractor.isTargetPackage(infoEntity.getPackageName())) {
            if (fromType == 1) {
                this.archiveInteractor.startUpdate(apkFile);
            }
            else {
                ArchiveInteractor.finishInstall(this.archiveInteractor, infoEntity, apkFile, fromType);
            }
        }
    }
    
    @Override
    public void onFailed(final MetaAppInfoEntity entity, final long errorCode, final int fromType) {
        if (this.archiveInteractor.isTargetPackage(entity.getPackageName())) {
            this.archiveInteractor.getCallback().forEach(new InstallFailedAction(entity, errorCode, fromType));
            if (fromType != 1) {
                final ArchiveInteractor archive = this.archiveInteractor;
                // The predownload-failure event is sent only with a reported, positive source, for
                // example currentDownload (game, 4) with sourceReported true.
                if (archive.sourceReported && archive.getSourceId() > 0) {
                    final EventDescriptor event = EventNames.yhFeedPredownloadFail;
                    Pandora.instance.newEvent(event).send();
                }
                final EventDescriptor event = EventNames.yhGameDownloadFall;
                final Pair<String, Integer> param1 = new Pair<String, Integer>("source", archive.getSourceId());
                final Pair<String, Integer> param2 = new Pair<String, Integer>("type", archive.getTypeId());
                final Map params = MapsKt.mapOf(param1, param2);

                Pandora.instance.newEvent(event).putParams(params).send();
            }
            // Runs after the events so getSourceId and getTypeId still see currentDownload; type 1
            // failures reach it too.
            this.archiveInteractor.stopAutoDownload();
        }
    }
}
