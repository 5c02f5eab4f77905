/*
 * Holds a static string check; the protected constructor leaves instances to subclasses.
 */
package unnamed;

/**
 * String checks used by the stored-value tasks.
 */
public class BaseTypefaceHolder {
    protected BaseTypefaceHolder() {
    }

    /** True for null and for "". */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
