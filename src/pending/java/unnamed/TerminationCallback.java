/*
 * Bound function reference that reports an element to a channel's undelivered-element callback,
 * treating the receiver as that channel. Mode 0 passes the element as given, while any other mode
 * first unwraps the value from a channel outcome. Both modes return the unit instance.
 */
package unnamed;

public final class TerminationCallback extends BoundFunctionRef implements ThreeArgAction {
    public final int mode;

    public TerminationCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object error, Object element, Object context) {
        switch (this.mode) {
            case 0: {
                CallContext callContext = (CallContext) context;
                // The receiver's callback is null-checked before use, in both modes.
                ElementCallback callback = ((ElementChannel) receiver).onUndeliveredElement;
                NullChecks.checkNotNull(callback);
                UndeliveredElements.notifyUndelivered(callback, element, callContext);
                return UnitValue.INSTANCE;
            }
            default: {
                Object value = ((ChannelOutcome) element).holder;
                CallContext callContext = (CallContext) context;
                ElementCallback callback = ((ElementChannel) receiver).onUndeliveredElement;
                NullChecks.checkNotNull(callback);
                // a failed outcome carries no element
                if (value instanceof FailedOutcome) {
                    value = null;
                }
                // The value, null for a failed outcome, is null-checked before it is reported to
                // the callback.
                NullChecks.checkNotNull(value);
                UndeliveredElements.notifyUndelivered(callback, value, callContext);
                return UnitValue.INSTANCE;
            }
        }
    }
}
