// A game's (CP's) receiver for the MGS events the app sends it (room changes and the like).
package com.meta.mgsipclib;

interface IMgsIPCNotifyEvent {
    void onMgsNotifyEvent(String apiKey, String eventName, String jsonData);
}
