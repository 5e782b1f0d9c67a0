package app.callback;

import app.adconfig.CallbackSupport;
import app.callbacks.ErrorHelper;
import ipc.proxy2.RemoteInvoker;
import app.state.RequestState;
import ipc.Work;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Two roles. As Work it calls a reflected method. As a callback it notifies a repository with a
 * helper and a request state.
 */
public final class ReflectiveInvoker implements CallbackSupport.ResultCallback, Work {
    public final Object first;
    public final Object second;
    public final Object third;

    public ReflectiveInvoker(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
        return;
    }

    @Override
    public Object execute() throws IllegalAccessException, InvocationTargetException {
        // Calls the Method on the invoker's target, with third as the argument array. Anything the
        // method throws arrives wrapped in InvocationTargetException.
        return ((Method) this.second).invoke(((RemoteInvoker) this.first).target, ((Object[]) this.third));
    }

    @Override
    public void invoke(Object listener) {
        CommunityRepository repository = ((CommunityRepository) listener);
        CommunityRepository.Callback callback = ((CommunityRepository.Callback) this.first);
        ErrorHelper helper = ((ErrorHelper) this.second);
        RequestState state = ((RequestState) this.third);
        repository.onHelperEnabled(callback, helper);
        repository.onHelperRequestReady(callback, helper, state);
        // Sends type 1 here, while DialogResultListener sends type 2 for the same helper.
        repository.onHelperForType(callback, 1, helper);
        return;
    }
}
