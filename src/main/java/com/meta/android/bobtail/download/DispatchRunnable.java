package com.meta.android.bobtail.download;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Kind 0 (the only kind built): a download task tells its listener it has started.
        DownloadTaskImpl.notifyCompleteOf((DownloadTaskImpl) this.target);
    }
}
