/*
 * Marker sub-interface of BaseContract that adds no members of its own.
 */
package unnamed;

abstract public interface ExtendedContract extends BaseContract {
}
