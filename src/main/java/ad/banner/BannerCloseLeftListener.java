/*
 * Click handler for the banner's left close button (tvCloseLeft). It keeps the window manager,
 * event, game package, extra text and application it was given at creation. When clicked, it hands
 * them to BannerAdManager.removeBanner, which takes the frame down, reports the close and may
 * schedule another banner.
 */
package ad.banner;

import android.app.Application;
import android.view.View;
import android.view.WindowManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BannerCloseLeftListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final WindowManager windowManager;
    public final int event;
    public final String gamePkg;
    public final String extra;
    public final Application metaApp;

    public BannerCloseLeftListener(WindowManager windowManager, int event, String gamePkg, String extra, Application metaApp) {
        // 1 is the arity of this one-argument function.
        super(1);
        this.windowManager = windowManager;
        this.event = event;
        this.gamePkg = gamePkg;
        this.extra = extra;
        this.metaApp = metaApp;
    }

    @Override
    public Unit invoke(View view) {
        // extra is passed where removeBanner expects the game name.
        BannerAdManager.removeBanner(BannerAdManager.INSTANCE, this.windowManager, this.event, this.gamePkg, this.extra, this.metaApp);
        return Unit.INSTANCE;
    }
}
