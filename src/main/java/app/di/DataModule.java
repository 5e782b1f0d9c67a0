package app.di;

/**
 * Built once when the class loads, from DataModuleDefinition.instance.
 */
public final class DataModule {
    public static final kp.a dataModule = k9.a.n(false, DataModuleDefinition.instance, 1);
}
