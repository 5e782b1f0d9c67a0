/*
 * A stateless singleton factory that builds a new GameBridgeImpl on every invoke.
 * GameBridgeProviders hands it to PackageUtils.createLazy.
 */
package app.bridge;

public final class BridgeImplFactory extends kotlin.jvm.internal.Lambda<GameBridge> implements kotlin.jvm.functions.Function0<GameBridge> {
    public static final BridgeImplFactory INSTANCE = new BridgeImplFactory();

    public BridgeImplFactory() {
        super(0);
    }

    @Override
    public GameBridge invoke() {
        return new GameBridgeImpl();
    }
}
