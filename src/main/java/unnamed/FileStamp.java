/*
 * Records a file's length, modification time and two version numbers, and saves or loads them as a
 * fixed 24-byte binary record: two ints then two longs, in DataOutput big-endian order. Two stamps
 * are equal only when all four values match, so comparing a stored stamp with a fresh one detects
 * a change in any of them.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileStamp
{
    public final int majorVersion;
    public final int minorVersion;
    public final long length;
    public final long modified;

    /**
     * The argument order here puts length first, which differs from the stored order of major,
     * minor, length, modified.
     */
    public FileStamp(final long length, final int majorVersion, final int minorVersion, final long modified) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.length = length;
        this.modified = modified;
    }

    public static FileStamp readFrom(final File file) throws IOException {
        try (final DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            final int int1 = dataInputStream.readInt();
            final int int2 = dataInputStream.readInt();
            final long long1 = dataInputStream.readLong();
            // Read order must mirror writeTo; a file shorter than 24 bytes makes readInt or
            // readLong throw EOFException.
            return new FileStamp(long1, int1, int2, dataInputStream.readLong());
        }
    }

    public final void writeTo(final File file) throws IOException {
        // Deleting first means a failed open or write leaves no file instead of the previous
        // stamp.
        file.delete();
        try (final DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.majorVersion);
            dataOutputStream.writeInt(this.minorVersion);
            dataOutputStream.writeLong(this.length);
            dataOutputStream.writeLong(this.modified);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o != null && o instanceof FileStamp) {
                final FileStamp fileStamp = (FileStamp)o;
                return this.minorVersion == fileStamp.minorVersion && this.length == fileStamp.length && this.majorVersion == fileStamp.majorVersion && this.modified == fileStamp.modified;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int minorVersion = this.minorVersion;
        final Long value = this.length;
        final int majorVersion = this.majorVersion;
        final Long value2 = this.modified;
        // Same 31-based hash as Arrays.hashCode over minor, length, major, modified; e.g. 1, 0, 2,
        // 0 gives 1*31+1=32, 32*31+0=992, 992*31+2=30754, 30754*31+0=953374.
        final Object[] elements = { minorVersion, value, majorVersion, value2 };
        int i = 0;
        int hashCode = 1;
        while (i < 4) {
            final Object o = elements[i];
            int hashCode2;
            if (o != null) {
                hashCode2 = o.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            hashCode = hashCode * 31 + hashCode2;
            ++i;
        }
        return hashCode;
    }
}
