package app.hotfix2;

import android.os.ConditionVariable;

public final class EngineReadyFactory extends yn.j_2 implements xn.a {

    public static final EngineReadyFactory instance = new EngineReadyFactory();

    @Override
    public Object invoke() {
        return new ConditionVariable();
    }

    public EngineReadyFactory() {
        super(0);
    }
}
