/*
 * Gives every thread it creates the same fixed name and leaves all other thread settings at their
 * defaults.
 */
package app.interactor;

import java.util.concurrent.ThreadFactory;

public final class EdgeThreadFactory implements ThreadFactory {

    public static final EdgeThreadFactory INSTANCE = new EdgeThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "Edge-JNI-Bridge-Thread");
    }
}
