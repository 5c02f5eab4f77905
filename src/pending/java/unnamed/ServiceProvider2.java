package unnamed;

/**
 * Subtype of Provider that adds no members of its own.
 */
public interface ServiceProvider2 extends Provider {
}
