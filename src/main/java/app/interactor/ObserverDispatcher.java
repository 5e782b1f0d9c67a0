package app.interactor;

import androidx.lifecycle.Observer;

import com.meta.box.data.model.controller.ControllerConfigResult;
import com.meta.box.data.model.controller.ControllerHubConfig;
import com.meta.box.data.model.controller.ControllerHubResult;
import com.meta.box.data.model.controller.GameInternalParams;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * An Observer whose selector picks the handler and target the object that handler acts on. Kind 0
 * (UserPrivilegeInteractor on the controller config) keeps whether the in-game items exchange
 * entrance is locked.
 */
public final class ObserverDispatcher implements Observer {

    /** This is fixed at construction; any value but 0 does nothing. */
    public final int selector;
    public final Object target;

    public ObserverDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The value is cast to the type the chosen handler expects, so a LiveData emitting a different
     * type fails here at runtime.
     */
    @Override
    public final void onChanged(Object value) {
        switch (selector) {

            case 0: {
                final UserPrivilegeInteractor interactor = (UserPrivilegeInteractor) target;
                // The item is read without a null check, so a null emission throws
                // NullPointerException on the next line.
                ControllerConfigResult item = (ControllerConfigResult) value;
                // This throws if target is null, before any of its fields are read.
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                List<ControllerHubConfig<GameInternalParams>> results;
                ControllerHubResult<GameInternalParams> key_lock_game_items_exchange =
                        item.getKey_lock_game_items_exchange();
                ControllerHubConfig<GameInternalParams> config = null;
                boolean locked = true;
                // The flag stays true only when every link in the chain is non-null and the
                // config's isHit equals 1. Any missing piece clears it.
                if ((key_lock_game_items_exchange == null) || ((results = key_lock_game_items_exchange.getResults()) == null) ||
                        ((config = kotlin.collections.CollectionsKt.firstOrNull(results)) == null) ||
                        (config.isHit() != 1)) {
                    locked = false;
                }
                // This is written on every emission, so the stored key always reflects the most
                // recent config.
                interactor.metaKV.getAdFreeStore().metaAppMmkv.putBoolean(
                        "is_lock_game_internal_entrance", locked
                );
                break;
            }
        }
    }
}
