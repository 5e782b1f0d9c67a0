package home;

import app.util2.PackageUtils;

import kotlin.Lazy;

public final class HomeStyleHolder {
    public static final HomeStyleHolder INSTANCE = null;
    /**
     * Value comes from HomeStyleSupplier, which asks PandoraToggle for the home game list style.
     */
    public static final Lazy homeGameListStyle = PackageUtils.createLazy(HomeStyleSupplier.INSTANCE);
    /**
     * The home list style read once, when this class is first used: 2 is the two-row feed.
     */
    public static final int homeStyle = ((Number) homeGameListStyle.getValue()).intValue();
}
