/*
 * Merges each emitted list of H5 page config items into the manager's overridePages map, keyed by
 * item code. Only items whose isTrue() holds are kept. The map is created on the first emission
 * and then filled in place, so entries from earlier emissions stay. For one code it also logs the
 * item's URL and saves it in the ad-free store under "ad_recharge_url".
 */
package app.interactor;

import com.meta.box.data.model.H5PageConfigItem;

import app.adfree.AdFreeStore;
import timber.log.Timber;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class H5PageConfigCollector<T> implements FlowCollector {
    public final H5PageConfigManager owner;

    public H5PageConfigCollector(H5PageConfigManager manager) {
        this.owner = manager;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Iterable<H5PageConfigItem> items = (ArrayList<H5PageConfigItem>) value;
        H5PageConfigManager manager = this.owner;
        // Creating the map only when it is missing keeps entries from earlier emissions; later
        // lists add to the map instead of replacing it.
        if(manager.overridePages == null) {
            manager.overridePages = new HashMap<>();
        }

        H5PageConfigManager configManager = this.owner;
        HashMap<Long, H5PageConfigItem> pages = configManager.overridePages;
        Object outcome = pages;
        if(outcome != null) {
            for (H5PageConfigItem item : items) {
                if(item.isTrue()) {
                    long code = item.getCode();
                    // A later item with the same code replaces the earlier one; for example, two
                    // enabled items with code 12 leave only the second. Items with isTrue() false
                    // are skipped and do not remove an entry stored before.
                    pages.put(Long.valueOf(code), item);
                    // entry 55 holds the ad recharge page url
                    if(item.getCode() == 55L) {
                        Object[] args = {item.getUrl()};
                        Timber.Forest.d("ad_free_saveAdRechargeUrl %s", args);
                        AdFreeStore adStore = configManager.metaKV.getAdFreeStore();
                        String url = item.getUrl();
                        adStore.metaAppMmkv.putString("ad_recharge_url", url);
                    }
                }
            }
        } else {
            outcome = null;
        }
        // Neither the map nor null equals COROUTINE_SUSPENDED, so emit returns Unit.
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
    }
}
