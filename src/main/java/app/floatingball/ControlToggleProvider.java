package app.floatingball;

import com.meta.box.function.pandora.PandoraToggle;

import yn.j_2;

/**
 * Supplies the control value. isEnabled treats anything above zero as on.
 */
public final class ControlToggleProvider extends j_2 implements xn.a<Integer> {
    public static final ControlToggleProvider instance = new ControlToggleProvider();

    public ControlToggleProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return Integer.valueOf(PandoraToggle.INSTANCE.controlFloatingBallAd());
    }
}
