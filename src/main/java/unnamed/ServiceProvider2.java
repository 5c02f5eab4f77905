/*
 * Marker interface giving javax.inject.Provider a local type, with no members of its own.
 */
package unnamed;

import javax.inject.Provider;

public interface ServiceProvider2 extends Provider {
}
