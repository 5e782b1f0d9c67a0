/*
 * Holds static lazy values for the game bridge and the SDK manager. Each is built from its factory
 * singleton through PackageUtils.createLazy.
 */
package app.bridge;

import app.util2.PackageUtils;

public final class GameBridgeProviders {
    public static final GameBridgeProviders instance = new GameBridgeProviders();
    public static final kotlin.Lazy<GameBridge> bridgeLazy = PackageUtils.createLazy(BridgeImplFactory.INSTANCE);
    public static final kotlin.Lazy<MetaVerseSdk> managerLazy = PackageUtils.createLazy(BridgeManagerFactory.INSTANCE);

}
