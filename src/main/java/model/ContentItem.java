/*
 * Holds a named entry with a type string, a StartupProject and a ProcessType2. It also has an
 * optional Deferred<Integer> that can be set after construction. loadValue is the suspend-style
 * accessor for that value.
 */
package model;

import app.startup.StartupProject;

import cg.ProcessType2;

import kotlinx.coroutines.Deferred;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContentItem {
    public final String name;
    public final StartupProject provider;
    public final ProcessType2 extra;
    public Deferred<Integer> valueFlow;
    public final String type;

    public ContentItem(String name, String type, StartupProject provider, ProcessType2 processType2, DefaultConstructorMarker defaultConstructorMarker) {
        this.name = name;
        this.type = type;
        this.provider = provider;
        this.extra = processType2;
    }

    public final String getType() {
        return this.type;
    }

    // Awaits the pending value if one is set, otherwise yields 0.
    public final Object loadValue(Continuation<? super Integer> continuation) {
        // The field is read once, so the null check and the await use the same Deferred.
        Deferred<Integer> deferred = this.valueFlow;
        if (deferred != null) {
            // await may suspend; in that case this returns the coroutine suspension marker rather
            // than the Integer.
            return deferred.await(continuation);
        }
        return new Integer(0);
    }
}
