/*
 * Callback with no arguments that opens the login flow from the captured DemoFragment through
 * HotfixUtils.navigateToLogin.
 */
package com.meta.box.ui.developer;

import com.meta.box.data.model.LoginSource;

import kotlin.Unit;

import app.hotfix2.HotfixUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenVisitorLoginDialog extends Lambda implements Function0 {
    public final DemoFragment fragment;

    public OpenVisitorLoginDialog(DemoFragment demoFragment) {
        super(0);
        this.fragment = demoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The request is tagged with LoginSource.VISITOR_DIALOG; the 0 is passed as it stands.
        HotfixUtils.navigateToLogin(this.fragment, 0, LoginSource.VISITOR_DIALOG);
        return Unit.INSTANCE;
    }
}
