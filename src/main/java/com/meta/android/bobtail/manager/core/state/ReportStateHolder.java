package com.meta.android.bobtail.manager.core.state;

/**
 * The state that goes with the landing page's event reports: which kind of ad screen opened the
 * page (set by that screen before it opens the page).
 */
public final class ReportStateHolder {

    private static final ReportStateHolder INSTANCE = new ReportStateHolder();

    private volatile int state;

    private ReportStateHolder() {
    }

    public static ReportStateHolder getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
