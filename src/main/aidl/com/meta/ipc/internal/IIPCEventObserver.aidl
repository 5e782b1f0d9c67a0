package com.meta.ipc.internal;

import android.os.Bundle;

// Receives the events emitted under a key; true stops the dispatch to later observers.
interface IIPCEventObserver {
    boolean on(String key, in Bundle data);
}
