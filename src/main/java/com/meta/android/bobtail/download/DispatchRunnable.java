package com.meta.android.bobtail.download;

import com.meta.android.bobtail.ui.view.EndingPageView;
import com.meta.box.ui.archived.ArchivedHomeTabFragment;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                DownloadTaskImpl.notifyCompleteOf((DownloadTaskImpl) obj);
                return;
            case 1:
                EndingPageView.showCloseButtonStatic((EndingPageView) obj);
                return;
            default:
                ArchivedHomeTabFragment.onPostedRun((ArchivedHomeTabFragment) obj);
                return;
        }
    }
}
