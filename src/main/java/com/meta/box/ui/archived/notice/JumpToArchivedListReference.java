package com.meta.box.ui.archived.notice;

import com.meta.box.data.model.archived.ArchivedNotice;

import mn.n_2;

import xn.l_2;

import yn.h_2;

public final class JumpToArchivedListReference extends h_2 implements l_2 {
    public JumpToArchivedListReference(Object obj) {
        super(1, obj, ArchivedNoticeFragment.class, "jump2ArchivedList", "jump2ArchivedList(Lcom/meta/box/data/model/archived/ArchivedNotice$Notice;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        ArchivedNotice.Notice notice = (ArchivedNotice.Notice) obj;
        ((ArchivedNoticeFragment) this.receiver).jump2ArchivedList(notice);
        return n_2.a;
    }
}
