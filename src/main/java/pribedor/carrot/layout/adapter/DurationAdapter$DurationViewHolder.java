/*
 * Declares an empty abstract type that the duration view binding takes as its target.
 */
package pribedor.carrot.layout.adapter;

public abstract class DurationAdapter$DurationViewHolder {}
