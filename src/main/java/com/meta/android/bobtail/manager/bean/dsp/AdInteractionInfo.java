package com.meta.android.bobtail.manager.bean.dsp;

import android.content.res.Configuration;

import java.io.Serializable;

/**
 * What one interaction with an ad looked like: the ad view's size, where and when the finger went
 * down and up (on screen and in the view), the click id and the video's progress and length. It
 * fills the macros of monitor URLs and goes with the event reports.
 */
public class AdInteractionInfo implements Serializable {

    private int adViewWidth;
    private int adViewHeight;
    private int downRawX;
    private int downRawY;
    private int upRawX;
    private int upRawY;
    private int downX;
    private int downY;
    private int upX;
    private int upY;
    private long clickDownTime;
    private long clickUpTime;
    private String clickId = "";
    private int progress;
    private int total;
    private int screenWidth;
    private int screenHeight;
    private boolean exposureEffective;
    private int showErrCode;
    private String showErrMsg = "";
    private int what;
    private int extra;

    public int getAdViewWidth() {
        return adViewWidth;
    }

    public AdInteractionInfo setAdViewWidth(int adViewWidth) {
        this.adViewWidth = adViewWidth;
        return this;
    }

    public int getAdViewHeight() {
        return adViewHeight;
    }

    public AdInteractionInfo setAdViewHeight(int adViewHeight) {
        this.adViewHeight = adViewHeight;
        return this;
    }

    public int getDownRawX() {
        return downRawX;
    }

    public AdInteractionInfo setDownRawX(int downRawX) {
        this.downRawX = downRawX;
        return this;
    }

    public int getDownRawY() {
        return downRawY;
    }

    public AdInteractionInfo setDownRawY(int downRawY) {
        this.downRawY = downRawY;
        return this;
    }

    public int getUpRawX() {
        return upRawX;
    }

    public AdInteractionInfo setUpRawX(int upRawX) {
        this.upRawX = upRawX;
        return this;
    }

    public int getUpRawY() {
        return upRawY;
    }

    public AdInteractionInfo setUpRawY(int upRawY) {
        this.upRawY = upRawY;
        return this;
    }

    public int getDownX() {
        return downX;
    }

    public AdInteractionInfo setDownX(int downX) {
        this.downX = downX;
        return this;
    }

    public int getDownY() {
        return downY;
    }

    public AdInteractionInfo setDownY(int downY) {
        this.downY = downY;
        return this;
    }

    public int getUpX() {
        return upX;
    }

    public AdInteractionInfo setUpX(int upX) {
        this.upX = upX;
        return this;
    }

    public int getUpY() {
        return upY;
    }

    public AdInteractionInfo setUpY(int upY) {
        this.upY = upY;
        return this;
    }

    public long getClickDownTime() {
        return clickDownTime;
    }

    public AdInteractionInfo setClickDownTime(long clickDownTime) {
        this.clickDownTime = clickDownTime;
        return this;
    }

    public long getClickUpTime() {
        return clickUpTime;
    }

    public AdInteractionInfo setClickUpTime(long clickUpTime) {
        this.clickUpTime = clickUpTime;
        return this;
    }

    public String getClickId() {
        return clickId;
    }

    /** A null click id is kept as "", so the __CLICK_ID__ macro always has a value. */
    public AdInteractionInfo setClickId(String clickId) {
        this.clickId = clickId == null ? "" : clickId;
        return this;
    }

    public int getProgress() {
        return progress;
    }

    public AdInteractionInfo setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public AdInteractionInfo setTotal(int total) {
        this.total = total;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public AdInteractionInfo setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public AdInteractionInfo setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    /**
     * Whether the ad was really seen when its exposure was measured (at least half of it on screen).
     */
    public boolean isExposureEffective() {
        return exposureEffective;
    }

    public AdInteractionInfo setExposureEffective(boolean exposureEffective) {
        this.exposureEffective = exposureEffective;
        return this;
    }

    public int getShowErrCode() {
        return showErrCode;
    }

    public AdInteractionInfo setShowErrCode(int showErrCode) {
        this.showErrCode = showErrCode;
        return this;
    }

    public String getShowErrMsg() {
        return showErrMsg;
    }

    public AdInteractionInfo setShowErrMsg(String showErrMsg) {
        this.showErrMsg = showErrMsg;
        return this;
    }

    /**
     * The player's error kind and detail (MediaPlayer's what and extra) when the ad failed to show.
     */
    public int getWhat() {
        return what;
    }

    public AdInteractionInfo setWhat(int what) {
        this.what = what;
        return this;
    }

    public int getExtra() {
        return extra;
    }

    public AdInteractionInfo setExtra(int extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Configuration.ORIENTATION_LANDSCAPE when the screen is wider than high, else ORIENTATION_PORTRAIT.
     */
    public int getScreenOrientation() {
        return screenWidth > screenHeight ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }
}
