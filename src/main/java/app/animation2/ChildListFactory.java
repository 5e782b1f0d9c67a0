/*
 * Kotlin zero-argument function that builds a new, empty ArrayList of animation tasks on each
 * call; its single INSTANCE serves as a lazy initializer.
 */
package app.animation2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ChildListFactory extends Lambda<List<? extends AnimationTask>> implements Function0<List<? extends AnimationTask>> {
    public static final ChildListFactory INSTANCE = new ChildListFactory();

    public ChildListFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public List<? extends AnimationTask> invoke() {
        return new ArrayList();
    }
}
