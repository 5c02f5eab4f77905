/*
 * Keeps a map from each subscriber method to the lifecycle event it listens for, plus an inverted
 * map from each event to its methods, and calls such methods reflectively on an observer. The
 * constructor builds the inverted map once; invokeSubscribers takes a list of methods and runs
 * each with the arguments its kind calls for.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap eventToSubscribers;
    /**
     * The map given to the constructor is kept as is, not copied.
     */
    public final HashMap subscriberToEvent;

    public ObserverRegistry(HashMap hashMap) {
        this.subscriberToEvent = hashMap;
        HashMap hashMap2 = new HashMap();
        this.eventToSubscribers = hashMap2;
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            LifecycleEvent lifecycleEvent = (LifecycleEvent) entry.getValue();
            List list = (List) hashMap2.get(lifecycleEvent);
            if (list == null) {
                list = new ArrayList();
                hashMap2.put(lifecycleEvent, list);
            }
            // Methods for one event share a list in the map's iteration order; a method lands in
            // only one list since map keys are unique.
            list.add((SubscriberMethod) entry.getKey());
        }
    }

    public static void invokeSubscribers(List list, LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent, ObserverTarget observer) {
        if (list != null) {
            // Runs from the last element to the first; a null list does nothing.
            for (int size = list.size() - 1; size >= 0; size--) {
                SubscriberMethod subscriberMethod = (SubscriberMethod) list.get(size);
                subscriberMethod.getClass();
                try {
                    int i = subscriberMethod.kind;
                    Method method = subscriberMethod.method;
                    // Kind 0 takes no arguments, 1 takes the owner, 2 takes the owner and event;
                    // other kinds are skipped.
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                method.invoke(observer, lifecycleOwner, lifecycleEvent);
                            }
                        } else {
                            method.invoke(observer, lifecycleOwner);
                        }
                    } else {
                        method.invoke(observer, new Object[0]);
                    }
                } catch (InvocationTargetException e2) {
                    // The observer's own exception becomes the cause, not the reflection wrapper.
                    throw new RuntimeException("Failed to call observer method", e2.getCause());
                } catch (IllegalAccessException e3) {
                    throw new RuntimeException(e3);
                }
            }
        }
    }
}
