/*
 * Builds and merges four list-carrying message types in one class, with caseIndex picking the
 * type. 0, 1 and 2 select FirstListMessage, SecondListMessage and ThirdListMessage; any other
 * value selects LazyListMessage. The builder keeps one list, and bit 0 of bitField records who
 * owns it. When the bit is set the list is a private mutable copy; when it is clear the list may
 * be shared with a built message or be an empty constant, so a merge copies it before appending.
 * Building freezes an owned list and hands it to the message, while merging from a stream or a
 * message appends items and concatenates unknown fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MultiTypeListBuilder extends BaseMessageBuilder implements MessageBuilderContract {

    /**
     * Only bit 0 is used: set means list is a mutable copy owned by this builder.
     */
    public int bitField;
    /**
     * Must be assigned before any merge, which calls isEmpty on it; clone assigns an empty
     * constant.
     */
    public List list;
    /**
     * Fixed at construction and used by every switch below, so it must match the message type
     * passed to the merge methods.
     */
    public final int caseIndex;

    public MultiTypeListBuilder(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Copies by building the current state into a message and merging that message into a fresh
     * builder of the same kind, so the copy shares the now unmodifiable list. As a side effect the
     * build step clears this builder's ownership bit, so its next merge copies the list again
     * instead of changing the shared one.
     */
    @Override
    public final Object clone() {
        List list;
        int index;
        MultiTypeListBuilder builder;
        FirstListMessage build;
        SecondListMessage build1;
        ThirdListMessage build2;
        LazyListMessage build3;

        switch (caseIndex) {
            case 0:
                index = 0;
                builder = new MultiTypeListBuilder(index);
                list = Collections.EMPTY_LIST;
                builder.list = list;
                build = buildFirst();
                builder.mergeFirst(build);
                return builder;
            case 1:
                index = 1;
                builder = new MultiTypeListBuilder(index);
                list = Collections.EMPTY_LIST;
                builder.list = list;
                build1 = buildSecond();
                builder.mergeSecond(build1);
                return builder;
            case 2:
                index = 2;
                builder = new MultiTypeListBuilder(index);
                list = Collections.EMPTY_LIST;
                builder.list = list;
                build2 = buildThird();
                builder.mergeThird(build2);
                return builder;
            default:
                index = 3;
                builder = new MultiTypeListBuilder(index);
                // The lazy kind starts from the lazy list's own empty constant, because
                // buildFourth and mergeFourth cast list to LazyList.
                list = LazyArrayList.EMPTY;
                builder.list = list;
                build3 = buildFourth();
                builder.mergeFourth(build3);
                return builder;
        }
    }

    /**
     * Each branch builds the message and throws when isInitialized is false. The build step has
     * already frozen an owned list by then, even when the exception is thrown.
     */
    @Override
    public final MessageLiteBase build() {
        FirstListMessage build;
        SecondListMessage build1;
        ThirdListMessage build2;
        LazyListMessage build3;

        int n = this.caseIndex;
        switch (n) {
            case 0:
                build = this.buildFirst();
                if (!build.isInitialized()) {
                    throw new IncompleteMessageException();
                }
                return build;
            case 1:
                build1 = this.buildSecond();
                if (!build1.isInitialized()) {
                    throw new IncompleteMessageException();
                }
                return build1;
            case 2:
                build2 = this.buildThird();
                if (!build2.isInitialized()) {
                    throw new IncompleteMessageException();
                }
                return build2;
            default:
                build3 = this.buildFourth();
                if (!build3.isInitialized()) {
                    throw new IncompleteMessageException();
                }
                return build3;

        }
    }

    /**
     * Parses one whole message of the selected kind from input and merges it into this builder. If
     * parsing fails, the exception's unfinished message is kept and merged in the finally block
     * before the exception propagates, so fields read before the failure still reach the builder.
     * On success partial stays null and only parsed is merged.
     */
    @Override
    public final BaseMessageBuilder mergeFrom(final CodedReader input, final ExtensionLookup extensions) throws MessageParseException {
        int n = this.caseIndex;
        switch (n) {
            case 0: {
                FirstListMessage partial = null;
                FirstListMessage parsed;
                try {
                    FirstListMessage.PARSER.getClass();
                    parsed = new FirstListMessage(input, extensions);
                } catch (MessageParseException e) {
                    // keep whatever was read before the failure
                    partial = (FirstListMessage) e.unfinishedMessage;
                    throw e;
                } finally {
                    if (partial != null) {
                        mergeFirst(partial);
                    }
                }
                mergeFirst(parsed);
                return this;
            }
            case 1: {
                SecondListMessage partial = null;
                SecondListMessage parsed;
                try {
                    SecondListMessage.PARSER.getClass();
                    parsed = new SecondListMessage(input, extensions);
                } catch (MessageParseException e) {
                    partial = (SecondListMessage) e.unfinishedMessage;
                    throw e;
                } finally {
                    if (partial != null) {
                        mergeSecond(partial);
                    }
                }

                mergeSecond(parsed);
                return this;
            }
            case 2: {
                ThirdListMessage partial = null;
                ThirdListMessage parsed;
                try {
                    ThirdListMessage.PARSER.getClass();
                    parsed = new ThirdListMessage(input, extensions);
                } catch (MessageParseException e) {
                    partial = (ThirdListMessage) e.unfinishedMessage;
                    throw e;
                } finally {
                    if (partial != null) {
                        mergeThird(partial);
                    }
                }

                mergeThird(parsed);
                return this;
            }
            default: {
                LazyListMessage partial = null;
                LazyListMessage parsed;
                try {
                    LazyListMessage.PARSER.getClass();
                    // This kind's constructor takes no extension lookup, so extensions is not used
                    // in this branch.
                    parsed = new LazyListMessage(input);
                } catch (MessageParseException e) {
                    partial = (LazyListMessage) e.unfinishedMessage;
                    throw e;
                } finally {
                    if (partial != null) {
                        mergeFourth(partial);
                    }
                }

                mergeFourth(parsed);
                return this;
            }

        }
    }

    /**
     * Casts by caseIndex, so passing a message of another kind throws ClassCastException.
     */
    @Override
    public final BaseMessageBuilder mergeFromMessage(final MessageBase message) {
        switch (caseIndex) {
            case 0:
                mergeFirst((FirstListMessage)message);
                break;
            case 1:
                mergeSecond((SecondListMessage)message);
                break;
            case 2:
                mergeThird((ThirdListMessage)message);
                break;
            default:
                mergeFourth((LazyListMessage)message);
                break;
        }
        return this;
    }

    /**
     * Shares list with the new message. An owned list is first wrapped as unmodifiable and the bit
     * is cleared, so later merges see a shared list and copy it before appending; the message
     * never sees those changes. For example, an owned [a, b] becomes one unmodifiable view held by
     * both builder and message.
     */
    public FirstListMessage buildFirst() {
        final FirstListMessage message = new FirstListMessage(this);
        if ((this.bitField & 0x1) == 0x1) {
            this.list = Collections.unmodifiableList((List<?>)this.list);
            this.bitField &= 0xFFFFFFFE;
        }
        message.items = this.list;
        return message;
    }

    /**
     * Same freezing steps as buildFirst, for the second kind.
     */
    public SecondListMessage buildSecond() {
        final SecondListMessage message = new SecondListMessage(this);
        if ((this.bitField & 0x1) == 0x1) {
            this.list = Collections.unmodifiableList((List<?>)this.list);
            this.bitField &= 0xFFFFFFFE;
        }
        message.items = this.list;
        return message;
    }

    /**
     * Lazy variant: freezes through LazyList.unmodifiableView instead of
     * Collections.unmodifiableList.
     */
    public LazyListMessage buildFourth() {
        final LazyListMessage message = new LazyListMessage(this);
        if ((this.bitField & 0x1) == 0x1) {
            this.list = ((LazyList)this.list).unmodifiableView();
            this.bitField &= 0xFFFFFFFE;
        }
        message.elements = (LazyList)this.list;
        return message;
    }

    /**
     * Same freezing steps as buildFirst, for the third kind.
     */
    public ThirdListMessage buildThird() {
        final ThirdListMessage message = new ThirdListMessage(this);
        if ((this.bitField & 0x1) == 0x1) {
            this.list = Collections.unmodifiableList((List<?>)this.list);
            this.bitField &= 0xFFFFFFFE;
        }
        message.items = this.list;
        return message;
    }

    /**
     * Appends the message's items and unknown fields; the default instance is skipped outright,
     * unknown fields included. Trace from an empty builder: merging [a, b] adopts that list
     * without copying and leaves bit 0 clear. Merging [c] then finds a non-empty list with the bit
     * clear, so it copies to a new ArrayList [a, b], sets the bit and appends, giving [a, b, c].
     */
    public void mergeFirst(final FirstListMessage message) {
        if (message == FirstListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!message.items.isEmpty()) {
            // Adopting the message's list avoids a copy, and the cleared bit marks it as not this
            // builder's to change.
            if (this.list.isEmpty()) {
                this.list = message.items;
                this.bitField &= 0xFFFFFFFE;
            }
            else {
                if ((this.bitField & 0x1) != 0x1) {
                    this.list = new ArrayList(this.list);
                    this.bitField |= 0x1;
                }
                this.list.addAll(message.items);
            }
        }
        // Unknown fields accumulate even when the message has no items.
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    /**
     * Same sharing and copy-before-append rules as mergeFirst, for the second kind.
     */
    public void mergeSecond(final SecondListMessage message) {
        if (message == SecondListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!message.items.isEmpty()) {
            if (this.list.isEmpty()) {
                this.list = message.items;
                this.bitField &= 0xFFFFFFFE;
            }
            else {
                if ((this.bitField & 0x1) != 0x1) {
                    this.list = new ArrayList(this.list);
                    this.bitField |= 0x1;
                }
                this.list.addAll(message.items);
            }
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    /**
     * Lazy variant of mergeFirst; the owned copy is a LazyArrayList built from the current
     * LazyList.
     */
    public void mergeFourth(final LazyListMessage message) {
        if (message == LazyListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!message.elements.isEmpty()) {
            if (this.list.isEmpty()) {
                this.list = message.elements;
                this.bitField &= 0xFFFFFFFE;
            }
            else {
                if ((this.bitField & 0x1) != 0x1) {
                    this.list = new LazyArrayList((LazyList)this.list);
                    this.bitField |= 0x1;
                }
                ((LazyList)this.list).addAll(message.elements);
            }
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    /**
     * Same sharing and copy-before-append rules as mergeFirst, for the third kind.
     */
    public void mergeThird(final ThirdListMessage message) {
        if (message == ThirdListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!message.items.isEmpty()) {
            if (this.list.isEmpty()) {
                this.list = message.items;
                this.bitField &= 0xFFFFFFFE;
            }
            else {
                if ((this.bitField & 0x1) != 0x1) {
                    this.list = new ArrayList(this.list);
                    this.bitField |= 0x1;
                }
                this.list.addAll(message.items);
            }
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
