/*
 * Immutable: name and payload are final, and nothing rejects a null payload for an event that
 * carries nothing.
 */
package unnamed;

/**
 * An event handed to a Dispatcher: a name and an optional payload.
 */
public final class DispatchEvent {
    public final String name;
    public final Object payload;

    public DispatchEvent(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
