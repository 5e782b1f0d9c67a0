package home;

import app.util2.PackageUtils;

import mn.d_2;

public final class HomeStyleHolder {
    public static final HomeStyleHolder INSTANCE = null;
    /**
     * Value comes from HomeStyleSupplier, which asks PandoraToggle for the home game list style.
     */
    public static final d_2 homeGameListStyle = PackageUtils.createLazy(HomeStyleSupplier.INSTANCE);
}
