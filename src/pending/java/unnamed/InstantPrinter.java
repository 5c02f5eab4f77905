/*
 * Prints an instant as ISO-8601 UTC text ending in 'Z', taken from epoch seconds and an optional
 * nano-of-second. The seconds are split into 10,000-year cycles so that the date-time part stays
 * in a printable year range. The cycle count is then written as extra year digits, with a '+' for
 * later cycles or spliced into the sign for earlier ones. Returns false and writes nothing when no
 * epoch seconds are available.
 */
package unnamed;

public final class InstantPrinter implements Printer {
    // 62167219200 seconds lie between 0000-01-01 and 1970-01-01; 315569520000 seconds make 10,000 years
    @Override
    public final boolean print(PrintContext context, StringBuilder buf) {
        Long epochSeconds = context.getValue(DateTimeField.INSTANT_SECONDS);
        Long nano = 0L;
        DateTimeField nanoField = DateTimeField.NANO_OF_SECOND;
        TemporalValues temporal = (TemporalValues) context.temporal;
        // Nanos default to 0 when the temporal lacks that field.
        if (temporal.isSupported(nanoField)) {
            nano = temporal.getLong(nanoField);
        }
        if (epochSeconds == null) {
            return false;
        }
        long inSecs = epochSeconds;
        long nanoValue = nano;
        // The nano value is range-checked against its field before being narrowed to int.
        int nanos = nanoField.range.checkValidIntValue(nanoValue, nanoField);
        if (inSecs >= -62167219200L) {
            long zeroSecs = inSecs - 253402300800L;
            long hi = MathUtils.floorDiv(zeroSecs, 315569520000L) + 1L;
            DateTime ldt = DateTime.ofEpochSecond((zeroSecs % 315569520000L + 315569520000L) % 315569520000L - 62167219200L, 0, UtcOffset.UTC);
            // Only a positive cycle count is written, prefixed with '+'.
            if (hi > 0L) {
                buf.append('+');
                buf.append(hi);
            }
            buf.append((Object) ldt);
            // Adds a ":00" seconds field whenever the second is zero.
            if (ldt.time.second == 0) {
                buf.append(":00");
            }
        } else {
            // Java's / and % truncate toward zero, so for these negative values hi and lo are both
            // zero or below.
            long zeroSecs = inSecs + 62167219200L;
            long hi = zeroSecs / 315569520000L;
            long lo = zeroSecs % 315569520000L;
            DateTime ldt = DateTime.ofEpochSecond(lo - 62167219200L, 0, UtcOffset.UTC);
            int preLen = buf.length();
            buf.append((Object) ldt);
            if (ldt.time.second == 0) {
                buf.append(":00");
            }
            // A negative cycle count is merged into the year text already written at preLen,
            // either replacing its first two characters or inserted before or after its sign.
            if (hi < 0L) {
                if (ldt.date.year == -10000) {
                    buf.replace(preLen, preLen + 2, Long.toString(hi - 1L));
                } else if (lo == 0L) {
                    buf.insert(preLen, hi);
                } else {
                    buf.insert(preLen + 1, Math.abs(hi));
                }
            }
        }
        if (nanos != 0) {
            buf.append('.');
            // The fraction uses 3, 6 or 9 digits, whichever holds the value exactly. Adding a
            // power of ten and dropping the first character zero-pads it: 500000000 gives ".500",
            // 1500 gives ".000001500", and 123 gives ".000000123".
            if (nanos % 1000000 == 0) {
                buf.append(Integer.toString((nanos / 1000000) + 1000).substring(1));
            } else {
                if (nanos % 1000 == 0) {
                    buf.append(Integer.toString((nanos / 1000) + 1000000).substring(1));
                } else {
                    buf.append(Integer.toString(nanos + 1000000000).substring(1));
                }
            }
        }
        buf.append('Z');
        return true;
    }

    @Override
    public final String toString() {
        return "Instant()";
    }
}
