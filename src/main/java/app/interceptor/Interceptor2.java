/*
 * Declares a single interception call that takes two strings and a parameter map plus a
 * continuation typed for a Boolean and String pair.
 */
package app.interceptor;

import java.util.HashMap;

import mn.Pair;

import pn.Continuation;

public interface Interceptor2 {
    Object intercept(String first, String second, HashMap<String, Object> params, Continuation<? super Pair<Boolean, String>> continuation);
}
