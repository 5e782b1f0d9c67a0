package com.meta.ipc.internal;

import android.os.Bundle;

// A function provider of one process, called from another: its interface names, and one call
// of a method, described and answered in a Bundle.
interface IIPCInterface {
    String[] getInterfaces();
    Bundle call(in Bundle data);
}
