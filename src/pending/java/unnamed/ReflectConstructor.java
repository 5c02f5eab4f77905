/*
 * Reflective caller for a constructor that always receives a bound outer object as its first
 * argument. Kind 1 declares every generic parameter type and invokes the constructor with the
 * outer object before the arguments; any other kind declares the types without the first and last,
 * and kind 0 also appends a trailing null.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ReflectConstructor extends ReflectCaller implements BoundReceiverCaller {

    public final int kind;
    public final Object outer;

    public ReflectConstructor(Constructor constructor, Object obj, int kind) {
        // The superclass gets the constructor, its declaring class, null and the parameter types
        // computed for this kind.
        super(constructor, declaringClassOf(constructor), null, kind == 1 ? parameterTypesOf(constructor) : trimmed(parameterTypesOf(constructor)));
        this.kind = kind;
        this.outer = obj;
    }

    private static Class declaringClassOf(Constructor constructor) {
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        Class<?> declaringClass = constructor.getDeclaringClass();
        Intrinsics.checkNotNullExpressionValue(declaringClass, "constructor.declaringClass");
        return declaringClass;
    }

    private static Type[] parameterTypesOf(Constructor constructor) {
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        Intrinsics.checkNotNullExpressionValue(genericParameterTypes, "constructor.genericParameterTypes");
        return genericParameterTypes;
    }

    // Drops the first and the last parameter type.
    private static Type[] trimmed(Type[] typeArr) {
        // Example: [A, B, C] gives [B]; arrays of two or fewer types have nothing between the
        // ends, so an empty array is returned.
        if (typeArr.length <= 2) {
            return new Type[0];
        }
        return (Type[]) ArrayHelpers.copyOfRange(1, typeArr, typeArr.length - 1);
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        switch (this.kind) {
            case 0:
                // Arguments are checked against this caller before the array is built; e.g. args
                // [x, y] become newInstance(outer, x, y, null).
                Intrinsics.checkNotNullParameter(objArr, "args");
                CallerChecks.checkArguments(this, objArr);
                Object obj = this.member;
                Constructor constructor = (Constructor) obj;
                ArgumentListBuilder vd = new ArgumentListBuilder(3);
                vd.add(this.outer);
                vd.addSpread(objArr);
                vd.add((Object) null);
                ArrayList arrayList = vd.list;
                // Exceptions thrown by the constructor itself arrive wrapped in
                // InvocationTargetException.
                return constructor.newInstance(arrayList.toArray(new Object[arrayList.size()]));
            default:
                Intrinsics.checkNotNullParameter(objArr, "args");
                CallerChecks.checkArguments(this, objArr);
                Object obj2 = this.member;
                Constructor constructor2 = (Constructor) obj2;
                // Other kinds pass only the outer object and the arguments, e.g. [x] becomes
                // newInstance(outer, x).
                ArgumentListBuilder vd2 = new ArgumentListBuilder(2);
                vd2.add(this.outer);
                vd2.addSpread(objArr);
                ArrayList arrayList2 = vd2.list;
                return constructor2.newInstance(arrayList2.toArray(new Object[arrayList2.size()]));
        }
    }
}
