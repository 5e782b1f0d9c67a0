/*
 * Serializes the @Ser-annotated fields a subclass declares to a file and reads them back. The file
 * starts with a SHA-1 signature of the sorted field names joined by ":", followed by each field's
 * bytes in name order. Each field is written by a handler chosen from its type: byte, short, int,
 * long, String or a String-to-Long map. Fields with no handler go to the abstract onSpecialRead
 * and onSpecialWrite hooks. The sorted field list and the signature are cached per runtime class,
 * and reading rejects any file whose signature differs from the class's own.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.serial;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.LazyUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.bytes.IntBytesUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MySer {

  /************************* read ****************************/

  private static int read(MyReader myReader, byte[] bs) throws IOException {
    return read(myReader, bs, 0, bs.length);
  }

  private static int read(MyReader myReader, byte[] bs, int start, int size) throws IOException {
    // Makes a single call to the reader and returns whatever count it reports, with no retry loop.
    return myReader.read(bs, start, size);
  }

  private void readFrom(MyReader myReader) throws IOException, IllegalAccessException {
    byte[] sl_h = getSerListHash();
    {// read ser list hash
      byte[] sl = new byte[sl_h.length];
      // A short read, or -1 at the end of the file, fails here before any field is touched.
      if (read(myReader, sl) != sl_h.length) {
        throw new IOException("read hash sig error: length error");
      }
      // A byte mismatch means the file was written by a class whose annotated field names
      // differed, for example after a field was renamed or added.
      for (int i = 0; i < sl_h.length; i++) {
        if (sl_h[i] != sl[i]) {
          throw new IOException("read hash sig error: not equals");
        }
      }
    }
    // read fields
    for (SerField f : getSortedFields()) {
      if (f.readHandler == null) {
        // Fields are read in the same name order used for writing, so the subclass hook must
        // consume exactly the bytes its onSpecialWrite produced for this field, or every later
        // field misaligns.
        onSpecialRead(myReader, f);
      } else {
        f.readHandler.readFrom(myReader, this);
      }
    }
  }

  public abstract void onSpecialRead(MyReader myReader, SerField f) throws IOException;

  /************************* readEND ****************************/

  /*********************** write ***************/

  private static void write(MyWriter myWriter, byte[] bs) throws IOException {
    write(myWriter, bs, 0, bs.length);
  }

  private static void write(MyWriter myWriter, byte[] bs, int start, int size) throws IOException {
    myWriter.write(bs, start, size);
  }

  private void writeTo(MyWriter myWriter) throws IOException, IllegalAccessException {
    byte[] sl_h = getSerListHash();
    {// write ser list hash
      // The signature is written with no length prefix; readFrom sizes its buffer from its own
      // signature, so both sides must compute the same one.
      write(myWriter, sl_h);
    }
    // write fields
    for (SerField f : getSortedFields()) {
      if (f.writeHandler == null) {
        onSpecialWrite(myWriter, f);
      } else {
        f.writeHandler.writeTo(myWriter, this);
      }
    }
  }

  public abstract void onSpecialWrite(MyWriter myWriter, SerField f) throws IOException;

  /************************* writeEND ****************************/

  public static class SerField {
    /**
     * Holds the annotation name, or the Java field name when the annotation name is empty; it
     * decides the sort order and the signature.
     */
    public final String name;
    public final Ser ser;
    public final Field field;
    private final String fieldPrefix;
    /**
     * Both handlers stay null for types the constructor does not handle, which sends the field to
     * the subclass hooks.
     */
    private SerField.WriteHandler writeHandler;
    private SerField.ReadHandler readHandler;

    private <T> void simpleRead(MyReader myReader, MySer serInst, int size
            , SerField.ToTargetType<T> toTarget) throws IOException, IllegalAccessException {
      // Field.set unboxes the value for primitive fields.
      field.set(serInst, readValue(myReader, size, toTarget));
    }

    private void simpleWrite(MyWriter myWriter, MySer serInst, int size) throws IOException, IllegalAccessException {
      // The field value is widened to long, and writeValue keeps only its low size bytes.
      writeValue(myWriter, ((Number) field.get(serInst)).longValue(), size);
    }

    private void stringRead(MyReader myReader, MySer serInst) throws IOException, IllegalAccessException {
      field.set(serInst, readString(myReader));
    }

    private void stringWrite(MyWriter myWriter, MySer serInst) throws IOException, IllegalAccessException {
      writeString(myWriter, (String) field.get(serInst));
    }

    public void readMapStringLong(MyReader myReader
            , Map<String, Long> map) throws IOException {
      int size = readSize(myReader);
      // The map is cleared first, so earlier entries do not survive a read.
      map.clear();
      for (int i = 0; i < size; i++) {
        String k = readString(myReader);
        Long v = readValue(myReader, 8, SerField::toMapLong);
        map.put(k, v);
      }
    }

    public void writeMapStringLong(MyWriter myWriter
            , Map<String, Long> map) throws IOException {
      // Entries are written in the map's iteration order, so the byte output of a HashMap can
      // differ between runs.
      writeSize(myWriter, map.size());
      for (Map.Entry<String, Long> e : map.entrySet()) {
        writeString(myWriter, e.getKey());
        // A null value fails when it is unboxed to long here.
        writeValue(myWriter, e.getValue(), 8);
      }
    }

    public int readSize(MyReader myReader) throws IOException {
      byte[] size_b = new byte[4];
      // Unlike readValue, this method does not check how many bytes were read.
      read(myReader, size_b);
      return IntBytesUtil.toI32(size_b, 0);
    }

    public void writeSize(MyWriter myWriter, int size) throws IOException {
      byte[] size_b = new byte[4];
      // An IOException is thrown when IntBytesUtil.toB_I32 reports failure.
      if (!IntBytesUtil.toB_I32(size, size_b, 0)) {
        throw new IOException("write size error " + size);
      }
      write(myWriter, size_b);
    }

    public void writeValue(MyWriter myWriter, long value, int size) throws IOException {
      byte[] value_b = new byte[size];
      for (int i = 0; i < size; i++) {
        // The bytes are little-endian: byte i holds bits 8i to 8i+7. For example, 0x0102 with size
        // 2 gives {0x02, 0x01}, and 300 with size 1 keeps only 0x2C, dropping the higher bytes.
        value_b[i] = (byte) (value >>> 8 * i & 0xFF);
      }
      write(myWriter, value_b);
    }

    public void writeString(MyWriter myWriter
            , String value) throws IOException {
      if (value == null) {
        // A null string is stored as an empty one, so it reads back as "" and not null.
        value = "";
      }
      byte[] value_b = value.getBytes(Charset.forName("UTF-8"));
      // The prefix counts UTF-8 bytes, not characters; "é" gives a length of 2.
      writeSize(myWriter, value_b.length);
      write(myWriter, value_b);
    }

    public String readString(MyReader myReader) throws IOException {
      byte[] size_b = new byte[4];
      read(myReader, size_b);
      int size = IntBytesUtil.toI32(size_b, 0);
      // A negative decoded length makes this allocation throw NegativeArraySizeException.
      byte[] value_b = new byte[size];
      read(myReader, value_b);
      return new String(value_b, Charset.forName("UTF-8"));
    }

    public <T> T readValue(MyReader myReader
            , int size, ToTargetType<T> toTarget) throws IOException {
      byte[] value_b = new byte[size];
      // Any short read is rejected, so truncated files fail here for fixed-width values.
      if (read(myReader, value_b) != size) {
        throw new IOException("read size error: required " + size);
      }
      return toTarget.from(value_b);
    }

    @Override
    public String toString() {
      return fieldPrefix;
    }

    private SerField(Ser ser, Field field) {
      this.ser = ser;
      this.field = field;
      // Renaming a field without setting name in its annotation changes both the field order and
      // the signature, so older files stop loading.
      this.name = ser.name().length() == 0 ? field.getName() : ser.name();
      String flag = "";
      int mod = field.getModifiers();
      // A field with no modifiers gets no prefix; otherwise the prefix reads like "private int
      // count".
      if (mod != 0) {
        flag = Modifier.toString(mod) + " ";
      }
      fieldPrefix = flag + field.getType().getSimpleName() + " " + this.name;
      // This lets the handlers read and write private fields through reflection.
      field.setAccessible(true);
      Class<?> fCls = field.getType();
      // Primitives and their wrappers share the same widths: 1, 2, 4 and 8 bytes. A null wrapper
      // fails in simpleWrite when it is cast to Number.
      if (fCls == byte.class || fCls == Byte.class) {
        writeHandler = (myWriter, serInst) -> simpleWrite(myWriter, serInst, 1);
        readHandler = (myReader, serInst) -> simpleRead(myReader, serInst, 1, SerField::toByte);
      } else if (fCls == short.class || fCls == Short.class) {
        writeHandler = (myWriter, serInst) -> simpleWrite(myWriter, serInst, 2);
        readHandler = (myReader, serInst) -> simpleRead(myReader, serInst, 2, SerField::toShort);
      } else if (fCls == int.class || fCls == Integer.class) {
        writeHandler = (myWriter, serInst) -> simpleWrite(myWriter, serInst, 4);
        readHandler = (myReader, serInst) -> readInt(this, myReader, serInst);
      } else if (fCls == long.class || fCls == Long.class) {
        writeHandler = (myWriter, serInst) -> simpleWrite(myWriter, serInst, 8);
        readHandler = (myReader, serInst) -> readLong(this, myReader, serInst);
      } else if (fCls == String.class) {
        writeHandler = this::stringWrite;
        readHandler = this::stringRead;
      } else if (fCls == Map.class || fCls == HashMap.class) {
        // Only maps declared with a String key and a Long value get handlers; other maps keep both
        // handlers null and go to the subclass hooks.
        if (ser.key() == String.class && ser.value() == Long.class) {
          writeHandler = (myWriter, serInst) -> {
            Object o = field.get(serInst);
            if (o == null) {
              // A null map is written as size 0 and reads back as an empty HashMap.
              writeSize(myWriter, 0);
            } else {
              writeMapStringLong(myWriter, (Map<String, Long>) o);
            }
          };
          readHandler = (myReader, serInst) -> {
            // Each read assigns a new HashMap, replacing any map already in the field.
            Map<String, Long> map = new HashMap<>();
            readMapStringLong(myReader, map);
            field.set(serInst, map);
          };
        }
      } else {
        writeHandler = null;
        readHandler = null;
      }
    }

    public interface ReadHandler {
      void readFrom(MyReader myReader, MySer serInst) throws IOException, IllegalAccessException;
    }

    public interface WriteHandler {
      void writeTo(MyWriter myWriter, MySer serInst) throws IOException, IllegalAccessException;
    }

    public interface ToTargetType<T> {
      T from(byte[] bs);
    }

    private static Integer toInteger(byte[] bs) {
      return IntBytesUtil.toI32(bs, 0);
    }

    public static void readInt(SerField f, MyReader myReader, MySer serInst) {
      try {
        f.simpleRead(myReader, serInst, 4, SerField::toInteger);
      } catch (Throwable th) {
        // sneakyThrow rethrows checked exceptions without declaring them, because its generic cast
        // is erased; the throw keyword here only satisfies the compiler, since sneakyThrow never
        // returns.
        throw sneakyThrow(th);
      }
    }

    public static void readLong(SerField f, MyReader myReader, MySer serInst) {
      try {
        f.simpleRead(myReader, serInst, 8, SerField::toLong);
      } catch (Throwable th) {
        throw sneakyThrow(th);
      }
    }

    private static Long toLong(byte[] bs) {
      return IntBytesUtil.toI64(bs, 0);
    }

    private static Byte toByte(byte[] bs) {
      return IntBytesUtil.toI8(bs, 0);
    }

    private static Short toShort(byte[] bs) {
      return IntBytesUtil.toI16(bs, 0);
    }

    private static Long toMapLong(byte[] bs) {
      return IntBytesUtil.toI64(bs, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
    }

  }

  /**
   * Keyed by runtime class, so each subclass keeps its own field list and signature.
   */
  private static final Map<Class<?>, SerField[]> cachedSortedFields = new ConcurrentHashMap<>();
  private static final Map<Class<?>, byte[]> cachedSerListHash = new ConcurrentHashMap<>();

  private SerField[] getSortedFields() {
    Class<?> cls = getClass();
    // This fast path skips the lock; the check is repeated under the lock so that only one thread
    // builds the entry.
    if (cachedSortedFields.containsKey(cls)) {
      return cachedSortedFields.get(cls);
    }
    synchronized (cachedSortedFields) {
      if (!cachedSortedFields.containsKey(cls)) {
        // getDeclaredFields covers only this class, so annotated fields inherited from a
        // superclass are not serialized.
        Field[] fs = cls.getDeclaredFields();
        List<SerField> serFields = new ArrayList<>(fs.length);
        for (Field f : fs) {
          Ser ser = f.getAnnotation(Ser.class);
          if (ser != null) {
            serFields.add(new SerField(ser, f));
          }
        }
        // Sorting by name fixes the order, which Java reflection does not guarantee.
        Collections.sort(serFields, MySer::compareByName);
        cachedSortedFields.put(cls, serFields.toArray(new SerField[0]));
      }
    }
    return cachedSortedFields.get(cls);
  }

  public static int compareByName(SerField self, SerField other) {
    // String.compareTo orders by UTF-16 code units, so "B" sorts before "a"; two fields with equal
    // names compare equal and both are kept.
    return self.name.compareTo(other.name);
  }

  private byte[] getSerListHash() {
    Class<?> cls = getClass();
    if (cachedSerListHash.containsKey(cls)) {
      return cachedSerListHash.get(cls);
    }
    synchronized (cachedSerListHash) {
      if (!cachedSerListHash.containsKey(cls)) {
        SerField[] serFields = getSortedFields();
        StringBuilder fieldNames = new StringBuilder(16 * serFields.length);
        for (SerField serField : serFields) {
          // Fields named "a" and "b" produce the text "a:b:", which is then hashed.
          fieldNames.append(serField.name).append(":");
        }
        cachedSerListHash.put(cls, HashUtil.SHA1.getBytes(fieldNames.toString()));
      }
    }
    return cachedSerListHash.get(cls);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(getClass()).append(":");
    for (SerField serField : getSortedFields()) {
      try {
        // Field.get boxes primitive values; a field that throws is printed and left out of the
        // text.
        Object o = serField.field.get(this);
        sb.append("\n\t")
                .append(serField).append(" = ")
                .append(o)
                .append(";");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return sb.toString();
  }

  public boolean tryReadFrom(File id) {
    try {
      // Any failure, including a signature mismatch, returns false, and fields set before the
      // failure keep their new values.
      readFrom(id);
      return true;
    } catch (Throwable th) {
      return false;
    }
  }

  public boolean tryWriteTo(File id) {
    try {
      writeTo(id);
      return true;
    } catch (Throwable th) {
      return false;
    }
  }

  public void writeTo(File id) throws IOException, IllegalAccessException {
    if (!FileUtil.preWrite(id)) {
      throw new IOException("pre write failed:" + id);
    }
    FileOutputStream w = null;
    try {
      w = new FileOutputStream(id);
      writeTo(new StreamHandler(w));
    } finally {
      // The stream is closed even when writing throws.
      LazyUtil.close(w);
    }
  }

  public void readFrom(File id) throws IOException, IllegalAccessException {
    FileInputStream r = null;
    try {
      r = new FileInputStream(id);
      // Passing the FileInputStream makes FileStreamReader act as a MyReader over the file.
      readFrom(new FileStreamReader(r));
    } finally {
      LazyUtil.close(r);
    }
  }

  public interface MyReader {
    /**
     * Implementations return the number of bytes placed in bs, as InputStream.read does.
     */
    int read(byte[] bs, int start, int size) throws IOException;
  }

  public interface MyWriter {
    void write(byte[] bs, int start, int size) throws IOException;
  }
}
