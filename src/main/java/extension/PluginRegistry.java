package extension;

import java.util.ArrayList;
import java.util.List;

/** The input panel's plugins, in the order their tabs show; filled once at start-up. */
public final class PluginRegistry {
    public static final List<ExtensionPlugin> plugins = new ArrayList<>();

    public static final class Holder {
        public static final PluginRegistry INSTANCE = new PluginRegistry();
    }
}
