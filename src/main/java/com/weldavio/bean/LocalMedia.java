/*
 * Carries one media file's original, compressed and cropped paths, its MIME type, and two flags
 * saying whether it was compressed and whether it was cropped. It round-trips through an Android
 * Parcel. writeToParcel writes the six fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.weldavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picked picture or video file. Passed in bundles as Parcelable, and inside ImagePath as
 * Serializable.
 */
public class LocalMedia implements Parcelable, Serializable {

    private String path;
    private String compressPath;
    private String cutPath;
    private String mimeType;
    private boolean compressed;
    private boolean cut;

    public LocalMedia() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping two readString
     * calls would put one path in another's field. Each flag comes back as one byte, and any
     * nonzero value means true.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        cutPath = in.readString();
        mimeType = in.readString();
        compressed = in.readByte() != 0;
        cut = in.readByte() != 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    /**
     * Writes each boolean as a byte, 1 or 0, because the constructor compares the byte with 0. Any
     * field added here needs a matching read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeString(mimeType);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeByte((byte) (cut ? 1 : 0));
    }

    /**
     * Returns 0 because no field is a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getPath() {
        return path;
    }

    /**
     * path is the only field with a setter; the other fields change only through the Parcel
     * constructor.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }
}
