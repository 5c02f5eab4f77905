/*
 * Source of a timestamp as a long, defined by each implementation.
 */
package unnamed;

public interface TimestampProvider {
    long getTimestamp();
}
