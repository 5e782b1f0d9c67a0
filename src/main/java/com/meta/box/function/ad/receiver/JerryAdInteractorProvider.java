package com.meta.box.function.ad.receiver;

import di.core.b_2;

import app.interactor.JerryAdInteractor;

import yn.j_2;
import yn.z_2;

public final class JerryAdInteractorProvider extends j_2 implements xn.a<JerryAdInteractor> {
    public static final JerryAdInteractorProvider INSTANCE = new JerryAdInteractorProvider();

    public JerryAdInteractorProvider() {
        super(0);
    }

    @Override
    public final JerryAdInteractor invoke() {
        b_2 koin = fp.a.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (JerryAdInteractor) koin.a_4.d.a(z_2.a(JerryAdInteractor.class), null, null);
    }
}
