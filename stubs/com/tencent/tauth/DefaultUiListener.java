// Stand-in for the QQ Connect open SDK (com.tencent.tauth): a listener that ignores what it is not
// told to handle.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
