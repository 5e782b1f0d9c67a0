/*
 * Turns a download's real progress into the value shown to the user. When pre-download is switched
 * on, the share fetched earlier is read from the downloader interactor, cut out of the real
 * progress, and the rest is stretched back to 0..100. Every result passes through a piecewise
 * linear display curve. The interactor is resolved lazily from the Koin root scope, and loading
 * the class fails with IllegalStateException if Koin has not been started.
 */
package app.util2;

import com.meta.box.BuildConfig;
import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.function.pandora.PandoraToggle;

public final class PreDownloadProgress {
    public static final PreDownloadProgress instance = new PreDownloadProgress();
    public static final kotlin.Lazy interactor;

    static {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        org.koin.core.scope.Scope rootScope = koin.getScopeRegistry().getRootScope();
        interactor = PackageUtils.createLazyWithMode(1, new KoinLazyInit(rootScope));
    }

    /**
     * real is a percentage, and created forms the key of the pre-download map entry. Example: a
     * stored fraction of 0.4 gives 40, and real 70 then gives (70 - 40) * 100 / 60 = 50, which the
     * curve shows as 70.
     */
    public final float adjustProgress(float real, long created) {
        PandoraToggle pandoraToggle = PandoraToggle.INSTANCE;
        if (pandoraToggle.isPreDownload() == 0) {
            return scaleProgress(real);
        }
        GameDownloaderInteractor gameDownloaderInteractor = (GameDownloaderInteractor) interactor.getValue();
        float progress = 0.0f;
        float stored;
        if (pandoraToggle.isPreDownload() != 0) {
            String key = "pre_download_game_id_" + created;
            Float value = gameDownloaderInteractor.getPreDownloadProgressMap().get(key);
            stored = value != null ? value : 0.0f;
        } else {
            stored = 0.0f;
        }
        // Stored values are fractions, so 0.4 becomes 40 here.
        float progress2 = stored * 100;
        if (real < 0.0f) {
            real = 0.0f;
        } else if (real > 100.0f) {
            real = 100.0f;
        }
        // The pre-downloaded share is capped at the real progress, and a negative share counts as
        // 0. If the share exceeds real, adjusted becomes 0 and the curve shows 3.5.
        if (progress2 > real) {
            progress = real;
        } else if (!(progress2 < 0.0f)) {
            progress = progress2;
        }
        // At a share of 100 the formula below would divide by zero, so the clamped real value is
        // scaled directly.
        if (progress >= 100.0f) {
            return scaleProgress(real);
        }
        // Rescale the remaining part after the pre-downloaded share to 0..100
        float adjusted = ((real - progress) * 100.0f) / (100.0f - progress);
        if (BuildConfig.LOG_DEBUG) {
            StringBuilder builder = new StringBuilder();
            builder.append("adjustReal:");
            builder.append(real);
            builder.append(", adjustPre:");
            builder.append(progress);
            builder.append(", adjustProgress:");
            builder.append(adjusted);
            timber.log.Timber.Forest.d(builder.toString(), new Object[0]);
        }
        return scaleProgress(adjusted);
    }

    // Maps 0..100 onto the displayed curve: 3.5 at start, 50 at 30, 70 at 50, 99 at 99
    public final float scaleProgress(float r) {
        float base = 3.5f;
        if (!(r <= 0.0f)) {
            // Up to 30 the slope is 46.5/30, so 15 shows 3.5 + 23.25 = 26.75.
            if (r <= 30.0f) {
                r = (r * 46.5f) / 30;
            } else {
                int offset;
                // From just above 30 up to 50 the value is r + 20, so 31 shows 51.
                if (r <= 50.0f) {
                    offset = 20;
                } else {
                    if (!(r <= 99.0f)) {
                        return 100.0f;
                    }
                    // From 50 to 99, the 49 input points are squeezed into 29, so 74.5 shows 70 +
                    // 14.5 = 84.5.
                    r = ((r - 50) * 29) / 49;
                    offset = 70;
                }
                base = offset;
            }
            base += r;
        }
        return base;
    }

    /**
     * Supplies the GameDownloaderInteractor from the captured scope, with no qualifier or
     * parameters, the first time the lazy value is read.
     */
    static final class KoinLazyInit extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        private final org.koin.core.scope.Scope scope;

        KoinLazyInit(org.koin.core.scope.Scope scope) {
            super(0);
            this.scope = scope;
        }

        @Override
        public final Object invoke() {
            return scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GameDownloaderInteractor.class), null, null);
        }
    }

}
