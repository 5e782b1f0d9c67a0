/*
 * Base for API error values that holds the url of the failing request. Subclasses reach the
 * private constructor through the marker-taking one.
 */
package com.meta.box.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApiErrorInfo {
    private final String url;

    private ApiErrorInfo(String url) {
        this.url = url;
    }

    public ApiErrorInfo(String url, DefaultConstructorMarker marker) {
        this(url);
    }

    public final String getUrl() {
        return this.url;
    }
}
