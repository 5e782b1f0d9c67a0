// Stand-in for the init listener of the 7moor customer-service SDK (com.moor.imkf): hears whether
// the SDK started.
package com.moor.imkf.listener;

public interface OnInitListener {
    void onInitSuccess();

    void onInitFailed();
}
