package home;

import com.meta.box.function.pandora.PandoraToggle;

import yn.j_2;

/**
 * Supplier behind HomeStyleHolder.homeGameListStyle; reads PandoraToggle on each invoke.
 */
public final class HomeStyleSupplier extends j_2 implements xn.a {
    public static final HomeStyleSupplier INSTANCE = new HomeStyleSupplier();

    public HomeStyleSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return PandoraToggle.INSTANCE.getHomeGameListStyle();
    }
}
