/*
 * Maps Priority constants to integer codes and back: DEFAULT to 0, VERY_LOW to 1 and HIGHEST to 2.
 * The static block fills the forward HashMap, then builds the reverse SparseArray by walking its
 * keys, so both tables hold the same three pairs.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {

    public static final HashMap valueToPriority;

    static {
        valueToPriority = new HashMap();
        final HashMap priorityMap = valueToPriority;
        priorityMap.put(Priority.DEFAULT, 0);
        priorityMap.put(Priority.VERY_LOW, 1);
        priorityMap.put(Priority.HIGHEST, 2);
        priorityToValue = new SparseArray<>();
        for (final Priority priority : (Set<Priority>) valueToPriority.keySet()) {
            PriorityMapping.priorityToValue.append(((Integer) PriorityMapping.valueToPriority.get(priority)), priority);
        }
    }

    public static final SparseArray priorityToValue;

    /**
     * A priority without an entry, null included, throws IllegalStateException.
     */
    public static int toPriorityValue(final Priority status) {
        final Integer i = (Integer) valueToPriority.get(status);
        if (i != null) {
            return i;
        }

        throw new IllegalStateException("PriorityMapping is missing known Priority value " + status);
    }

    /**
     * For example, fromPriorityValue(2) gives HIGHEST, while any code other than 0, 1 or 2 throws
     * IllegalArgumentException.
     */
    public static Priority fromPriorityValue(final int value) {
        final Priority e = (Priority) priorityToValue.get(value);
        if (e != null) {
            return e;
        }

        throw new IllegalArgumentException(StringUtils2.withValue(value, "Unknown Priority for value "));
    }
}
