/*
 * Lazy initializer for PasswordLayout: the first time the layout's lazy watcher is read, invoke
 * builds a PasswordTextWatcher bound to that layout.
 */
package com.meta.box.ui.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextWatcherProvider extends Lambda implements Function0 {

    private final PasswordLayout passwordLayout;
    public TextWatcherProvider(PasswordLayout passwordLayout){
        super(0);
        this.passwordLayout = passwordLayout;
    }

    @Override
    public Object invoke() {
        return passwordLayout.getTextWatcherListener();
    }
}
