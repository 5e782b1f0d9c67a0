/*
 * Encodes an Object array into a Parcel and decodes it back using a table of codecs keyed by type
 * index. The format is an int count, then for each element an int index followed by that codec's
 * own data. Writing picks a codec by asking each in insertion order whether it accepts the value;
 * reading looks the codec up directly by the stored index, so both sides need the same table.
 */
package app.parcel;

import android.os.Parcel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.exception.ParcelException;

import melvirio.BinderCodec;
import melvirio.BooleanStringCodec;
import melvirio.BundleCodec;
import melvirio.ByteCodec;
import melvirio.CharCodec;
import melvirio.DoubleCodec;
import melvirio.FloatCodec;
import melvirio.InterfaceCodec;
import melvirio.IntCodec;
import melvirio.IpcInterfaceCodec;
import melvirio.LongCodec;
import melvirio.NullCodec;
import melvirio.MelviRio;
import melvirio.ParcelableCodec;
import melvirio.ParcelableListCodec;
import melvirio.RemoteInterfaceCodec;
import melvirio.SerializableCodec;
import melvirio.ShortCodec;

public class ParcelValues {

	// Type index -> codec; when writing, the first codec that accepts a value is used.
	public final static LinkedHashMap<Integer, MelviRio<?>> serializers;
	static {
		// Insertion order is the lookup order when writing: if several codecs accept one value,
		// the earliest entry wins, so reordering these lines can change the chosen index. The keys
		// are not contiguous; they are tags written to the parcel and must stay stable.
		serializers = new LinkedHashMap<Integer, MelviRio<?>>();
		serializers.put(0, new NullCodec());
		serializers.put(1, new ByteCodec());
		serializers.put(3, new CharCodec());
		serializers.put(5, new ShortCodec());
		serializers.put(7, new IntCodec());
		serializers.put(9, new LongCodec());
		serializers.put(11, new BooleanStringCodec(0));
		serializers.put(13, new FloatCodec());
		serializers.put(15, new DoubleCodec());
		serializers.put(17, new BooleanStringCodec(1));
		serializers.put(18, new BundleCodec());
		serializers.put(20, new IpcInterfaceCodec());

		serializers.put(40, new ParcelableCodec());
		serializers.put(41, new ParcelableListCodec());

		serializers.put(50, new SerializableCodec());

		serializers.put(60, new InterfaceCodec());
		serializers.put(70, new RemoteInterfaceCodec());
		serializers.put(80, new BinderCodec());
	}

	public static void writeValues(Parcel out, Object[] values) throws ParcelException {
		// A null array is written as count 0, so reading it back yields an empty array rather than
		// null.
		int len = values != null ? values.length : 0;
		out.writeInt(len);
		if (len > 0) {
			for (Object obj : values) {
				Iterator<Map.Entry<Integer, MelviRio<?>>> iter = serializers.entrySet().iterator();
				boolean converted = false;
				while (iter.hasNext()) {
					Map.Entry<Integer, MelviRio<?>> en = iter.next();
					MelviRio<Object> se = (MelviRio<Object>) en.getValue();
					Integer index = en.getKey();
					if (se.accepts(obj)) {
						out.writeInt(index);
						try {
							se.write(out, obj);
						} catch (Exception e) {
							String s = String.format("Failed to serializing object %s by index: %d", obj, index);
							throw new ParcelException(s, e);
						}
						converted = true;
						break;
					}
				}
				if (!converted) throw new ParcelException("Unsupported value:" + obj);
			}
		}
	}

	public static Object[] readValues(Parcel in) throws ParcelException {
		int len = in.readInt();
		Object[] values = new Object[len];
		for (int i = 0; i < len; i++) {
			int index = in.readInt();
			try {
				// An index with no entry makes get return null; the resulting NullPointerException
				// is caught and wrapped as a ParcelException.
				MelviRio<?> serializer = serializers.get(index);
				values[i] = serializer.read(in);
			} catch (Exception e) {
				String s = "Failed to convert value by index: " + index;
				throw new ParcelException(s, e);
			}
		}
		return values;
	}
}
