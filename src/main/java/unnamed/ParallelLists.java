/*
 * Holds a pair of empty ArrayLists named keys and values; both branches of the constructor build
 * the same pair, so kind has no effect on the result.
 */
package unnamed;

import java.util.ArrayList;

public final class ParallelLists {
    public final ArrayList keys;
    public final ArrayList values;

    public ParallelLists(int kind) {
        switch (kind) {
            case 1:
                keys = new ArrayList<>();
                values = new ArrayList<>();
                return;
            default:
                keys = new ArrayList<>();
                values = new ArrayList<>();
                return;
        }
    }
}
