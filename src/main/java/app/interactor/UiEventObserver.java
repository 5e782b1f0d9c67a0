/*
 * LiveData observer that, for selector 0, hands each emitted DataResult to the target
 * UserPrivilegeInteractor's onMembersEntranceResult; other selectors ignore the value.
 */
package app.interactor;

import androidx.lifecycle.Observer;

import com.meta.box.data.base.DataResult;

public final class UiEventObserver implements Observer {

    public final int selector;
    public final Object target;

    public UiEventObserver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Emitted values must be DataResult instances, or the cast throws.
     */
    @Override
    public final void onChanged(Object value) {
        switch (selector) {
            case 0:
                ((UserPrivilegeInteractor) target).onMembersEntranceResult((DataResult) value);
                break;
        }
    }
}
