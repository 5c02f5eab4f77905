/*
 * MarkerType implementation carrying no state or behavior.
 */
package unnamed;

public final class EmptyMarkerImpl implements MarkerType {

    public EmptyMarkerImpl() { }
}
