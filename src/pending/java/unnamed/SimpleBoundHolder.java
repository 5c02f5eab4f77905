/*
 * An ItemHolder that only passes its binding up.
 */
package unnamed;

public final class SimpleBoundHolder extends ItemHolder {
    public SimpleBoundHolder(ItemBinding binding) {
        super(binding);
    }
}
