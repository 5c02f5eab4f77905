/*
 * Glide resource decoder that turns a GIF held in a ByteBuffer into an animated resource.
 * canDecode accepts the buffer only when animation is not disabled and the header parsers report a
 * GIF. decode borrows a header parser from a shared pool, resets it and points it at a read-only
 * little-endian view of the buffer. decodeFrame then reads the header, picks a bitmap config and a
 * power-of-two sample size, decodes the first bitmap and wraps it with a frame loader. The parser
 * is released back to the pool whether decoding returns a resource, returns null or throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

public final class ByteBufferGifDecoder implements ResourceDecoder {
    public static final CartProperty DEFAULT_POOL = new CartProperty(27);
    /**
     * Static, so every decoder instance shares this parser pool, which is why decode takes the
     * pool's lock while polling and resetting.
     */
    public static final HeaderParserPool EMPTY_POOL = new HeaderParserPool(0);
    public final Context appContext;
    public final ArrayList parsers;
    public final CartProperty gifDecoderPool;
    public final TaggedPair bitmapProvider;
    public final HeaderParserPool decoderPool;

    public ByteBufferGifDecoder(Context context, ArrayList parsers, Pool2 bitmapPool, Pool arrayPool) {
        CartProperty defaultPool = DEFAULT_POOL;
        this.appContext = context.getApplicationContext();
        this.parsers = parsers;
        this.gifDecoderPool = defaultPool;
        this.bitmapProvider = new TaggedPair(18, bitmapPool, arrayPool);
        this.decoderPool = EMPTY_POOL;
    }

    @Override
    public final boolean canDecode(Object obj, Options options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return !((Boolean) options.get(GifOptions.DISABLE_ANIMATION)).booleanValue() && Timer2.imageTypeOf(this.parsers, byteBuffer) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        HeaderParserPool pool = this.decoderPool;
        HeaderParser parser;
        synchronized (pool) {
            parser = (HeaderParser) pool.queue.poll();
            if (parser == null) {
                parser = new HeaderParser();
            }
            // The pooled parser is fully reset before reuse so no data, block bytes, header or
            // block size from an earlier GIF carries over.
            parser.rawData = null;
            Arrays.fill(parser.block, (byte) 0);
            parser.header = new HeaderInfo(1);
            parser.blockSize = 0;
            // A read-only view keeps its own position and byte order, so rewinding it to 0 and
            // switching it to little-endian, as GIF fields are stored, leaves the caller's buffer
            // unchanged.
            ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            parser.rawData = readOnlyBuffer;
            readOnlyBuffer.position(0);
            parser.rawData.order(ByteOrder.LITTLE_ENDIAN);
        }
        try {
            return decodeFrame(byteBuffer, width, height, parser, options);
        } finally {
            this.decoderPool.release(parser);
        }
    }

    public final GifResource decodeFrame(ByteBuffer byteBuffer, int width, int height, HeaderParser parser, Options options) {
        int resolution = TimeLog.resolution;
        SystemClock.elapsedRealtimeNanos();
        try {
            HeaderInfo header = parser.parseHeader();
            // No frames or a nonzero parse status ends decoding with null rather than a resource.
            if (header.frameCount <= 0 || header.status != 0) {
                return null;
            }
            Bitmap.Config config = options.get(GifOptions.DECODE_FORMAT) == ColorFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            // Integer ratios of source to target size, the smaller rounded down to a power of two,
            // at least 1: a 400x300 GIF for a 100x100 target gives min(3,4)=3, so 2; a target
            // larger than the source gives 0, so 1.
            int min = Math.min(header.height / height, header.width / width);
            int sampleSize = Math.max(1, min == 0 ? 0 : Integer.highestOneBit(min));
            Log.isLoggable("BufferGifDecoder", 2);
            CartProperty cartProperty = this.gifDecoderPool;
            TaggedPair provider = this.bitmapProvider;
            cartProperty.getClass();
            DataWrapper dataWrapper = new DataWrapper(provider, header, byteBuffer, sampleSize);
            dataWrapper.setConfig(config);
            // Advances the frame index, wrapped modulo the frame count, before the first bitmap is
            // pulled.
            dataWrapper.frameIndex = (dataWrapper.frameIndex + 1) % dataWrapper.header.frameCount;
            Bitmap bitmap = dataWrapper.nextFrame();
            if (bitmap == null) {
                return null;
            }
            Glide glide = Glide.get(this.appContext);
            FrameState state = new FrameState(3, new FrameLoader(glide, dataWrapper, width, height, bitmap));
            AnimatedImage image = new AnimatedImage(state);
            return new GifResource(image, 0);
        } finally {
            if (Log.isLoggable("BufferGifDecoder", 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
        }
    }
}
