/*
 * Common contract for running a Work and returning its result; it is Parcelable so it can travel
 * in a Parcel.
 */
package ipc;

import android.os.Parcelable;

public interface Dispatcher extends Parcelable {
    <T> T dispatch(Work<T> work) throws Exception;
}
