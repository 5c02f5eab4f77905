/*
 * Protocol-buffer style message holding one repeated bytes field, number 1, plus any unknown
 * fields kept as raw bytes. It is built either by parsing a CodedInput, which fills an immutable
 * element list, or from a builder. Once built it is treated as immutable, so its serialized size
 * is computed once and cached. writeTo emits each element as tag, varint length and payload, then
 * the unknown bytes unchanged, which matches the count in getSerializedSize.
 */
package unnamed;

import java.io.IOException;

public final class BytesListMessage extends AbstractMessage
{
    public static final Parser PARSER;
    public final ByteString unknownFields;
    public ElementList elements;
    public static final BytesListMessage DEFAULT_INSTANCE;
    /**
     * -1 means not yet checked and 1 means initialized; the size field uses -1 for not yet
     * computed.
     */
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;

    static {
        PARSER = new Parser(20);
        (DEFAULT_INSTANCE = new BytesListMessage()).elements = ElementArrayList.EMPTY;
    }

    public BytesListMessage() {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = ByteString.EMPTY;
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int n = 0;
        for (int i = 0; i < elements.size(); ++i) {
            final ByteString byteString = elements.get(i);
            // Each element costs its varint length prefix plus its payload; e.g. payloads of 3 and
            // 200 bytes add 1+3 and 2+200, and with two tag bytes and no unknown fields the total
            // is 208.
            final int sizeOfLength = CodedOutput.computeUInt32Size(byteString.size());
            n += byteString.size() + sizeOfLength;
        }
        // one tag byte per element on top of the length-prefixed payloads
        return this.memoizedSerializedSize = this.unknownFields.size() + (elements.size() + n);
    }

    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // The message has no required fields, so the first check records success.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        final MultiTypeListBuilder builder = new MultiTypeListBuilder(3);
        builder.list = ElementArrayList.EMPTY;
        return builder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        final MultiTypeListBuilder builder = new MultiTypeListBuilder(3);
        builder.list = ElementArrayList.EMPTY;
        builder.mergeFourth(this);
        return builder;
    }

    @Override
    public final void writeTo(final CodedOutput codedOutput) {
        // Fills the size cache before writing; the returned value is not needed here.
        this.getSerializedSize();
        for (int i = 0; i < elements.size(); ++i) {
            final ByteString byteString = elements.get(i);
            // Field 1 with wire type 2 (length-delimited) is written as tag byte 10, the same
            // value the parser matches.
            codedOutput.writeTag(1, 2);
            codedOutput.writeUInt32NoTag(byteString.size());
            codedOutput.writeBytes(byteString);
        }
        codedOutput.writeBytes(unknownFields);
    }

    public BytesListMessage(final CodedInput codedInput) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        try {
            elements = ElementArrayList.EMPTY;
            final ByteStringBuilder unknownFieldsOutput = new ByteStringBuilder();
            final CodedOutput codedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
            boolean b = false;
            boolean mutable = false;
            while (!b) {
                try {
                    try {
                        // A tag of 0 marks the end of input; unknown fields are copied to the side
                        // buffer, and parseUnknownField returning false also ends the loop.
                        final int tag = codedInput.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                final Element element = codedInput.readMessage();
                                // The list is allocated only on the first element, so a message
                                // with none keeps the shared empty list.
                                if (!mutable) {
                                    elements = new ElementArrayList();
                                    mutable = true;
                                }
                                elements.add(element);
                                continue;
                            }
                            if (codedInput.parseUnknownField(tag, codedOutput)) {
                                continue;
                            }
                        }
                        b = true;
                    }
                    catch (final InvalidProtocolBufferException ex) {
                        // The partly parsed message is attached to the exception so callers can
                        // inspect what was read before the failure.
                        ex.unfinishedMessage = this;
                        throw ex;
                    }
                    catch (final IOException cause) {
                        final InvalidProtocolBufferException ex2 = new InvalidProtocolBufferException(cause.getMessage());
                        ex2.unfinishedMessage = this;
                        throw ex2;
                    }
                }
                catch (final Throwable t) {
                    // On failure the list is still frozen and the unknown-field bytes saved before
                    // rethrowing, which leaves the partial message consistent.
                    if (mutable) {
                        elements = elements.makeImmutable();
                    }
                    try {
                        codedOutput.flush();
                    }
                    catch (final IOException ex3) {}
                    finally {
                        unknownFields = unknownFieldsOutput.toByteString();
                    }
                    throw t;
                }
            }
            if (mutable) {
                elements = elements.makeImmutable();
            }
            try {
                codedOutput.flush();
            }
            catch (final IOException ex4) {}
            finally {
                unknownFields = unknownFieldsOutput.toByteString();
            }
        }
        catch (final Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public BytesListMessage(final MultiTypeListBuilder multiTypeListBuilder) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        // Only the builder's unknown fields are taken here.
        unknownFields = multiTypeListBuilder.unknownFields;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
