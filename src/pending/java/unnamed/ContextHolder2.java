/*
 * Wraps one DeviceInfo2, fixed at construction in a public final field.
 */
package unnamed;

public final class ContextHolder2 {
    public final DeviceInfo2 context;

    public ContextHolder2(DeviceInfo2 deviceInfo2) {
        this.context = deviceInfo2;
    }
}
