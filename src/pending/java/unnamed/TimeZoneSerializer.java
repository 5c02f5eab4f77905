/*
 * Externalizable proxy that serializes three kinds of time-zone data behind a leading type byte: 1
 * for ZoneRulesData, 2 for OffsetTransition, 3 for TransitionRule. writeExternal emits the type
 * and a compact body, and readExternal reads them back through readValue. readResolve then
 * replaces the proxy with the decoded value, so deserialization yields that object. Timestamps and
 * offsets that fall on 900-second steps get short encodings, with an escape to full width for all
 * others.
 */
package unnamed;

import java.io.DataInput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.io.StreamCorruptedException;

public final class TimeZoneSerializer implements Externalizable {
    private static final long serialVersionUID = -8885321777449118786L;
    public byte type;
    public Serializable value;

    /**
     * Externalizable requires this public no-argument constructor for deserialization.
     */
    public TimeZoneSerializer() {
    }

    public TimeZoneSerializer(byte b, Serializable serializable) {
        this.type = b;
        this.value = serializable;
    }

    public static long readTimestamp(DataInput dataInput) throws IOException {
        int readByte = dataInput.readByte() & 255;
        // A first byte of 255 means a full long follows. Otherwise three bytes form a count of
        // 900-second steps shifted by -4575744000. The writer only emits counts below 16655040,
        // while any count whose first byte is 255 is at least 16711680, so the escape cannot clash
        // with a real count.
        return readByte == 255 ? dataInput.readLong() : ((((readByte << 16) + ((dataInput.readByte() & 255) << 8)) + (dataInput.readByte() & 255)) * 900L) - 4575744000L;
    }

    public static Serializable readValue(byte type, DataInput dataInput) throws IOException {
        if (type == 1) {
            int readInt = dataInput.readInt();
            long[] standardTransitions = new long[readInt];
            for (int i2 = 0; i2 < readInt; i2++) {
                standardTransitions[i2] = readTimestamp(dataInput);
            }
            // Each offsets array holds one more entry than its transitions array, and the writer
            // sends no separate count for it, so the two lengths must keep that relation.
            UtcOffset[] standardOffsets = new UtcOffset[(readInt + 1)];
            for (int i3 = 0; i3 < standardOffsets.length; i3++) {
                standardOffsets[i3] = readOffset(dataInput);
            }
            int readInt2 = dataInput.readInt();
            long[] savingTransitions = new long[readInt2];
            for (int i4 = 0; i4 < readInt2; i4++) {
                savingTransitions[i4] = readTimestamp(dataInput);
            }
            UtcOffset[] savingOffsets = new UtcOffset[(readInt2 + 1)];
            for (int i5 = 0; i5 < savingOffsets.length; i5++) {
                savingOffsets[i5] = readOffset(dataInput);
            }
            // The rule count is read as a single signed byte, matching the one byte the writer
            // emits.
            int readByte = dataInput.readByte();
            TransitionRule[] rules = new TransitionRule[readByte];
            for (int i6 = 0; i6 < readByte; i6++) {
                rules[i6] = TransitionRule.read(dataInput);
            }
            ZoneRulesData zoneRules = new ZoneRulesData(standardTransitions, standardOffsets, savingTransitions, savingOffsets, rules);
            return zoneRules;
        } else if (type == 2) {
            long epochSecond = readTimestamp(dataInput);
            UtcOffset before = readOffset(dataInput);
            UtcOffset after = readOffset(dataInput);
            if (before.equals(after)) {
                throw new IllegalArgumentException("Offsets must not be equal");
            }
            OffsetTransition transition = new OffsetTransition(epochSecond, before, after);
            return transition;
        } else if (type == 3) {
            return TransitionRule.read(dataInput);
        } else {
            throw new StreamCorruptedException("Unknown serialized type");
        }
    }

    public static UtcOffset readOffset(DataInput dataInput) throws IOException {
        byte readByte = dataInput.readByte();
        // The marker 127 is followed by the offset in seconds as an int. Any other byte is a
        // signed count of 900-second steps, so negative offsets round-trip.
        return readByte == Byte.MAX_VALUE ? UtcOffset.ofSeconds(dataInput.readInt()) : UtcOffset.ofSeconds(readByte * 900);
    }

    public static void writeTimestamp(long j, ObjectOutput objectOutput) throws IOException {
        // For example, 0 is in range and divisible by 900, giving (0 + 4575744000) / 900 =
        // 5084160, written as bytes 0x4D, 0x94, 0x00. A value such as 1 fails the divisibility
        // test and is written as 255 followed by eight bytes.
        if (j >= -4575744000L && j < 10413792000L && j % 900 == 0) {
            int i = (int) ((j + 4575744000L) / 900);
            objectOutput.writeByte((i >>> 16) & 255);
            objectOutput.writeByte((i >>> 8) & 255);
            objectOutput.writeByte(i & 255);
            return;
        }
        objectOutput.writeByte(255);
        objectOutput.writeLong(j);
    }

    public static void writeOffset(UtcOffset offset, ObjectOutput objectOutput) throws IOException {
        int i = offset.totalSeconds;
        // Offsets on whole 900-second steps take one byte, so 19800 seconds becomes 22. Others,
        // such as 3601, write 127 and then the int.
        int i2 = i % 900 == 0 ? i / 900 : Byte.MAX_VALUE;
        objectOutput.writeByte(i2);
        if (i2 == 127) {
            objectOutput.writeInt(i);
        }
    }

    private Object readResolve() {
        return this.value;
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        this.type = objectInput.readByte();
        this.value = readValue(this.type, objectInput);
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        int i = this.type;
        Serializable serializable = this.value;
        objectOutput.writeByte(i);
        if (i == 1) {
            ZoneRulesData zoneRules = (ZoneRulesData) serializable;
            long[] standardTransitions = zoneRules.standardTransitions;
            objectOutput.writeInt(standardTransitions.length);
            for (long j : standardTransitions) {
                writeTimestamp(j, objectOutput);
            }
            UtcOffset[] standardOffsets = zoneRules.standardOffsets;
            for (UtcOffset offset : standardOffsets) {
                writeOffset(offset, objectOutput);
            }
            long[] savingTransitions = zoneRules.savingTransitions;
            objectOutput.writeInt(savingTransitions.length);
            for (long j2 : savingTransitions) {
                writeTimestamp(j2, objectOutput);
            }
            UtcOffset[] savingOffsets = zoneRules.savingOffsets;
            for (UtcOffset offset2 : savingOffsets) {
                writeOffset(offset2, objectOutput);
            }
            TransitionRule[] rules = zoneRules.lastRules;
            objectOutput.writeByte(rules.length);
            for (TransitionRule rule : rules) {
                rule.writeExternal(objectOutput);
            }
        } else if (i == 2) {
            // A transition is stored as its start in epoch seconds, computed from its local
            // date-time with the offset before, followed by both offsets.
            OffsetTransition transition = (OffsetTransition) serializable;
            DateTimeValue start = transition.dateTime;
            UtcOffset before = transition.offsetBefore;
            writeTimestamp(start.toEpochSecond(before), objectOutput);
            writeOffset(before, objectOutput);
            writeOffset(transition.offsetAfter, objectOutput);
        } else if (i == 3) {
            ((TransitionRule) serializable).writeExternal(objectOutput);
        } else {
            // Unknown types fail on write with InvalidClassException, just as readValue fails on
            // them with StreamCorruptedException.
            throw new InvalidClassException("Unknown serialized type");
        }
    }
}
