/*
 * Holds one picked media entry (id, name, uri, size and duration) and lets it pass through an
 * Android Parcel. The Parcel constructor and writeToParcel must handle the fields in the same
 * order: id, name, uri, size, duration. Equality and hashing depend on the id alone.
 */
package com.dordavel.channel.plugin.android.model.source.photopicker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PhotoItem implements Parcelable {

    private long id;
    private String name;
    private Uri uri;
    private long size;
    private long duration;

    public PhotoItem(long id, String name, Uri uri, long size, long duration) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts values into the wrong fields. The Uri class loader is needed to rebuild the Uri.
     */
    public PhotoItem(Parcel in) {
        id = in.readLong();
        name = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        duration = in.readLong();
    }

    /**
     * Identity is the id alone, so two items with different names or uris but equal ids compare
     * equal. hashCode is derived from the id alone to match.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof PhotoItem) {
            equal = id == ((PhotoItem) obj).id;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, matching
        // Long.hashCode. For example, id 0x100000001 gives 0x100000001 ^ 1 = 0x100000000, which
        // casts to 0.
        return (int) (id ^ (id >>> 32));
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public Uri getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing special, such as a file descriptor, is flattened into the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeLong(duration);
    }
}
