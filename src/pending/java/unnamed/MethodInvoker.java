/*
 * Reflective caller around a Method whose argument handling is fixed by kind. Kind 0 uses the
 * first argument as the receiver. Kind 1 checks the first argument as a receiver and then invokes
 * with a null receiver. Any other kind passes every argument with a null receiver.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends MethodCaller {

    public final int kind;

    public MethodInvoker(int i, Method method) {
        // checkMethod runs before the superclass constructor, so a null method fails Kotlin's
        // parameter check before the superclass sees it.
        super(checkMethod(method), i == 1, i == 1 ? 4 : 6);
        this.kind = i;
    }

    private static Method checkMethod(Method method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return method;
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(objArr, "args");
                CallerChecks.checkArguments(this, objArr);
                // For example, args [r, a, b] give invokeMethod(r, [a, b]), and [r] alone gives
                // invokeMethod(r, []).
                return invokeMethod(objArr[0], objArr.length <= 1 ? new Object[0] : ArrayUtils.copyOfRange(1, objArr, objArr.length));
            case 1:
                Intrinsics.checkNotNullParameter(objArr, "args");
                CallerChecks.checkArguments(this, objArr);
                checkReceiver(ArrayUtils.first(objArr));
                // For example, [x, a] checks x with checkReceiver and then calls
                // invokeMethod(null, [a]).
                return invokeMethod(null, objArr.length <= 1 ? new Object[0] : ArrayUtils.copyOfRange(1, objArr, objArr.length));
            default:
                Intrinsics.checkNotNullParameter(objArr, "args");
                CallerChecks.checkArguments(this, objArr);
                // The whole array is passed as method arguments.
                return invokeMethod(null, objArr);
        }
    }
}
