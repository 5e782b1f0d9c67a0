/*
 * Passes engine callbacks to the view model by posting each result into one of the fields it
 * exposes. Engine events and engine messages go through the same status mapping, but events post
 * to the start-game-view field and messages post to the start-game field. The other callbacks
 * forward results, progress and availability, and two of them act only while the view model's
 * download flag is set. All state lives on the view model; this class only holds a reference to it
 * and writes into it.
 */
package com.meta.box.function.metaverse;

import app.metaverse.EngineEventListener;

import kotlin.Pair;

public final class MetaVerseGameCallback implements EngineEventListener {
    /**
     * Shared target. Of its state, only the two download flags and currentGameInfo are read here.
     */
    public final MetaVerseViewModel viewModel;

    public MetaVerseGameCallback(MetaVerseViewModel metaVerseViewModel) {
        this.viewModel = metaVerseViewModel;
    }

    @Override
    public void onEngineEvent(String status) {
        // String switch: the hash picks a candidate and equals confirms it. A status whose hash
        // collides still falls through to the default post. A null status throws
        // NullPointerException here.
        int hashCode = status.hashCode();
        if (hashCode != -1989239403) {
            if (hashCode != -1562656519) {
                if (hashCode != -363828868) {
                    if (hashCode == 0 && status.equals("")) {
                        // An empty status counts as success and posts TRUE with an empty message.
                        this.viewModel.get_startGameView().postValue(new Pair<>(Boolean.TRUE, ""));
                        return;
                    }
                } else if (status.equals("NOT AVAILABLE")) {
                    // Known failure codes post FALSE with a fixed user-facing message in place of
                    // the raw code.
                    this.viewModel.get_startGameView().postValue(new Pair<>(Boolean.FALSE, "引擎不可用,请重试"));
                    return;
                }
            } else if (status.equals("MGS OPENID EMPTY")) {
                this.viewModel.get_startGameView().postValue(new Pair<>(Boolean.FALSE, "获取OpenId失败,请检查登录并重试"));
                return;
            }
        } else if (status.equals("GAME EXPAND EMPTY")) {
            this.viewModel.get_startGameView().postValue(new Pair<>(Boolean.FALSE, "启动参数为空,请重试"));
            return;
        }
        // Any unmatched status posts FALSE with the raw status as its message.
        this.viewModel.get_startGameView().postValue(new Pair<>(Boolean.FALSE, status));
    }

    @Override
    public void onEngineMessage(String status) {
        // Same mapping as onEngineEvent, except every branch posts to the start-game field.
        int hashCode = status.hashCode();
        if (hashCode != -1989239403) {
            if (hashCode != -1562656519) {
                if (hashCode != -363828868) {
                    if (hashCode == 0 && status.equals("")) {
                        this.viewModel.get_startGame().postValue(new Pair<>(Boolean.TRUE, ""));
                        return;
                    }
                } else if (status.equals("NOT AVAILABLE")) {
                    this.viewModel.get_startGame().postValue(new Pair<>(Boolean.FALSE, "引擎不可用,请重试"));
                    return;
                }
            } else if (status.equals("MGS OPENID EMPTY")) {
                this.viewModel.get_startGame().postValue(new Pair<>(Boolean.FALSE, "获取OpenId失败,请检查登录并重试"));
                return;
            }
        } else if (status.equals("GAME EXPAND EMPTY")) {
            this.viewModel.get_startGame().postValue(new Pair<>(Boolean.FALSE, "启动参数为空,请重试"));
            return;
        }
        this.viewModel.get_startGame().postValue(new Pair<>(Boolean.FALSE, status));
    }

    @Override
    public void onResult(Pair<Boolean, String> pair) {
        // The pair is passed through unchanged.
        this.viewModel.get_updateResult().postValue(pair);
    }

    @Override
    public void onScaleChanged(float progress) {
        this.viewModel.get_updateProgress().postValue(Float.valueOf(progress));
    }

    @Override
    public void onStateChanged(boolean available) {
        // Availability is reported only while a download has been requested, and it is paired with
        // the current game info.
        if (this.viewModel.clickDownload.get()) {
            this.viewModel.get_available().postValue(new Pair<>(this.viewModel.currentGameInfo, Boolean.valueOf(available)));
        }
    }

    @Override
    public void onVolumeChanged(float progress) {
        // Progress is forwarded only during a requested download, and only until a value of 1.0 or
        // more has been seen once. The flag is set before the post, so the finishing value is
        // still posted. For example, 0.4 posts, then 1.0 posts and sets the flag, and a later 1.0
        // is dropped.
        if (this.viewModel.clickDownload.get() && !this.viewModel.downloadOnceCall.get()) {
            this.viewModel.downloadOnceCall.set(((double) progress) >= 1.0d);
            this.viewModel.get_downloadProgress().postValue(new Pair<>(this.viewModel.currentGameInfo, Float.valueOf(progress)));
        }
    }
}
