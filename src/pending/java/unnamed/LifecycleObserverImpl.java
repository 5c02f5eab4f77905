/*
 * A single lifecycle observer whose behaviour is chosen by kind, with target and data cast to
 * different types in each branch. Kind 0 waits for ON_CREATE, obtains an OnBackInvokedDispatcher
 * for the component, stores it in the helper and reapplies the helper's enabled state. Kind 1
 * removes a back-stack entry from the navigator when the owner resumes, if the entry is still
 * present, and always removes it on destroy. Any other kind passes data as an Event to a handler
 * on destroy.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import java.util.List;
import java.util.Objects;

// One observer class shared by three lifecycle callbacks, selected by kind.
public final class LifecycleObserverImpl implements LifecycleStateObserver {
    public final Object target;
    public final Object data;
    /**
     * The values 0, 1 and any other number select the three branches. Target and data must have
     * the matching types, or the casts throw ClassCastException.
     */
    public final int kind;

    public LifecycleObserverImpl(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        switch (kind) {
            case 0: {
                BackPressHelper helper = (BackPressHelper) target;
                Intrinsics.checkNotNullParameter(helper, "$dispatcher");
                ComponentOwner component = (ComponentOwner) data;
                Intrinsics.checkNotNullParameter(component, "this$0");
                // The dispatcher is created only on ON_CREATE; every other event leaves the helper
                // untouched.
                if (event == LifecycleEvent.ON_CREATE) {
                    OnBackInvokedDispatcher dispatcher = BackInvokerProvider.INSTANCE.createDispatcher(component);
                    Intrinsics.checkNotNullParameter(dispatcher, "invoker");
                    helper.dispatcher = dispatcher;
                    helper.updateRegistration(helper.enabled);
                }
                break;
            }
            case 1: {
                LifecycleEvent resumeEvent = LifecycleEvent.ON_RESUME;
                BackStackHost host = (BackStackHost) target;
                BackStackEntry entry = (BackStackEntry) data;
                if (event == resumeEvent) {
                    // The navigator's current back-stack list is read from its state flow. On
                    // resume the entry is popped only if it is still in that list, so a resume
                    // after it is gone does nothing.
                    List entries = (List) ((MutableStateFlow) host.getNavigator().stateHolder.state).getValue();
                    if (entries.contains(entry)) {
                        if (BackStackHost.isLoggingEnabled()) {
                            Objects.toString(entry);
                            owner.toString();
                        }
                        host.getNavigator().popEntry(entry);
                    }
                }
                // ON_DESTROY pops the entry without checking the list, unlike ON_RESUME.
                if (event == LifecycleEvent.ON_DESTROY) {
                    host.getClass();
                    if (BackStackHost.isLoggingEnabled()) {
                        Objects.toString(entry);
                        owner.toString();
                    }
                    host.getNavigator().popEntry(entry);
                }
                break;
            }
            default: {
                EventHandler handler = (EventHandler) target;
                handler.getClass();
                // The handler runs only on ON_DESTROY, with data cast to Event.
                if (event == LifecycleEvent.ON_DESTROY) {
                    handler.handle((Event) data);
                }
                break;
            }
        }
    }
}
