/*
 * Wraps a caller's update callback for the IM interactor. Each non-null update first triggers
 * getUnReadCount on the interactor and is then passed, with the stored callback, to
 * dispatchUpdate.
 */
package app.interactor;

import com.meta.box.data.model.im.ImUpdate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImUpdateHandler extends Lambda<Unit> implements Function1<ImUpdate, Unit> {

    public final ImInteractor interactor;
    public final Function1<ImUpdate, Unit> callback;

    public ImUpdateHandler(ImInteractor imInteractor, Function1<? super ImUpdate, Unit> function1) {
        super(1);
        this.interactor = imInteractor;
        this.callback = (Function1<ImUpdate, Unit>) (Function1) function1;
    }

    @Override
    public Unit invoke(ImUpdate imUpdate) {
        ImUpdate it = imUpdate;
        // A null update throws here, before either interactor call is made.
        Intrinsics.checkNotNullParameter(it, "it");
        this.interactor.getUnReadCount();
        this.interactor.dispatchUpdate(it, this.callback);
        return Unit.INSTANCE;
    }
}
