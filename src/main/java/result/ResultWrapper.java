/*
 * A Parcelable result that carries an int code, an optional exception and a value, so that either
 * a result or a failure can cross a Parcel. error() builds the failure form, with code CODE_ERROR
 * and no value.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultWrapper<T> implements Parcelable {

    public static final int CODE_ERROR = 3;

    public final int code;
    public final Exception exception;
    public final T value;

    public ResultWrapper(int code, T value) {
        this.code = code;
        this.exception = null;
        this.value = value;
    }

    public ResultWrapper(int code, T value, Exception exception) {
        this.code = code;
        this.exception = exception;
        this.value = value;
    }

    /**
     * For example, error(e) gives code 3, value null and exception e.
     */
    public static <T> ResultWrapper<T> error(Exception e) {
        return new ResultWrapper<>(CODE_ERROR, null, e);
    }

    public ResultWrapper(Parcel in) {
        code = in.readInt();
        // Reading must follow writeToParcel's order: code, then the serialized exception, then the
        // value.
        exception = (Exception) in.readSerializable();
        value = (T) in.readValue(ResultWrapper.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // The exception goes through Java serialization, so anything it holds must be Serializable
        // as well.
        dest.writeSerializable(exception);
        dest.writeValue(value);
    }

    public static final Creator<ResultWrapper<?>> CREATOR = new Creator<ResultWrapper<?>>() {
        @Override
        public ResultWrapper<?> createFromParcel(Parcel in) {
            return new ResultWrapper<>(in);
        }

        @Override
        public ResultWrapper<?>[] newArray(int size) {
            return new ResultWrapper[size];
        }
    };

}
