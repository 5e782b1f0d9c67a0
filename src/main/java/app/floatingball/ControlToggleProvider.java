/*
 * Supplier that reads the integer control value from PandoraToggle and boxes it. It serves as the
 * initializer of FloatingBallController's controlEnabled lazy value.
 */
package app.floatingball;

import com.meta.box.function.pandora.PandoraToggle;

import kotlin.jvm.internal.Lambda;

public final class ControlToggleProvider extends Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
    public static final ControlToggleProvider instance = new ControlToggleProvider();

    public ControlToggleProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return Integer.valueOf(PandoraToggle.INSTANCE.controlFloatingBallAd());
    }
}
