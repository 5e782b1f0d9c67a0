/*
 * Carries an array of mixed values across a Parcel by delegating both directions to ParcelValues,
 * so the array round-trips in the same order with each element encoded by the codec chosen for its
 * value.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.exception.ParcelException;

public class ObjectArrayParcelable implements Parcelable {
	public final Object[] values;

	public ObjectArrayParcelable(Object[] values) {
		this.values = values;
	}

	public ObjectArrayParcelable(Parcel in) {
		try {
			values = ParcelValues.readValues(in);
		} catch (ParcelException e) {
			// Parcelable methods cannot throw checked exceptions, so codec failures are rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		try {
			ParcelValues.writeValues(dest, values);
		} catch (ParcelException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ObjectArrayParcelable> CREATOR = new Creator<ObjectArrayParcelable>() {
		@Override
		public ObjectArrayParcelable createFromParcel(Parcel in) {
			return new ObjectArrayParcelable(in);
		}

		@Override
		public ObjectArrayParcelable[] newArray(int size) {
			return new ObjectArrayParcelable[size];
		}
	};
}
