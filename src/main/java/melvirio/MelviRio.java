/*
 * Codec contract: accepts selects the codec for a value, write encodes the value, and read decodes
 * what write wrote.
 */
package melvirio;

import android.os.Parcel;

/**
 * 泛型编码器，用于对{@link android.os.Parcel}中的单一字段进行编码/解码。
 */
public interface MelviRio<T> {

    /**
     * 是否支持对该对象编码
     */
    boolean accepts(Object obj);

    void write(Parcel dst, Object obj) throws Exception;

    T read(Parcel src) throws Exception;

}
