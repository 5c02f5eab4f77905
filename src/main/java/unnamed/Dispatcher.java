/*
 * Callers wrap a name and a payload in a DispatchEvent and hand it to dispatch.
 */
package unnamed;

/**
 * Receives dispatched events; has a single method, so a lambda can implement it.
 */
public interface Dispatcher {

    void dispatch(DispatchEvent event);
}
