/*
 * Immutable holder for a start and end position, an int of flags and a one-argument Kotlin
 * callback, stored without any checks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TableEntry {
    public final int start;
    public final int end;
    public final int flags;
    public final Function1 callback;

    public TableEntry(int start, int end, int flags, Function1 callback) {
        this.start = start;
        this.end = end;
        this.flags = flags;
        this.callback = callback;
    }
}
