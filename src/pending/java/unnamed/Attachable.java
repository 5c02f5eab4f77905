/*
 * Interface extending Handle without adding members, serving only as a narrower type.
 */
package unnamed;

public interface Attachable extends Handle { }
