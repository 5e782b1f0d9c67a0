/*
 * Supplies the view-model factory for the scan page's lazy view model. Each invoke builds a new
 * KoinViewModelFactory for QRCodeScanViewModel over the Koin scope captured at construction, so
 * the view model's dependencies are resolved from that scope.
 */
package com.meta.box.ui.qrcode;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory extends Lambda implements Function0 {

    public final Function0 $ownerProducer;
    public final Scope $scope;

    public ViewModelFactory(Function0 function0, Qualifier koinQualifier, Function0 function02, Scope koinScope) {
        super(0);
        this.$ownerProducer = function0;
        // The scope comes from the fragment's getKoinScope, taken when the fragment is
        // constructed.
        this.$scope = koinScope;
    }

    /**
     * The factory that builds QRCodeScanViewModel through the Koin scope, with no qualifier or
     * parameters.
     */
    public Object invoke() {
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(QRCodeScanViewModel.class), this.$scope, null, null);
    }
}
