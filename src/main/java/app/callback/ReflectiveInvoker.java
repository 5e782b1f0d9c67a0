package app.callback;

import ipc.proxy2.RemoteInvoker;
import ipc.Work;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The remote invoker's work: calls a reflected method (the only role the app builds; the
 * repository callback runs through its own lambda).
 */
public final class ReflectiveInvoker implements Work<Object> {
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
}
