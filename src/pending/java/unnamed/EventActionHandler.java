/*
 * Handles an event by passing the observer to the router's dispatch; the first constructor
 * argument goes to the base class.
 */
package unnamed;

public final class EventActionHandler extends HandlerBase {
    public final ActionRouter handler;

    public EventActionHandler(Object obj, ActionRouter action) {
        super(obj);
        this.handler = action;
    }

    @Override
    public final void handle(EventObserver observer) {
        this.handler.dispatch(observer);
    }
}
