/*
 * Maps each TaskPriority ordinal to a switch index: HIGH 1, NORMAL 2, LOW 3, and 0 for the rest.
 * Each entry is guarded, so a missing constant leaves its slot at 0.
 */
package unnamed;

public abstract class PriorityOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TaskPriority.values().length];
        try {
            mapping[TaskPriority.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskPriority.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskPriority.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
