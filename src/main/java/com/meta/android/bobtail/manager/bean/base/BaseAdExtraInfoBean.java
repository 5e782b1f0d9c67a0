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
    private String gamePackageName;
    private int pos;
    private long downloadTime;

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

    public String getGamePackageName() {
        return gamePackageName;
    }

    public void setGamePackageName(String gamePackageName) {
        this.gamePackageName = gamePackageName;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * When the ad's app download started (epoch millis); 0 before any.
     */
    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
