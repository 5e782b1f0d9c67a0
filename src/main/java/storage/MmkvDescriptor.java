/*
 * Packs an MMKV instance's mmap id, two ashmem file descriptors and an optional crypt key into a
 * Parcel, so that another process can reach the same shared memory. The public constructor reads
 * these values from a live MMKV instance. The private constructor is used by CREATOR after
 * unparcelling.
 */
package storage;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

/**
 * 通过 ashmem 文件描述符跨进程传递的 mmkv 实例
 */
public final class MmkvDescriptor implements Parcelable {

    public final String mmapId;
    /**
     * Both descriptors start at -1, and every constructor assigns them.
     */
    public int ashmemFd = -1;
    public int ashmemMetaFd = -1;
    public String cryptKey = null;

    private MmkvDescriptor(String mmapId, int ashmemFd, int ashmemMetaFd, String cryptKey) {
        this.mmapId = mmapId;
        this.ashmemFd = ashmemFd;
        this.ashmemMetaFd = ashmemMetaFd;
        this.cryptKey = cryptKey;
    }

    public MmkvDescriptor(MMKV mmkv) {
        this.mmapId = mmkv.mmapID();
        this.ashmemFd = mmkv.ashmemFD();
        this.ashmemMetaFd = mmkv.ashmemMetaFD();
        this.cryptKey = mmkv.cryptKey();
    }

    @Override
    public int describeContents() {
        // Tells the platform that the parcel holds file descriptors, which limits where it may be
        // written.
        return ParcelFileDescriptor.CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(mmapId);

            // fromFd duplicates the descriptor and throws IOException if it cannot. In that case
            // writing stops after the id, and the exception is only printed.
            ParcelFileDescriptor ashmemFdDescriptor = ParcelFileDescriptor.fromFd(ashmemFd);
            ParcelFileDescriptor ashmemMetaFdDescriptor = ParcelFileDescriptor.fromFd(ashmemMetaFd);

            // PARCELABLE_WRITE_RETURN_VALUE makes each duplicate close once it has been written,
            // so this instance's own ashmemFd and ashmemMetaFd stay open.
            ashmemFdDescriptor.writeToParcel(dest, flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            ashmemMetaFdDescriptor.writeToParcel(dest, flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE);

            dest.writeString(cryptKey);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<MmkvDescriptor> CREATOR = new Creator<MmkvDescriptor>() {
        @Override
        public MmkvDescriptor createFromParcel(Parcel in) {
            String mmapId = in.readString();

            ParcelFileDescriptor ashmemFdDescriptor = ParcelFileDescriptor.CREATOR.createFromParcel(in);
            ParcelFileDescriptor ashmemMetaFdDescriptor = ParcelFileDescriptor.CREATOR.createFromParcel(in);
            // Values are read in the order they were written: id, data descriptor, meta
            // descriptor, then key.
            String accessKey = in.readString();

            if (ashmemFdDescriptor != null && ashmemMetaFdDescriptor != null) {
                // detachFd hands the raw descriptors to the new instance, which then owns them;
                // discarding the ParcelFileDescriptor wrappers does not close them.
                return new MmkvDescriptor(mmapId, ashmemFdDescriptor.detachFd(), ashmemMetaFdDescriptor.detachFd(), accessKey);
            }
            return null;
        }

        @Override
        public MmkvDescriptor[] newArray(int size) {
            return new MmkvDescriptor[size];
        }
    };
}
