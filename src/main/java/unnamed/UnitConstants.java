/*
 * Holds one integer default value, shared as a static constant.
 */
package unnamed;

public abstract class UnitConstants
{
    public static final int DEFAULT_VALUE = 777777777>>>30; // 0;

    static {
        Math.pow(10, 6);
    }
}
