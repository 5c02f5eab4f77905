/*
 * Lite message with an int field, value, tracked by a presence bit, and a repeated long field,
 * values, that starts as the shared empty PrimitiveList. A static block creates the default
 * instance and registers it with LiteMessageBase, and newBuilder copies that instance. The static
 * helpers change a given instance, and dynamicMethod answers numbered framework requests.
 */
package unnamed;

import java.util.List;

public final class LongListMessage extends LiteMessageBase {
    private static final LongListMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int value_;
    private ExtendedInterface values_;

    static {
        LongListMessage longListMessage = new LongListMessage();
        DEFAULT_INSTANCE = longListMessage;
        LiteMessageBase.registerDefaultInstance(LongListMessage.class, longListMessage);
    }

    public LongListMessage() {
        PrimitiveList emptyList = PrimitiveList.EMPTY_LIST;
        this.values_ = emptyList;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.newMutableCopy();
    }

    public static void addAllValues(LongListMessage instance, List value) {
        List values = instance.values_;
        // Copy into a mutable list with doubled capacity before adding
        if (!((ListFlags) values).mutable) {
            // The new capacity is double the current size: 3 elements leave room for 6, while an
            // empty list gives 0.
            int i = values.size();
            instance.values_ = ((PrimitiveList) values).mutableCopyWithCapacity(i + i);
        }
        ListHelper.addAll(value, instance.values_);
    }

    public static void setValue(LongListMessage instance, int value) {
        // Bit 0 records that value was set, so hasValue is true even after setting 0.
        instance.bitField0_ |= 1;
        instance.value_ = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object result;
        // Codes are shifted down by one. Code 1 returns byte 1, 3 returns message info for the
        // default instance, 4 a new message, 5 a builder and 6 the default instance. Code 2 and
        // any other code throw.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", "", ""};
            LongListMessage defaultInstance = DEFAULT_INSTANCE;
            result = new RawMessageInfo(defaultInstance, "", objArr);
        } else {
            if (i == 3) {
                return new LongListMessage();
            }
            if (i == 4) {
                return new Builder(DEFAULT_INSTANCE);
            }
            if (i != 5) {
                throw null;
            }
            result = DEFAULT_INSTANCE;
        }
        return result;
    }

    public final int getValuesCount() {
        return this.values_.size();
    }

    public final int getValue() {
        return this.value_;
    }

    public final long getValues(int index) {
        return ((PrimitiveList) this.values_).getLong(index);
    }

    public final List getValuesList() {
        return this.values_;
    }

    public final boolean hasValue() {
        return (this.bitField0_ & 1) != 0;
    }
}
