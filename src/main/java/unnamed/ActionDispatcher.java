/*
 * Keeps a list of handlers for each action key and delivers each posted payload to them in
 * registration order on the caller's thread. register and addListener add handlers under the
 * registry lock; post copies the handler list under that lock and calls the handlers outside it.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A screen's action bus: handlers are registered per action (a request-type enum value) in
 * attachDisposables, and views, presenters and key handling post actions to them. Delivery is
 * synchronous on the posting thread; the registry is cleared in onDestroy.
 */
public final class ActionDispatcher {
    public final BaseActivity2 activity;
    public final HashMap<Object, List<Consumer<Object>>> registry = new HashMap<>();

    public ActionDispatcher(BaseActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Keys are compared by equals and hashCode; registering the same handler twice for an action
     * makes it run twice per post.
     */
    public final void register(Consumer<Object> handler, Object action) {
        synchronized (registry) {
            List<Consumer<Object>> handlers = registry.get(action);
            if (handlers == null) {
                handlers = new ArrayList<>();
                registry.put(action, handlers);
            }
            handlers.add(handler);
        }
    }

    /**
     * Posts an action without a payload; its handlers receive the action itself.
     */
    public final void post(Object action) {
        post(action, action);
    }

    public final void post(Object action, Object payload) {
        List<Consumer<Object>> handlers;
        synchronized (registry) {
            List<Consumer<Object>> registered = registry.get(action);
            // An action with no registered handlers is dropped without any signal.
            if (registered == null) {
                return;
            }
            // Handlers run from a copy, so a handler that registers more handlers during delivery
            // does not disturb the loop, and the lock is not held while handlers run; handlers
            // added now first receive the next post.
            handlers = new ArrayList<>(registered);
        }
        // The first handler that throws stops delivery and the later ones are skipped; runtime
        // exceptions pass through unchanged, and checked ones are wrapped in RuntimeException.
        for (Consumer<Object> handler : handlers) {
            try {
                handler.accept(payload);
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }
    }

    /**
     * Registers a handler that only takes the action's payloads passing filter, each turned by
     * mapper first.
     */
    public final void addListener(final Predicate<Object> filter, final Function<Object, Object> mapper,
            final Consumer<Object> handler, Object action) {
        register(payload -> {
            if (filter.test(payload)) {
                handler.accept(mapper.apply(payload));
            }
        }, action);
    }
}
