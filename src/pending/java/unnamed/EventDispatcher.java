/*
 * Keeps one untyped value whose real type depends on the constructor used. The int constructor
 * makes a String-to-callback-queue map for subscribe, subscribeOnce, emit and unsubscribe; with
 * argument 8 it makes a String list for add and flush instead. Other constructors store a
 * ServiceContainer for clearAll, a PropertyCollection for getAnnotations or a TypeReference for
 * getType. Each method casts value to the type it needs, so using a method that does not match the
 * constructor throws ClassCastException. Many operations are abstract hooks left to subclasses.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class EventDispatcher implements Visitable, StringCollector, ModuleFactory, Resolver, ServiceHost {

    /**
     * Shared by every method. Each method casts it to its own expected type, so constructor and
     * methods must be paired.
     */
    public Object value;

    public EventDispatcher(Object value) {
        this.value = value;
    }

    /**
     * Rejects a null container up front. clearAll later reads the container's component.
     */
    public EventDispatcher(ServiceContainer container) {
        Checks.checkNotNull(container);
        this.value = container;
    }

    public abstract void applySpec(ModuleSpec spec);

    @Override
    public ModuleHandle createModule(ModuleSpec spec) {
        // Wraps value, which must be a ModuleSource here, in a ModuleWrapper with selector 2.
        return new ModuleWrapper(2, (ModuleSource) this.value);
    }

    @Override
    public ServiceComponent getComponent() {
        throw null;
    }

    @Override
    public ClockSource getClockSource() {
        throw null;
    }

    @Override
    public void add(Object obj) {
        // Non-String objects are ignored. Needs the list made by the int constructor with 8.
        if (obj instanceof String) {
            ((ArrayList) this.value).add((String) obj);
        }
    }

    @Override
    public Context getContext() {
        throw null;
    }

    public abstract String getTypeName();

    public abstract ProtoMessage parseKey(ByteData data) throws InvalidProtoException;

    public abstract void validateKey(ProtoMessage message) throws GeneralSecurityException;

    @Override
    public void flush() {
        // Copies the collected strings into an array in insertion order and hands them to accept.
        // flush itself does not empty the list.
        accept((String[]) ((ArrayList) this.value).toArray(new String[0]));
    }

    public abstract void accept(String[] strArr);

    public EventDispatcher(int i) {
        // Only 8 creates the list used by add and flush. Every other value, including 0, creates
        // the concurrent callback map used by the subscription methods.
        switch (i) {
            default:
                this.value = new ConcurrentHashMap();
                return;
            case 8:
                this.value = new ArrayList();
                return;
        }
    }

    public abstract Object createFrom(ProtoMessage message);

    public abstract float getFloat(long offset, Object obj);

    /**
     * Calls every callback queued for type, in queue order, each with the same args array. A type
     * with no queue does nothing. The queue's iterator tolerates changes made while iterating,
     * such as a once-callback removing itself. Returns this so emits can be chained.
     */
    public EventDispatcher emit(String type, Object... args) {
        ConcurrentLinkedQueue<Callback3> callbacks = ((ConcurrentHashMap<String, ConcurrentLinkedQueue<Callback3>>) this.value).get(type);
        if (callbacks != null) {
            Iterator<Callback3> iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                Callback3 callback = iterator.next();
                callback.call(args);
            }
        }
        return this;
    }

    /**
     * Removes only the first matching entry and then stops. An entry matches when it equals
     * callback, or when it is a WrappedCallback whose inner callback equals it, so a subscribeOnce
     * registration can be cancelled with the original function. A callback subscribed twice needs
     * two calls.
     */
    public void unsubscribe(String type, Callback3 callback) {
        ConcurrentLinkedQueue<Callback3> callbacks = ((ConcurrentHashMap<String, ConcurrentLinkedQueue<Callback3>>) this.value).get(type);
        if (callbacks != null) {
            Iterator<Callback3> iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                Callback3 next = iterator.next();
                // Non-matching entries reach a continue. Only a match falls through to the
                // removal.
                if (!callback.equals(next)) {
                    if (next instanceof WrappedCallback) {
                        if (!callback.equals(((WrappedCallback) next).callback)) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                }
                iterator.remove();
                return;
            }
        }
    }

    public abstract double getDouble(long offset, Object obj);

    public void subscribe(final String type, Callback3 func) {
        @SuppressWarnings("unchecked") ConcurrentHashMap<String, ConcurrentLinkedQueue<Callback3>> callbackMap = (ConcurrentHashMap<String, ConcurrentLinkedQueue<Callback3>>) this.value;
        // 해당 type의 Queue가 없을수도 있으므로 이런 방식으로 초기화해주면서,
        // 혹여 concurrent한 상황에서 map이 조금이라도 다를수도 있으므로 재할당 한다.

        ConcurrentLinkedQueue<Callback3> callbacks = callbackMap.get(type);
        if (callbacks == null) {
            callbacks = new ConcurrentLinkedQueue<>();
            // putIfAbsent returns null when our new queue was stored. Otherwise it returns the
            // queue another thread stored first, and we add to that one, so no callback lands in a
            // discarded queue.
            ConcurrentLinkedQueue<Callback3> existing = callbackMap.putIfAbsent(type, callbacks);
            if (existing != null) {
                callbacks = existing;
            }
        }

        // Duplicates are kept, so a function subscribed twice runs twice per emit.
        callbacks.add(func);
    }

    public abstract boolean getBoolean(long offset, Object obj);

    /**
     * Registers a WrappedCallback built from this dispatcher, type and func under the same type.
     * The wrapper, not func, is what sits in the queue.
     */
    public void subscribeOnce(final String type, final Callback3 func) {
        WrappedCallback future = new WrappedCallback(this, type, func);
        subscribe(type, future);
    }

    @Override
    public ResolvedEntry resolve(Declaration declaration) {
        return null;
    }

    @Override
    public void visit(Scope scope) {
    }

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract void putByte(Object obj, long offset, byte value);

    @Override
    public DefaultValues getDefaults() {
        throw null;
    }

    public abstract void putDouble(Object obj, long offset, double value);

    public abstract void putFloat(Object obj, long offset, float value);

    /**
     * value must be a ServiceContainer. Its component goes through checkInitialized before being
     * cleared.
     */
    public void clearAll() {
        ServiceComponent component = ((ServiceContainer) this.value).component;
        ServiceContainer.checkInitialized(component);
        component.clearAll();
    }

    @Override
    public void onDeprecated(Declaration declaration, DeprecatedAnnotationData deprecatedAnnotationData) {
    }

    public EventDispatcher() {
    }

    @Override
    public TaskScheduler getScheduler() {
        throw null;
    }

    /**
     * A null collection makes throwInvalidAnnotations(0) throw IllegalArgumentException. That
     * helper throws on every path.
     */
    public EventDispatcher(PropertyCollection propertyCollection) {
        if (propertyCollection != null) {
            this.value = propertyCollection;
            return;
        }
        throwInvalidAnnotations(0);
        throw null;
    }

    /**
     * Throws IllegalStateException through code 1 when value is null.
     */
    @Override
    public PropertyCollection getAnnotations() {
        PropertyCollection propertyCollection = (PropertyCollection) this.value;
        if (propertyCollection != null) {
            return propertyCollection;
        }
        throwInvalidAnnotations(1);
        throw null;
    }

    /**
     * A null type makes throwInvalidArgument(0) throw IllegalArgumentException.
     */
    public EventDispatcher(TypeReference typeReference) {
        if (typeReference != null) {
            this.value = typeReference;
            return;
        }
        throwInvalidArgument(0);
        throw null;
    }

    /**
     * Throws IllegalStateException through code 1 when value is null.
     */
    @Override
    public TypeReference getType() {
        TypeReference typeReference = (TypeReference) this.value;
        if (typeReference != null) {
            return typeReference;
        }
        throwInvalidArgument(1);
        throw null;
    }

    public static void throwInvalidAnnotations(int i) {
        String str;
        Object[] objArr = new Object[i != 1 ? 3 : 2];
        if (i != 1) {
            objArr[0] = "annotations";
        } else {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (i != 1) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            objArr[1] = "getAnnotations";
        }
        if (i != 1) {
            objArr[2] = "<init>";
        }
        if (i != 1) {
            str = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        } else {
            str = String.format("@NotNull method %s.%s must not return null", objArr);
        }
        RuntimeException exception;
        if (i != 1) {
            exception = new IllegalArgumentException(str);
        } else {
            exception = new IllegalStateException(str);
        }
        throw exception;
    }

    public static void throwInvalidArgument(int i) {
        String str;
        Object[] objArr = new Object[i != 1 && i != 2 ? 3 : 2];
        if (i != 1 && i != 2) {
            objArr[0] = "receiverType";
        } else {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }
        if (i != 1) {
            if (i != 2) {
                objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            } else {
                objArr[1] = "getOriginal";
            }
        } else {
            objArr[1] = "getType";
        }
        if (i != 1 && i != 2) {
            objArr[2] = "<init>";
        }
        if (i != 1 && i != 2) {
            str = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        } else {
            str = String.format("@NotNull method %s.%s must not return null", objArr);
        }
        RuntimeException exception;
        if (i != 1 && i != 2) {
            exception = new IllegalArgumentException(str);
        } else {
            exception = new IllegalStateException(str);
        }
        throw exception;
    }
}
