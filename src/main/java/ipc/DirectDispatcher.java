/*
 * Runs each Work at once on the calling thread, so exceptions from execute reach the caller
 * unchanged. Like the other dispatchers, it writes nothing to a Parcel and unparcels to the shared
 * INSTANCE.
 */
package ipc;

import android.os.Parcel;

public final class DirectDispatcher implements Dispatcher {
    public static final Creator<DirectDispatcher> CREATOR = new Creator<DirectDispatcher>() {
        @Override
        public DirectDispatcher createFromParcel(Parcel parcel) {
            return DirectDispatcher.INSTANCE;
        }

        @Override
        public DirectDispatcher[] newArray(int i) {
            return new DirectDispatcher[i];
        }
    };
    public static final DirectDispatcher INSTANCE = new DirectDispatcher();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    @Override
    public <T> T dispatch(Work<T> work) throws Exception {
        return work.execute();
    }
}
