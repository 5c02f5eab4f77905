/*
 * Declares Marker2, an interface with no members or methods.
 */
package unnamed;

public interface Marker2 {}
