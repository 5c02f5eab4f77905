/*
 * Builds NameEntry messages with three optional fields, line, column and kind, whose presence is
 * kept in bitField bits 1, 2 and 4. Values arrive by merging messages or parsed input.
 * buildPartial copies them and their presence bits into a new NameEntry, and build also rejects an
 * uninitialized result.
 */
package unnamed;

public final class MessageBuilder extends LiteBuilder implements LiteMessageOrBuilder {
    public int bitField;
    public int line;
    public int column;
    public NameKind kind;

    public static MessageBuilder create() {
        MessageBuilder builder = new MessageBuilder();
        // Defaults before any field is set: line -1, column 0 and kind PACKAGE, with no presence
        // bits.
        builder.line = -1;
        builder.kind = NameKind.PACKAGE;

        return builder;
    }

    @Override
    public final Object clone() {
        // Only fields marked present are merged, so unset fields in the copy fall back to the
        // defaults from create.
        MessageBuilder builder = create();
        builder.mergeMessage(buildPartial());
        return builder;
    }

    @Override
    public final AbstractLiteMessage build() {
        NameEntry message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        throw new UninitializedException();
    }

    @Override
    public final LiteBuilder mergeFromInput(InputReader input, ExtensionLookup extensionRegistryLite) throws InvalidMessageException {
        NameEntry unfinished = null;
        try {
            NameEntry.parser.getClass();
            mergeMessage(new NameEntry(input));
            return this;
        } catch (InvalidMessageException e) {
            unfinished = (NameEntry) e.unfinishedMessage;
            throw e;
        } finally {
            // keep whatever was parsed before the failure
            if (unfinished != null) {
                mergeMessage(unfinished);
            }
        }
    }

    @Override
    public final LiteBuilder mergeFromMessage(LiteMessage messageLite) {
        mergeMessage((NameEntry) messageLite);
        return this;
    }

    public final NameEntry buildPartial() {
        NameEntry message = new NameEntry(this);
        int i = this.bitField;
        // Presence bits carry over one to one: a builder bitField of 5 gives a message bitField of
        // 5, while all three values are copied either way.
        int i2 = 1;
        if ((i & 1) != 1) {
            i2 = 0;
        }
        message.line = this.line;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        message.column = this.column;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        message.kind = this.kind;
        message.bitField = i2;
        return message;
    }

    public final void mergeMessage(NameEntry message) {
        if (message == NameEntry.defaultInstance) {
            return;
        }
        // Only fields present in the source overwrite this builder; the unknown fields of both are
        // joined.
        if ((message.bitField & 1) == 1) {
            int i = message.line;
            this.bitField |= 1;
            this.line = i;
        }
        if ((message.bitField & 2) == 2) {
            int i2 = message.column;
            this.bitField |= 2;
            this.column = i2;
        }
        if ((message.bitField & 4) == 4) {
            NameKind newKind = message.kind;
            // Throws NullPointerException if a present kind is null.
            newKind.getClass();
            this.bitField |= 4;
            this.kind = newKind;
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
