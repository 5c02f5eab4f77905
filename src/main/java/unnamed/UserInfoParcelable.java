/*
 * Built from UserInfo or from a Parcel, and written back by writeToParcel. The two must keep the
 * same field order, since a Parcel carries no field names. The local office name is taken only
 * when the user has an office sequence.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import pribedor.carrot.network.rest.model.other.UserInfo;

/**
 * The signed-in user's details the chat plugin needs, as a Parcelable so they can be marshalled
 * into work input data ("d.u.i") and read back by the chat boot work.
 */
public final class UserInfoParcelable implements Parcelable {
    public static final Creator<UserInfoParcelable> CREATOR = new Creator<UserInfoParcelable>() {
        @Override
        public UserInfoParcelable createFromParcel(Parcel in) {
            // Reads in exactly the write order: five strings, then the flag int, then the long
            // when the flag is non-zero. A mismatch would shift every later field.
            String name = in.readString();
            String company = in.readString();
            String address = in.readString();
            String contact = in.readString();
            String localOffice = in.readString();
            // A written flag of 0 means the id was null, and no long follows to read.
            Long memberId = in.readInt() != 0 ? in.readLong() : null;
            return new UserInfoParcelable(name, company, address, contact, localOffice, memberId);
        }

        @Override
        public UserInfoParcelable[] newArray(int size) {
            return new UserInfoParcelable[size];
        }
    };

    public final String name;
    public final String company;
    /** The company's address; null when the user has none. */
    public final String address;
    /** The company's contact number. */
    public final String contact;
    /** The local office's name; null when the user has no office. */
    public final String localOffice;
    public final Long memberId;

    public UserInfoParcelable(String name, String company, String address, String contact, String localOffice, Long memberId) {
        this.name = name;
        this.company = company;
        this.address = address;
        this.contact = contact;
        this.localOffice = localOffice;
        this.memberId = memberId;
    }

    public UserInfoParcelable(UserInfo userInfo) {
        // A local office name comes through only with a local office sequence. With a null
        // sequence, localOffice is null even when a name is set.
        this(userInfo.getMemberName(), userInfo.getCompanyName(), userInfo.getCompanyAddress(),
                userInfo.getCompanyContact(),
                userInfo.getLocalOfficeSeq() != null ? userInfo.getLocalOfficeName() : null,
                userInfo.getMemberId());
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(company);
        out.writeString(address);
        out.writeString(contact);
        out.writeString(localOffice);
        // The nullable id is written as a presence flag followed by the value.
        out.writeInt(memberId != null ? 1 : 0);
        if (memberId != null) {
            out.writeLong(memberId);
        }
    }
}
