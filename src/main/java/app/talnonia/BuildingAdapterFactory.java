/*
 * Zero-argument factory handed to a lazy delegate; each invoke returns a new
 * PlayerBuildingAdapter, so the single shared INSTANCE keeps no state of its own.
 */
package app.talnonia;

import com.meta.box.ui.mgs.adapter.PlayerBuildingAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuildingAdapterFactory extends Lambda implements Function0 {
    public static final BuildingAdapterFactory INSTANCE = new BuildingAdapterFactory();

    public BuildingAdapterFactory() {
        super(0);
    }

    @Override
    public final PlayerBuildingAdapter invoke() {
        return new PlayerBuildingAdapter();
    }
}
