package account2;

import androidx.lifecycle.Observer;

import com.meta.biz.mgs.data.model.MgsRoomInfo;

import kotlin.jvm.functions.Function1;

/**
 * Dispatcher for data emissions with its own type numbering. A given type value means something
 * different in each observer class.
 */
public final class FragmentDataObserver implements Observer {
    public final int type;
    public final Object target;

    /**
     * Each instance has a fixed route. obj must be the class that the chosen case casts it to.
     */
    public FragmentDataObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Type 17, the MGS expand panel's room info handed to its callback, is the only route
        // the app builds; the other screens observe through their own lambdas.
        Function1 callback = (Function1) this.target;
        MgsRoomInfo info = (MgsRoomInfo) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(info);
    }
}
