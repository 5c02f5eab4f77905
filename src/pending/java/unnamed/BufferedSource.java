/*
 * Declares a byte source that is also a ReadableByteChannel. It offers look-ahead requests,
 * skipping, reading all remaining bytes or a decoded string, and an InputStream view.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends GJ0, ReadableByteChannel {

    long b(bh bytes);

    boolean e(bh bytes);

    long g(bh bytes);

    InputStream inputStream();

    long r(xf sink);

    byte[] readByteArray() throws EOFException;

    String readString(Charset charset);

    boolean request(long byteCount);

    void skip(long byteCount);

    xf t();

    int z(Pl0 options);
}
