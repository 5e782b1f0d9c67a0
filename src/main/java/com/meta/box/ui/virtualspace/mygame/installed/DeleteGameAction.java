/*
 * Deferred delete of one game row: when invoked, it asks the fragment's view model to delete the
 * captured item.
 */
package com.meta.box.ui.virtualspace.mygame.installed;

import com.meta.box.data.model.MyGameItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteGameAction extends Lambda<Unit> implements Function0<Unit> {
    public final VirtualMyGameListFragment fragment;
    public final MyGameItem item;

    /**
     * The second argument is true when the fragment is not on the installed page; the action
     * returns Unit.
     */
    @Override
    public Unit invoke() {
        this.fragment.getViewViewModel().deleteGame(this.item, !this.fragment.isPageInstalled());
        return Unit.INSTANCE;
    }

    public DeleteGameAction(VirtualMyGameListFragment virtualMyGameListFragment, MyGameItem item) {
        super(0);
        this.fragment = virtualMyGameListFragment;
        this.item = item;
    }
}
