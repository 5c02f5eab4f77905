/*
 * Marker interface whose only effect is to make implementing types Cloneable.
 */
package unnamed;

public interface Duplicable extends Cloneable {
}
