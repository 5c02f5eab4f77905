/*
 * Adapts one shared Decoder host to two input types, chosen by kind: 0 for a ByteBuffer, any other
 * value for a ParcelFileDescriptor. Both paths wrap the input in a DataFetcher built from the
 * host's items list and pool, then call host.decode with the requested size, the options and
 * Decoder.STRATEGY, so all real decoding happens in the host.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageDataDecoder implements DataDecoder {
    // Selects whether a ByteBuffer or a ParcelFileDescriptor is decoded.
    public final int kind;
    public final Decoder host;

    public ImageDataDecoder(Decoder host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final SizedSupplier decode(Object object, int width, int height, DecodeOptions options) throws IOException {
        switch (kind) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer)object;

                AtomicReference reference = Registry.REFERENCE;
                BufferSource source = new BufferSource(buffer, 0);

                ConfigPropertyInfo strategy = Decoder.STRATEGY;
                Decoder decoder = this.host;

                ArrayList list = decoder.items;
                Pool pool = decoder.pool;
                // The argument order differs from the descriptor branch below, which selects a
                // different DataFetcher constructor for each input type.
                DataFetcher getter = new DataFetcher(pool, source, list);
                return decoder.decode(getter, width, height, options, strategy);
            }
            default: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor)object;
                Decoder decoder = this.host;

                ArrayList localList2 = decoder.items;
                Pool pool = decoder.pool;
                DataFetcher getter = new DataFetcher(descriptor, localList2, pool);
                return decoder.decode(getter, width, height, options, Decoder.STRATEGY);
            }
        }
    }

    @Override
    public final boolean handles(Object object, DecodeOptions options) {
        switch (kind) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer)object;
                // getClass throws NullPointerException when host is null, so both kinds accept any
                // input of the right type but fail early without a host.
                host.getClass();

                return true;
            }
            default: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) object;
                host.getClass();

                return true;
            }
        }
    }
}
