package com.meta.box.ui.archived.mylike;

import mn.n_2;

import xn.l_2;

import yn.h_2;

public final class OnArchiveShowReference extends h_2 implements l_2 {
    public OnArchiveShowReference(Object obj) {
        // The name and descriptor must match ArchivedILikeFragment.onArchiveShow(long); update
        // both if that method changes.
        super(1, obj, ArchivedILikeFragment.class, "onArchiveShow", "onArchiveShow(J)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        ((ArchivedILikeFragment) this.receiver).onArchiveShow(longValue);
        return n_2.a;
    }
}
