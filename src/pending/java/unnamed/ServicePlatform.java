/*
 * A platform object whose integer variant picks the call adapter factories, callback executor,
 * converter factories, platform id and default-method handling. Variant 0 requires a callback
 * executor and defaults to a MainThreadExecutor. Variant 1 calls interface default methods through
 * a MethodHandles.Lookup built by reflection. Other cases fall back to PlatformBase or to the same
 * values.
 */
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class ServicePlatform
extends PlatformBase {
    /**
     * Only 0 and 1 take distinct branches; any other value uses the fallback paths.
     */
    public final int variant;

    public ServicePlatform(int variant) {
        this.variant = variant;
    }

    @Override
    public final List callAdapterFactories(Executor callbackExecutor) {
        BuiltInCallAdapterFactory builtIn = BuiltInCallAdapterFactory.INSTANCE;
        switch (variant) {
            case 0: {
                // Variant 0 rejects a null executor with AssertionError. Other variants pass the
                // executor to ExecutorCallAdapterFactory even when it is null.
                if (callbackExecutor == null) {
                    throw new AssertionError();
                }
                // The built-in factory comes first and the executor-based one second. The
                // Arrays.asList result is fixed-size.
                return Arrays.asList(new CallAdapterFactory[]{builtIn, new ExecutorCallAdapterFactory(0, callbackExecutor)});
            }
        }
        ArrayList result = new ArrayList<>(2);
        result.add(builtIn);
        result.add(new ExecutorCallAdapterFactory(0, callbackExecutor));
        // Holds the same two factories in the same order, wrapped as unmodifiable.
        return Collections.unmodifiableList(result);
    }

    @Override
    public Executor defaultCallbackExecutor() {
        switch (variant) {
            case 0: {
                return new MainThreadExecutor(1);
            }
        }
        // Variants other than 0 use the base class executor.
        return super.defaultCallbackExecutor();
    }

    @Override
    public final List defaultConverterFactories() {
        switch (variant) {
            case 0: {
                return Collections.singletonList(BuiltInConverterFactory.INSTANCE);
            }
        }
        // Both branches return the same single built-in converter factory.
        return Collections.singletonList(BuiltInConverterFactory.INSTANCE);
    }

    @Override
    public final int getPlatformId() {
        switch (variant) {
            case 0: {
                return 1;
            }
        }
        // Both branches report platform id 1.
        return 1;
    }

    @Override
    public Object invokeDefaultMethod(Method method, Class memberModifiers, Object proxy, Object ... objects) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        try {
            switch (variant) {
                case 1: {
                    // A Lookup built through the private constructor with all access modes can call the default method.
                    Constructor<MethodHandles.Lookup> lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, Integer.TYPE);
                    lookupConstructor.setAccessible(true);
                    // The -1 access mode has all bits set, and memberModifiers serves as the
                    // lookup class. unreflectSpecial targets that class's implementation, and
                    // bindTo(proxy) supplies the receiver.
                    MethodHandles.Lookup lookup = lookupConstructor.newInstance(memberModifiers, -1);
                    return lookup.unreflectSpecial(method, memberModifiers).bindTo(proxy).invokeWithArguments(objects);
                }
            }
            return super.invokeDefaultMethod(method, memberModifiers, proxy, objects);
        }
        catch (Throwable thrown) {
            // Any throwable, including checked ones, is rethrown unchanged. The throw on this line
            // only satisfies the compiler, because sneakyThrow throws first.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isDefaultMethod(Method method) {
        switch (variant) {
            case 0: {
                return method.isDefault();
            }
        }
        // Both branches defer to Method.isDefault.
        return method.isDefault();
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
