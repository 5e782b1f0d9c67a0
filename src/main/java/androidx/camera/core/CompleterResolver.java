/*
 * Holds two values for either of two roles. invoke() notifies the listener it is given: kind 1
 * sends the event and an Exception through g, and every other kind sends the event and request
 * state through h and then j with the constant 1. attachCompleter() ignores kind and passes an
 * AtomicReference, a String and the completer to a SurfaceRequest helper.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.callback.m0_2;

import i4.d_2;

import java.util.concurrent.atomic.AtomicReference;

import app.adconfig.q;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver, q.a {

    public final int kind;
    public final Object owner;
    public final Object extra;

    public CompleterResolver(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                m0_2.a failedEvent = (m0_2.a) this.owner;
                Exception exception = (Exception) this.extra;
                ((m0_2) obj).g(failedEvent, exception);
                return;
            default:
                m0_2.a event = (m0_2.a) this.owner;
                d_2 requestState = (d_2) this.extra;
                m0_2 listener = (m0_2) obj;
                listener.h(event, requestState);
                listener.j(event, 1, requestState);
                return;
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return SurfaceRequest.f((AtomicReference) this.owner, (String) this.extra, completer);
    }
}
