package com.meta.android.bobtail.manager.bean.base;

import java.io.File;
import java.io.Serializable;

/**
 * What the SDK adds to an ad after loading it: the report info that goes with its events, the
 * cached video file and the delay between the landing page finishing and the click.
 */
public class BaseAdExtraInfoBean implements Serializable {

    private String reportInfo;
    private File videoFile;
    private long clickDelay;

    public String getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(String reportInfo) {
        this.reportInfo = reportInfo;
    }

    public File getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(File videoFile) {
        this.videoFile = videoFile;
    }

    public long getClickDelay() {
        return clickDelay;
    }

    public void setClickDelay(long clickDelay) {
        this.clickDelay = clickDelay;
    }
}
