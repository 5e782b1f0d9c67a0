/*
 * Returns the home game list style from PandoraToggle each time invoke runs; HomeStyleHolder
 * passes it to createLazy and reads the value into homeStyle.
 */
package home;

import com.meta.box.function.pandora.PandoraToggle;

import kotlin.jvm.internal.Lambda;

public final class HomeStyleSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final HomeStyleSupplier INSTANCE = new HomeStyleSupplier();

    public HomeStyleSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return PandoraToggle.INSTANCE.getHomeGameListStyle();
    }
}
