/*
 * A stateless singleton factory that builds a new MetaVerseBridge on every invoke.
 * GameBridgeProviders hands it to PackageUtils.createLazy for the manager value.
 */
package app.bridge;

public final class BridgeManagerFactory extends kotlin.jvm.internal.Lambda<MetaVerseBridge> implements kotlin.jvm.functions.Function0<MetaVerseBridge> {
    public static final BridgeManagerFactory INSTANCE = new BridgeManagerFactory();

    public BridgeManagerFactory() {
        super(0);
    }

    @Override
    public MetaVerseBridge invoke() {
        return new MetaVerseBridge();
    }
}
