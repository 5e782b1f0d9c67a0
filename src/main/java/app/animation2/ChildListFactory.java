package app.animation2;

import java.util.ArrayList;
import java.util.List;

import xn.Function0;

import yn.Lambda;

public final class ChildListFactory extends Lambda implements Function0<List<? extends AnimationTask>> {
    public static final ChildListFactory INSTANCE = new ChildListFactory();

    public ChildListFactory() {
        super(0);
    }

    @Override // xn.Function0
    public List<? extends AnimationTask> invoke() {
        return new ArrayList();
    }
}
