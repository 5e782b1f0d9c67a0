/*
 * Sends an IInterface through a parcel in two parts: first an InterfaceInfo naming the interface
 * type and the class whose static asInterface rebuilds it, then the object's binder. write derives
 * both classes from the object's own class hierarchy. read takes the parts in the same order and
 * calls asInterface reflectively on the binder.
 */
package melvirio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Objects;

public class InterfaceCodec implements MelviRio {

    @Override
    public Object read(Parcel src) throws Exception {
        // Must be read before the binder, because write puts the InterfaceInfo first.
        InterfaceInfo info = src.readParcelable(
                InterfaceCodec.class.getClassLoader()
        );
        IBinder binder = src.readStrongBinder();
        // readParcelable returns null when null was written, and such an info fails here with
        // NullPointerException.
        Objects.requireNonNull(info);
        try {
            // getMethod finds only public methods, and asInterface is static, so invoke gets null
            // as its target; any reflection failure is rethrown wrapped in a RuntimeException.
            Method cast = info.proxyType.getMethod("asInterface", IBinder.class);
            return (IInterface) cast.invoke(null, binder);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean accepts(Object obj) {
        return obj instanceof IInterface;
    }

    @Override
    public void write(Parcel dst, Object obj) {
        // When obj's class extends a Stub class, base is that Stub.
        Class<?> base = obj.getClass().getSuperclass();
        if (base == Object.class) {
            // 跨进程代理对象（Stub.Proxy）直接继承Object，其外部类即Stub
            base = obj.getClass().getEnclosingClass();
        }

        // Set only when base implements exactly one interface and that interface extends
        // IInterface; e.g. a Stub implementing just IFoo gives IFoo, while two interfaces give
        // null.
        @SuppressWarnings("unchecked")
        Class<? extends IInterface> iInterface =
                base != null && base.getInterfaces().length == 1 &&
                IInterface.class.isAssignableFrom(base.getInterfaces()[0]) ?
                (Class<? extends IInterface>) base.getInterfaces()[0] :
                null;

        // 抽象且直接继承Binder的父类（即Stub）才作为代理类
        Class<?> nativeProxy = base != null &&
                (base.getModifiers() & Modifier.ABSTRACT) != 0 &&
                base.getSuperclass() != null &&
                base.getSuperclass() == Binder.class ?
                base :
                null;
        // writeParcelable records InterfaceInfo's class name before its fields, which lets read's
        // readParcelable find CREATOR.
        dst.writeParcelable(new InterfaceInfo(iInterface, nativeProxy), 0);
        // The binder is written after the info to match the order read expects.
        dst.writeStrongBinder(((IInterface) obj).asBinder());
    }


    /**
     * 记录{@link IInterface}的接口类型及其{@link Binder}代理类（通过其asInterface方法还原接口）
     */
    public static class InterfaceInfo implements Parcelable {

        public Class<? extends IInterface> interfaceType;
        /**
         * The class whose public static asInterface(IBinder) read calls to rebuild the interface.
         */
        public Class<?> proxyType;

        public InterfaceInfo(
                Class<? extends IInterface> a,
                Class<?> b
        ) {
            this.interfaceType = a;
            this.proxyType = b;
        }

        /**
         * Reads the two class names in the order writeToParcel writes them and resolves each with
         * Class.forName; an unknown name becomes a RuntimeException.
         */
        @SuppressWarnings("unchecked")
        public InterfaceInfo(Parcel src) {
            try {

                this.interfaceType = (Class<? extends IInterface>) Class.forName(
                        src.readString()
                );
                this.proxyType = Class.forName(src.readString());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dst, int flag) {
            dst.writeString(interfaceType.getName());
            dst.writeString(proxyType.getName());
        }

        /**
         * readParcelable looks up this static field to build an InterfaceInfo from the parcel.
         */
        public static final Creator<InterfaceInfo> CREATOR = new Creator<InterfaceInfo>() {
            @Override
            public InterfaceInfo createFromParcel(Parcel in) {
                return new InterfaceInfo(in);
            }

            @Override
            public InterfaceInfo[] newArray(int size) {
                return new InterfaceInfo[size];
            }
        };
    }
}
