/*
 * Encodes a List as an int count followed by each element through writeParcelable; read rebuilds
 * the list from that count.
 */
package melvirio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 只支持元素为{@link Parcelable}的List（仅检查首个元素）；
 */
public class ParcelableListCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        // Always an ArrayList, whatever list type was written.
        List<Object> result = new ArrayList<>();
        int size = src.readInt();
        for (int i = 0; i < size; i++) {
            Parcelable item = src.readParcelable(ParcelableListCodec.class.getClassLoader());
            result.add(item);
        }
        return result;
    }

    @Override
    public boolean accepts(Object obj) {
        // An empty list is accepted; otherwise element 0 alone decides.
        return obj instanceof List
                && (((List<?>) obj).size() == 0 || ((List<?>) obj).get(0) instanceof Parcelable);
    }

    @Override
    public void write(Parcel dst, Object obj) {
        @SuppressWarnings("unchecked")
        List<Parcelable> list = (List<Parcelable>) obj;
        // A null list is written as count 0 and so reads back as an empty list.
        int size = list == null ? 0 : list.size();
        dst.writeInt(size);
        for (int i = 0; i < size; i++) {
            dst.writeParcelable(list.get(i), 0);
        }
    }
}
