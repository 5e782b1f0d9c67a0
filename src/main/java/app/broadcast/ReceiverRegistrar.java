/*
 * Wraps a LocalBroadcastManager to register and unregister receivers by action names, and can
 * lazily build an Intent from the action field. All fields are set by callers; with no manager
 * assigned, registration does nothing. Receivers only get broadcasts sent through the same
 * manager.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Arrays;
import java.util.List;

public class ReceiverRegistrar {
    public String action;
    public Intent intent;
    public LocalBroadcastManager manager;

    public final void ensureIntent() {
        if (intent == null) {
            Log.d("a", "intent is not created");
        }
        if (intent == null) {
            // A null or empty action leaves intent null, so a later call tries to create it again.
            if (!TextUtils.isEmpty(action)) {
                intent = new Intent(action);
            }
            Log.d("a", "intent created with action");
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, List<String> list) {
        // A null receiver or list is a no-op; an empty list registers a filter with no actions,
        // which matches no broadcast.
        if (receiver == null || list == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        if (list != null) {
            for (String str : list) {
                intentFilter.addAction(str);
            }
        }
        LocalBroadcastManager localBroadcastManager = manager;
        if (localBroadcastManager != null) {
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        // Any exception from the manager is swallowed, including the NullPointerException raised
        // when no manager is set.
        try {
            manager.unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * The actions are not used; the manager removes the receiver from every filter it was
     * registered with.
     */
    public void unregisterReceiver(BroadcastReceiver receiver, @NonNull String... actions) {
        unregisterReceiver(receiver);
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        // A null or empty varargs array registers nothing, whereas an empty list in the other
        // overload still registers an empty filter.
        if (actions != null && actions.length > 0) {
            registerReceiver(receiver, Arrays.asList(actions));
        }
    }
}
