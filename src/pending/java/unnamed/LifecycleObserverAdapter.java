/*
 * Lifecycle observer that adds an entry to the registry's CopyOnWriteArrayList when the owner
 * reaches the stored state and drops it when leaving, running the registry's onChange callback
 * after each such list change.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final EventHandler registry;
    public final LifecycleState lifecycle;
    public final Event observer;
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        EventHandler registryVar = this.registry;
        registryVar.getClass();
        LifecycleEvent.Companion.getClass();
        LifecycleState state = this.lifecycle;
        LifecycleEvent lifecycleEvent2 = LifecycleEvents.upTo(state);
        Runnable runnable = registryVar.onChange;
        CopyOnWriteArrayList copyOnWriteArrayList = registryVar.events;
        Event observerEntry = this.observer;
        // The event that brings the owner up to the stored state adds the entry; add appends even
        // if the entry is already present.
        if (lifecycleEvent == lifecycleEvent2) {
            copyOnWriteArrayList.add(observerEntry);
            runnable.run();
        } else if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            registryVar.removeEvent(observerEntry);
        } else if (lifecycleEvent == LifecycleEvents.downFrom(state)) {
            copyOnWriteArrayList.remove(observerEntry);
            runnable.run();
        }
    }
    public LifecycleObserverAdapter(EventHandler registry, LifecycleState lifecycle, Event observer) {
        this.registry = registry;
        this.lifecycle = lifecycle;
        this.observer = observer;
    }
}
