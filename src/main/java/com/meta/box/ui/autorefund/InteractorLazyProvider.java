/*
 * Supplies the H5PageConfigManager for the notice dialog's lazy field: each invoke() resolves it
 * from the stored ComponentCallbacks by class, passing null for both qualifier and parameters, and
 * the lazy wrapper decides how often that lookup runs.
 */
package com.meta.box.ui.autorefund;

import android.content.ComponentCallbacks;

import mp.a;

import p.e_2;

import xn.Function0;

import app.interactor.H5PageConfigManager;

import yn.Lambda;
import yn.Reflection;

public final class InteractorLazyProvider extends Lambda implements Function0<H5PageConfigManager> {
    public final ComponentCallbacks componentCallbacks;

    public InteractorLazyProvider(ComponentCallbacks componentCallbacks, a qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final H5PageConfigManager invoke() {
        return e_2.g(this.componentCallbacks).a(Reflection.a(H5PageConfigManager.class), null, null);
    }
}
