/*
 * The uri parameter is typed Object, so receivers cast it themselves.
 */
package unnamed;

/**
 * Receives a link's Uri (null when there is none), e.g. the deferred deep link found at start.
 */
public interface UriCallback {
    void invoke(Object uri);
}
