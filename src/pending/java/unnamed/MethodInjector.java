/*
 * Holds an injection method and the dependencies for its parameters after the first skipCount.
 * injectDependencies fills the dependencies array from the session and must run before
 * invokeMethod, which calls the method on target with the given instance first and those entries
 * after it.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class MethodInjector {

    public final boolean allowNull;

   public final Method method;

   public final Set qualifiers;

   public final int skipCount;

   public final Object target;

   public final Dependency[] dependencies;

   public final Type type;

    public MethodInjector(
            Type type, Set qualifiers, Object target, Method method, int totalCount, int skipCount, boolean allowNull) {
        this.type = TypeUtils.canonicalize(type);
        this.qualifiers = qualifiers;
        this.target = target;
        this.method = method;
        this.skipCount = skipCount;
        // There is one slot per unskipped parameter: with totalCount 3 and skipCount 1 the array
        // has two slots, filled from parameters 1 and 2.
        this.dependencies = new Dependency[totalCount - skipCount];
        this.allowNull = allowNull;
    }

    public void injectDependencies(Session2 session, RequestContext requestScope) {
        Dependency[] dependencies = this.dependencies;
        int length = dependencies.length;
        if (length > 0) {
            Method method = this.method;
            Type[] paramTypes = method.getGenericParameterTypes();
            Annotation[][] paramAnnotations = method.getParameterAnnotations();
            int length2 = paramTypes.length;
            int index=this.skipCount;
            int startIndex=index;
            // Each parameter after skipCount is resolved from its first type argument and its qualifiers.
            while (index<length2) {
                // Each resolved parameter must be a parameterized type, or this cast throws
                // ClassCastException; only its first type argument is looked up.
                ParameterizedType parameterType = ((ParameterizedType)paramTypes[index]);
                Type dependencyTypeOfParam = parameterType.getActualTypeArguments()[0];
                Set paramQualifiers = TypeUtils.qualifiersOf(paramAnnotations[index]);

                boolean sameType = Broadcaster.isAssignable(this.type, dependencyTypeOfParam);
                // A parameter matching this injector's canonical type and qualifiers goes through
                // getScoped with the request scope; any other goes through session.get with null.
                dependencies[index-startIndex]= (sameType && this.qualifiers.equals(paramQualifiers))
                        ? session.getScoped(requestScope, dependencyTypeOfParam,paramQualifiers)
                        : session.get(dependencyTypeOfParam, paramQualifiers, null);
                index++;
            }
        }
    }

    public void injectValue(InjectionSink key, Object value) throws InvocationTargetException {
        // The base versions of injectValue and resolveValue always throw AssertionError.
        throw new AssertionError();
    }

    public Object resolveValue(ValueResolver resolver) throws InvocationTargetException {
        throw new AssertionError();
    }




        public final Object invokeMethod(Object instance) throws InvocationTargetException {
        Dependency[] dependencies = this.dependencies;
        Object[] newarray = new Object[dependencies.length + 1];
        newarray[0] = instance;
        System.arraycopy(dependencies, 0, newarray, 1, dependencies.length);

        try {
            Method method = this.method;
            // The instance goes first, followed by the resolved dependencies.
            return method.invoke(this.target, newarray);
        }
        catch (IllegalAccessException e) {
            // IllegalAccessException becomes AssertionError; an exception thrown by the method
            // itself still leaves as InvocationTargetException.
            throw new AssertionError();
        }
    }
}
