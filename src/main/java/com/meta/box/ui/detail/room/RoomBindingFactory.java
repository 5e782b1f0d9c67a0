/*
 * Creates a new DialogDetailRoomListBinding each time it is invoked, using the layout inflater the
 * host supplies. GameRoomDialog passes itself as that host and hands this factory to its
 * LifecycleViewBindingProperty.
 */
package com.meta.box.ui.detail.room;

import com.meta.box.databinding.DialogDetailRoomListBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RoomBindingFactory extends Lambda<DialogDetailRoomListBinding> implements Function0<DialogDetailRoomListBinding> {

    public final ViewBindingHost host;

    public RoomBindingFactory(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override // jvmfunctions.Function0
    public DialogDetailRoomListBinding invoke() {
        // No parent view is given, so the root view is inflated unattached.
        return DialogDetailRoomListBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
