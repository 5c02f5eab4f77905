/*
 * Reads and sets, for each TargetItem, whether it is enabled.
 */
package unnamed;

public interface AvailabilityCallback {
    boolean isEnabledFor(TargetItem product);
    void setEnabledFor(TargetItem product, boolean enable);
}
