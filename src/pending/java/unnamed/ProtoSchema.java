/*
 * Message codec whose hash, equality and serialized size depend only on a message's unknown
 * fields. The size is summed once and cached in the unknown fields' memoizedSize, with -1 meaning
 * not yet computed. merge delegates to SchemaHelpers.mergeUnknown, and newInstance builds from the
 * stored messageDefaults.
 */
package unnamed;

public final class ProtoSchema implements MessageCodec {
    public final CartProperty unknownFieldSchema;
    public final ListHelper messageDefaults;

    public ProtoSchema(CartProperty unknownFieldSchema, ListHelper messageDefaults) {
        ExtensionSchema extensionSchema = SchemaDefaults.extensionSchema;
        this.unknownFieldSchema = unknownFieldSchema;
        this.messageDefaults = messageDefaults;
    }

    @Override
    public final int computeHashCode(LiteMessageBase liteMessageParam) {
        return liteMessageParam.unknownFields.hashCode();
    }

    @Override
    public final int getSerializedSize(LiteMessageBase liteMessageParam) {
        UnknownFields unknownFields = liteMessageParam.unknownFields;
        // -1 marks the size as not computed; any other value, including 0, is returned as it
        // stands.
        int size = unknownFields.memoizedSize;
        if (size == -1) {
            size = 0;
            for (int i = 0; i < unknownFields.count; i++) {
                int tag = unknownFields.tags[i];
                // Shifting right by 3 drops the low wire-type bits, so tag 42 gives field number
                // 5.
                int fieldNumber = tag >>> 3;
                ByteBlock field = (ByteBlock) unknownFields.objects[i];

                // Each entry adds the varint size of 8 twice, the varint sizes of 16 and of the
                // field number, and the data length as combined by sizeWithLength with the size
                // for 24.
                int groupTagSize = CodedOutput.varintSize(8);
                int typeIdTagSize = CodedOutput.varintSize(16);
                int typeIdSize = CodedOutput.varintSize(fieldNumber) + typeIdTagSize;
                int messageTagSize = CodedOutput.varintSize(24);
                int dataSize = field.size();
                size += groupTagSize + groupTagSize + typeIdSize +
                        StringBuilderUtils.sizeWithLength(dataSize, dataSize, messageTagSize);
            }
            // Caching lets later calls return the sum without repeating the loop.
            unknownFields.memoizedSize = size;
        }
        return size;
    }

    @Override
    public final boolean messagesEqual(LiteMessageBase liteMessageParam, Object obj) {
        // The cast requires obj to be a LiteMessageBase; any other type throws ClassCastException.
        if (!liteMessageParam.unknownFields.equals(((LiteMessageBase) obj).unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isInitialized(Object param) {
        ListenerCaller.ensureValid(param);
        throw null;
    }

    @Override
    public final void merge(Object first, Object second) {
        SchemaHelpers.mergeUnknown(first, second);
    }

    @Override
    public final void writeTo(Object param, OutputWriter writer) {
        ListenerCaller.ensureValid(param);
        throw null;
    }

    @Override
    public final LiteMessageBase newInstance() {
        ListHelper extensionRegistryLite = this.messageDefaults;
        // When the defaults object is a LiteMessageBase, the result of its dynamicMethod(4)
        // becomes the new message.
        if (extensionRegistryLite instanceof LiteMessageBase) {
            return (LiteMessageBase) ((LiteMessageBase) extensionRegistryLite).dynamicMethod(4);
        } else {
            return ((LiteMessageBuilderBase) ((LiteMessageBase) extensionRegistryLite).dynamicMethod(5)).buildPartial();
        }
    }

    @Override
    public final void mergeFrom(Object messageBase, byte[] array, int offset, int limit, DecodeContext context) {
        LiteMessageBase liteMessageParam = (LiteMessageBase) messageBase;
        // A message still sharing the DEFAULT unknown-fields object gets a fresh one of its own,
        // so the shared default is left unchanged.
        if (liteMessageParam.unknownFields == UnknownFields.DEFAULT) {
            liteMessageParam.unknownFields = UnknownFields.newInstance();
        }
        messageBase.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void makeImmutable(Object messageBase) {
        this.unknownFieldSchema.getClass();
        CartProperty.freeze(messageBase);
        ExtensionSchema extensionSchema = SchemaDefaults.extensionSchema;
        messageBase.getClass();
        throw new ClassCastException();
    }
}
