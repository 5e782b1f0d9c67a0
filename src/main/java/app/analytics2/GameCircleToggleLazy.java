package app.analytics2;

import com.meta.box.function.pandora.PandoraToggle;

import yn.j_2;

public final class GameCircleToggleLazy extends j_2 implements xn.a {
    public static final GameCircleToggleLazy INSTANCE = new GameCircleToggleLazy();

    public GameCircleToggleLazy() {
        super(0);
    }

    /**
     * Reads the game circle toggle each time it is invoked.
     */
    @Override
    public Object invoke() {
        return PandoraToggle.INSTANCE.isOpenGameCircle();
    }

}
