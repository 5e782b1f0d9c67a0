/*
 * Collects the fields sent when publishing a post: block ids, circle id and name, resource id and
 * type, title, content, an upload list, a cover map of video beans and an optional game id. The
 * constructor stores every argument as given after handing the title, resType and content to
 * ParamChecks.checkPairs. The setters for those three reject null, while every other field accepts
 * null.
 */
package com.meta.box.data.model.community;

import com.meta.box.ui.view.richeditor.model.VideoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ParamChecks;

import kotlin.jvm.internal.Intrinsics;

public final class PublishPostBean {
    private String blockIds;
    private String content;
    /**
     * The HashMap reference is stored as passed, not copied, so a caller that changes the map
     * afterward also changes this bean.
     */
    private HashMap<String, ArrayList<VideoBean>> coverMap;
    private String gameCircleId;
    private String gameCircleName;
    /**
     * A boxed Long, so it can be null, and callers that unbox it must check for null first.
     */
    private Long gameId;
    private String resId;
    private String resType;
    private String title;
    private List<String> uploadList;

    /**
     * Each required value is passed together with its name to ParamChecks.checkPairs before any
     * field is assigned, so the bean's fields are filled only after that call returns.
     */
    public PublishPostBean(String blockIds, String gameCircleId, String gameCircleName, String resId, String title, String resType, String content, List<String> list, HashMap<String, ArrayList<VideoBean>> hashMap, Long gameId) {
        ParamChecks.checkPairs(title, "title", resType, "resType", content, "content");
        this.blockIds = blockIds;
        this.gameCircleId = gameCircleId;
        this.gameCircleName = gameCircleName;
        this.resId = resId;
        this.title = title;
        this.resType = resType;
        this.content = content;
        this.uploadList = list;
        this.coverMap = hashMap;
        this.gameId = gameId;
    }

    public final String getBlockIds() {
        return this.blockIds;
    }

    public final String getContent() {
        return this.content;
    }

    public final HashMap<String, ArrayList<VideoBean>> getCoverMap() {
        return this.coverMap;
    }

    public final String getGameCircleId() {
        return this.gameCircleId;
    }

    public final String getGameCircleName() {
        return this.gameCircleName;
    }

    public final Long getGameId() {
        return this.gameId;
    }

    public final String getResId() {
        return this.resId;
    }

    public final String getResType() {
        return this.resType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<String> getUploadList() {
        return this.uploadList;
    }

    public final void setBlockIds(String blockIds) {
        this.blockIds = blockIds;
    }

    public final void setContent(String content) {
        // The setters for title, resType and content throw when given null, using Kotlin's
        // "<set-?>" name for the setter parameter in the error.
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setCoverMap(HashMap<String, ArrayList<VideoBean>> hashMap) {
        this.coverMap = hashMap;
    }

    public final void setGameCircleId(String gameCircleId) {
        this.gameCircleId = gameCircleId;
    }

    public final void setGameCircleName(String gameCircleName) {
        this.gameCircleName = gameCircleName;
    }

    public final void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public final void setResId(String resId) {
        this.resId = resId;
    }

    public final void setResType(String resType) {
        Intrinsics.checkNotNullParameter(resType, "<set-?>");
        this.resType = resType;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUploadList(List<String> list) {
        this.uploadList = list;
    }
}
