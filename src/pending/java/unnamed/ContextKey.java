package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TimeZone;
import java.util.concurrent.Executor;

public class ContextKey implements ValueWriter, ValueEncoder, ExecutorFactory, BufferAdapter, ValueConverter, FlexibleTypeFactory, SupertypesProvider, DefaultStateProvider, LifecycleHandler, AnnotationChecker, TaskConverter, MessageEncoder, ValueReader, WriteCallback, ConverterFactory {
    public static final NoOpMarker NO_OP = new NoOpMarker();
    public static final ContextKey CLOSEABLE = new ContextKey(2);
    public static final ContextKey VARIANT_3 = new ContextKey(3);
    public static final ContextKey VARIANT_4 = new ContextKey(4);
    public static final ContextKey VARIANT_5 = new ContextKey(5);
    public static final ContextKey VARIANT_6 = new ContextKey(6);
    public static final ContextKey VARIANT_7 = new ContextKey(7);
    public static final ContextKey VARIANT_8 = new ContextKey(8);
    public static final ContextKey VARIANT_9 = new ContextKey(9);
    public static final ContextKey VARIANT_10 = new ContextKey(10);
    public static final ContextKey VARIANT_11 = new ContextKey(11);
    public static final ContextKey VARIANT_12 = new ContextKey(12);
    public static final ContextKey VARIANT_15 = new ContextKey(15);
    public static final DefaultHandler DEFAULT_HANDLER = new DefaultHandler();
    public static final ContextKey VARIANT_16 = new ContextKey(16);
    public static final ContextKey VARIANT_18 = new ContextKey(18);
    public final int id;

    public ContextKey(int id) {
        this.id = id;
    }

    public static final MatchResult findFirstMatch(View root, SuccessState matcher, List viewMatchers, LogSink tag) {
        ArrayQueue queue = new ArrayQueue();
        queue.addLast(root);
        MatchResult result = null;

        while (!queue.isEmpty()) {
            View currentView;
            try {
                currentView = (View) queue.removeFirst();
            } catch (NoSuchElementException e) {
                tag.debug("Unable to get view from queue");
                continue;
            }

            if (currentView instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) currentView;

                for (int index = 0; index < parent.getChildCount(); index++) {
                    View child = parent.getChildAt(index);
                    if (child == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    queue.addLast(child);
                }
            }

            Iterable matcherList = (Iterable) viewMatchers;
            if (matcherList instanceof Collection && ((Collection) matcherList).isEmpty()) {
                continue;
            }

            for (ViewMatcher viewMatcher : (Iterable<ViewMatcher>) matcherList) {
                MatchResult match = viewMatcher.match(currentView, matcher);
                if (match != null) {
                    return match;
                }
            }
        }

        return result;
    }

    public static final CipherSuite register(ContextKey contextKey, String javaName) {
        CipherSuite result = new CipherSuite(javaName);
        CipherSuite.cipherSuites.put(javaName, result);
        return result;
    }

    public static String[] constructorSignatures(String... params) {
        ArrayList sig = new ArrayList(params.length);

        for (String param : params) {
            sig.add("<init>(" + param + ")V");
        }

        return (String[]) sig.toArray(new String[0]);
    }

    public static LinkedHashSet methodSignatures(String internalName, String... signatures) {
        LinkedHashSet destination = new LinkedHashSet();

        for (String signature : signatures) {
            destination.add(internalName + "." + signature);
        }
        return destination;
    }

    public static LinkedHashSet inJavaLang(String name, String... signatures) {
        return methodSignatures("java/lang/".concat(name), Arrays.copyOf(signatures, signatures.length));
    }

    public static LinkedHashSet inJavaUtil(String name, String... signatures) {
        return methodSignatures("java/util/".concat(name), Arrays.copyOf(signatures, signatures.length));
    }

    public static int mapVersion(TlsVersion version) {
        int index;
        if (version == null) {
            index = -1;
        } else {
            index = VersionSwitchMap.TLS_VERSION[version.ordinal()];
        }

        switch (index) {
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 2;
            default:
                return 1;
        }
    }

    // Packs three C40 values into two output characters.
    public static void encodeTriple(EncoderState state, StringBuilder in) {
        char first = in.charAt(0);
        int value = in.charAt(1) * 40 + first * 1600 + in.charAt(2) + 1;
        char high = (char) (value / 256);
        char low = (char) (value % 256);
        String pair = new String(new char[]{high, low});
        state.output.append(pair);
        in.delete(0, 3);
    }

    @Override
    public void writeValue(DerWriterSink writer, Object value) {
        switch (this.id) {
            case 19: {
                BitString bitString = (BitString) value;
                Intrinsics.checkNotNullParameter(writer, "writer");
                Intrinsics.checkNotNullParameter(bitString, "value");
                BufferedSink sink = writer.currentFrame();
                sink.writeByte(bitString.unusedBitsCount);
                sink.write(bitString.byteString);
                return;
            }
            case 20: {
                long longValue = ((Number) value).longValue();
                Intrinsics.checkNotNullParameter(writer, "writer");
                BufferedSink sink = writer.currentFrame();
                int bitCount = 65 - (longValue < 0L ? Long.numberOfLeadingZeros(~longValue) : Long.numberOfLeadingZeros(longValue));
                int shift = ((bitCount + 7) / 8 - 1) * 8;
                int lastShift = ConversionUtils.alignToStep(shift, 0, -8);
                if (lastShift <= shift) {
                    while (true) {
                        sink.writeByte((int) (longValue >> shift));
                        if (shift == lastShift) {
                            return;
                        }

                        shift -= 8;
                    }
                }
                return;
            }
            default: {
                long time = ((Number) value).longValue();
                Intrinsics.checkNotNullParameter(writer, "writer");
                UtcFormat utc = DateFormats.UTC;
                TimeZone timeZone = TimeZone.getTimeZone("GMT");
                SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
                format.setTimeZone(timeZone);
                format.set2DigitYearStart(new Date(-631152000000L));
                String formatted = format.format(Long.valueOf(time));
                writer.writeString(formatted);
                return;
            }
        }
    }

    @Override
    public Object createExecutor(ComponentContainer container) {
        switch (this.id) {
            case 6: {
                Object executor = container.get(new Qualified(LiteQualifier.class, Executor.class));
                return new ExecutorDispatcher((Executor) executor);
            }
            default: {
                Object executor = container.get(new Qualified(DispatchQualifier.class, Executor.class));
                return new ExecutorDispatcher((Executor) executor);
            }
        }
    }

    @Override
    public Class getValueClass() {
        return ByteBuffer.class;
    }

    @Override
    public Object readValue(AsnDecoderRequest request) throws EOFException, ProtocolException {
        switch (this.id) {
            case 19: {
                if (request.length() == -1L || request.constructed) {
                    throw new ProtocolException("constructed bit strings not supported for DER");
                }
                if (request.length() < 1L) {
                    throw new ProtocolException("malformed bit string");
                }
                SourceWrapper source = request.source;
                int unusedBitsCount = source.readByte() & 255;
                ByteString byteString = source.readByteString(request.length() - 1L);
                return new BitString(byteString, unusedBitsCount);
            }
            case 20: {
                long length = request.length();
                if (1L > length || length >= 9L) {
                    throw new ProtocolException("unexpected length: " + request.length() + " at " + request);
                }
                SourceWrapper source = request.source;
                // The first byte keeps its sign.
                long result = source.readByte();

                while (request.bytesRead() < request.expectedLength) {
                    result = (result << 8) + (source.readByte() & 255);
                }

                return result;
            }
            default: {
                String text = request.readString();
                UtcFormat utc = DateFormats.UTC;
                TimeZone timeZone = TimeZone.getTimeZone("GMT");
                SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
                format.setTimeZone(timeZone);
                format.set2DigitYearStart(new Date(-631152000000L));
                long time;
                try {
                    time = format.parse(text).getTime();
                } catch (ParseException e) {
                    throw new ProtocolException("Failed to parse UTCTime ".concat(text));
                }

                return time;
            }
        }
    }

    @Override
    public void notifyStart(LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public byte[] copyRange(int offset, int length, byte[] bytes) {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public Object convert(Object value) {
        switch (this.id) {
            case 2:
                return (ResponseBody) value;
            default:
                ((ClosableBody) value).close();
                return null;
        }
    }

    @Override
    public boolean hasNoAnnotation(ClassDescriptor classDescriptor, Annotated annotated) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return !annotated.getAnnotations().contains(AnnotationNames.ANNOTATION);
    }

    @Override
    public void onStop(LifecycleListener listener) {
    }

    @Override
    public Object wrap(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public KotlinType createFlexibleType(ProtoType proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound) {
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(flexibleId, "flexibleId");
        Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
        Intrinsics.checkNotNullParameter(upperBound, "upperBound");
        if (!flexibleId.equals("kotlin.jvm.PlatformType")) {
            return ErrorTypes.createKindType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString());
        }
        if (proto.hasExtension(ProtoExtensions.FLEXIBLE_UPPER)) {
            return new FlexibleType(lowerBound, upperBound);
        }
        return CartProperty.create(lowerBound, upperBound);
    }

    @Override
    public DefaultState getDefaultState(StateContext context) {
        return DefaultStates.NONE;
    }

    public int encodeChar(char in, StringBuilder out) {
        int result;
        if (in == ' ') {
            out.append('\u0003');
            result = 1;
        } else if (in >= 48 && in <= 57) {
            char c = (char)(in - 44);
            out.append(c);
            result = 1;
        } else {
            int aValue = 65;
            if (in >= aValue && in <= 90) {
                char c = (char)(in - 51);
                out.append(c);
                result = 1;
            } else if (in < ' ') {
                out.append('\u0000');
                out.append(in);
                result = 2;
            } else {
                char c;
                if (in >= '!' && in <= '/') {
                    out.append('\u0001');
                    char c2 = in;
                    c = (char)(c2 - 33);
                    out.append(c);
                    result = 2;
                } else if (in >= ':' && in <= '@') {
                    out.append('\u0001');
                    char c2 = in;
                    c = (char)(c2 - 43);
                    out.append(c);
                    result = 2;
                } else if (in < '[' || in > '_') {
                    if (in >= '`' && in <= 127) {
                        out.append('\u0002');
                        char c2 = in;
                        c = (char)(c2 - 96);
                        out.append(c);
                        result = 2;
                    } else {
                        // Upper shift, then encode the character minus 128.
                        out.append('\u0001');
                        out.append('\u001e');
                        char c2 = (char)(in - 128);
                        int count = this.encodeChar(c2, out);
                        result = count + 2;
                    }
                } else {
                    out.append('\u0001');
                    c = (char)(in - 69);
                    out.append(c);
                    result = 2;
                }
            }
        }

        return result;
    }

    @Override
    public Iterable getSupertypes(Object it) {
        ClassDescriptor descriptor = (ClassDescriptor) it;
        Collection supertypes = descriptor.getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "it.typeConstructor.supertypes");
        IterableSequence sequence = CollectionUtils.toList((Iterable) supertypes);
        Transform transform = Transform.INSTANCE;
        Sequence asSequence = SequenceUtils.asSequence(new MappedSequence(sequence, transform));
        return new SequenceIterable(2, asSequence);
    }

    public synchronized CipherSuite getCipherSuite(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        LinkedHashMap cipherSuites = CipherSuite.cipherSuites;
        CipherSuite cipherSuite = (CipherSuite) cipherSuites.get(javaName);
        if (cipherSuite == null) {
            String alternateName;
            if (StringExtensionsKt.startsWith(javaName, "TLS_", false)) {
                String suffix = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
                alternateName = "SSL_".concat(suffix);
            } else if (StringExtensionsKt.startsWith(javaName, "SSL_", false)) {
                String suffix = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
                alternateName = "TLS_".concat(suffix);
            } else {
                alternateName = javaName;
            }

            cipherSuite = (CipherSuite) cipherSuites.get(alternateName);
            if (cipherSuite == null) {
                cipherSuite = new CipherSuite(javaName);
            }

            cipherSuites.put(javaName, cipherSuite);
        }

        return cipherSuite;
    }

    public int getBlockSize() {
        return 1;
    }

    public void flushBuffer(EncoderState state, StringBuilder buffer) {
        int unwritten = buffer.length() / 3 << 1;
        int rest = buffer.length() % 3;
        int currentSize = state.output.length() + unwritten;
        state.ensureCapacity(currentSize);
        int available = state.symbolInfo.dataCapacity - currentSize;
        if (rest == 2) {
            buffer.append('\0');
            while (buffer.length() >= 3) {
                encodeTriple(state, buffer);
            }
            if (state.hasMore()) {
                state.writeChar('\u00fe');
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                encodeTriple(state, buffer);
            }
            if (state.hasMore()) {
                state.writeChar('\u00fe');
            }

            --state.position;
        } else {
            if (rest != 0) {
                throw new IllegalStateException("Unexpected case. Please report!");
            }

            while (buffer.length() >= 3) {
                encodeTriple(state, buffer);
            }
            if (available > 0 || state.hasMore()) {
                state.writeChar('\u00fe');
            }
        }

        state.mode = 0;
    }

    @Override
    public Task then(Object value) {
        BaseBundle bundle = (Bundle) value;
        return bundle != null && bundle.containsKey("google.messenger") ? TaskResults.completed(null) : TaskResults.completed(bundle);
    }

    @Override
    public void encodeMessage(EncoderState state) {
        switch (this.id) {
            case 24: {
                StringBuilder buffer = new StringBuilder();
                buffer.append('\0');

                while (state.hasMore()) {
                    buffer.append(state.nextChar());
                    int position = ++state.position;
                    if (ErrorHandler.countMatching(state.input, position, 5) != 5) {
                        state.mode = 0;
                        break;
                    }
                }

                int dataCount = buffer.length() - 1;
                StringBuilder output = state.output;
                int currentSize = output.length() + dataCount + 1;
                state.ensureCapacity(currentSize);
                boolean mustPad = state.symbolInfo.dataCapacity - currentSize > 0;
                if (state.hasMore() || mustPad) {
                    if (dataCount <= 249) {
                        buffer.setCharAt(0, (char) dataCount);
                    } else {
                        if (dataCount > 1555) {
                            throw new IllegalStateException("Message length not in valid ranges: "
                                    .concat(String.valueOf(dataCount)));
                        }

                        buffer.setCharAt(0, (char) (dataCount / 250 + 249));
                        buffer.insert(1, (char) (dataCount % 250));
                    }
                }

                // Each byte is randomized by its position in the output.
                int length = buffer.length();
                for (int i = 0; i < length; i++) {
                    char ch = buffer.charAt(i);
                    int randomized = (output.length() + 1) * 149 % 255 + 1 + ch;
                    if (randomized > 255) {
                        randomized -= 256;
                    }

                    state.writeChar((char) randomized);
                }
                return;
            }
            default: {
                StringBuilder buffer = new StringBuilder();

                while (state.hasMore()) {
                    char ch = state.nextChar();
                    state.position++;
                    int lastCharSize = this.encodeChar(ch, buffer);
                    int unwritten = buffer.length() / 3 << 1;
                    int currentSize = state.output.length() + unwritten;
                    state.ensureCapacity(currentSize);
                    int available = state.symbolInfo.dataCapacity - currentSize;
                    if (!state.hasMore()) {
                        // Drop trailing characters that do not fit and rewind to them.
                        StringBuilder removed = new StringBuilder();
                        if (buffer.length() % 3 == 2 && (available < 2 || available > 2)) {
                            int length = buffer.length();
                            buffer.delete(length - lastCharSize, length);
                            state.position--;
                            lastCharSize = this.encodeChar(state.nextChar(), removed);
                            state.symbolInfo = null;
                        }

                        while (buffer.length() % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                            int length = buffer.length();
                            buffer.delete(length - lastCharSize, length);
                            state.position--;
                            lastCharSize = this.encodeChar(state.nextChar(), removed);
                            state.symbolInfo = null;
                        }
                        break;
                    }

                    if (buffer.length() % 3 != 0) {
                        continue;
                    }

                    int position = state.position;
                    int blockSize = this.getBlockSize();
                    if (ErrorHandler.countMatching(state.input, position, blockSize) != this.getBlockSize()) {
                        state.mode = 0;
                        break;
                    }
                }

                this.flushBuffer(state, buffer);
                return;
            }
        }
    }

    @Override
    public boolean writeToFile(Object value, File file, DecodeOptions options) {
        ByteBuffer data = (ByteBuffer) value;

        boolean written;
        try {
            Registry.write(data, file);
            written = true;
        } catch (IOException e) {
            Log.isLoggable("ByteBufferEncoder", 3);
            written = false;
        }

        return written;
    }
}
