/*
 * Protocol-buffer-lite builder for ArgumentMessage with three optional fields: status, config and
 * priority. Bits 0x1, 0x2 and 0x4 of bitField0 record which fields are set. create sets default
 * values, and buildPartial copies all three values but only the set bits. build also throws
 * MissingFieldsException when the result is not initialized. Merging copies only fields set in the
 * source. Config is merged field by field when both sides hold a non-default one. Parsing from a
 * stream merges even a partly read message before the error propagates.
 */
package unnamed;

public final class MessageBuilder2 extends AbstractBuilder implements LiteMessageOrBuilder {
    public int bitField0;
    public Status status;
    public Config config;
    public int priority;

    public static MessageBuilder2 create() {
        MessageBuilder2 builder = new MessageBuilder2();
        builder.status = Status.INV;
        builder.config = Config.defaultInstance;
        return builder;
    }

    @Override
    public final Object clone() {
        MessageBuilder2 builder = create();
        // Cloning goes through buildPartial, so a builder whose state is not initialized can still
        // be cloned.
        builder.mergeMessage(buildPartial());
        return builder;
    }

    @Override
    public final MessageType build() {
        ArgumentMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw new MissingFieldsException();
        }
        return result;
    }

    @Override
    public final AbstractBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        ArgumentMessage parsedMessage = null;
        try {
            // Parses the whole message first and merges it into this builder only on success.
            ArgumentMessage delayed = new ArgumentMessage(input, extensionRegistry);
            this.mergeMessage(delayed);
            return this;
        } catch (InvalidProtocolBufferException exception) {
            parsedMessage = (ArgumentMessage) exception.unfinishedMessage;
            // The finally block merges the partly parsed message before this exception leaves, so
            // the builder keeps the fields already read.
            throw exception;
        } finally {
            if (parsedMessage != null) {
                this.mergeMessage(parsedMessage);
            }
        }
    }

    @Override
    public final AbstractBuilder mergeFrom(LiteMessage other) {
        this.mergeMessage((ArgumentMessage) other);
        return this;
    }

    public final ArgumentMessage buildPartial() {
        ArgumentMessage result = new ArgumentMessage(this);
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 0x1) {
            to_bitField0_ |= 0x1;
        }
        // Values are copied even when their bit is clear; only the bits show which fields count as
        // set.
        result.status = this.status;
        if ((from_bitField0_ & 0x2) == 0x2) {
            to_bitField0_ |= 0x2;
        }
        result.config = this.config;
        if ((from_bitField0_ & 0x4) == 0x4) {
            to_bitField0_ |= 0x4;
        }
        result.priority = this.priority;
        result.bitField0 = to_bitField0_;
        return result;
    }

    public final void mergeMessage(ArgumentMessage other) {
        // Merging the shared default instance, compared by identity, changes nothing.
        if (other == ArgumentMessage.defaultInstance) return;
        if ((other.bitField0 & 0x1) == 0x1) {
            Status value = other.status;
            // getClass forces a NullPointerException if the incoming status is null.
            value.getClass();
            this.bitField0 |= 0x1;
            this.status = value;
        }
        if ((other.bitField0 & 0x2) == 0x2) {
            Config incomingConfig = other.config;
            // Example: with config set here to a non-default value, the incoming config's fields
            // are merged into a copy of it instead of replacing it.
            if ((this.bitField0 & 0x2) == 0x2 && this.config != Config.defaultInstance) {
                ConfigBuilder subBuilder = Config.newBuilder(this.config);
                subBuilder.mergeFrom(incomingConfig);
                this.config = subBuilder.buildPartial();
            } else {
                this.config = incomingConfig;
            }
            this.bitField0 |= 0x2;
        }
        if ((other.bitField0 & 0x4) == 0x4) {
            int value = other.priority;
            this.bitField0 |= 0x4;
            this.priority = value;
        }
        // Unknown fields from the other message are merged in as well.
        this.unknownFields = this.unknownFields.mergeFrom(other.unknownFields);
    }
}
