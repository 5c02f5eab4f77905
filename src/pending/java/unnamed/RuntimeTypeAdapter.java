/*
 * Reads always go to the delegate. Writes pick an adapter for the value's runtime class when the
 * declared type is a Class or a type variable, and use the delegate otherwise.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter extends ValueAdapter {
    public final JsonMapper gson;
    public final ValueAdapter delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(JsonMapper gson, ValueAdapter delegate, Type declaredType) {
        super();
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override  // unnamed.ValueAdapter
    public final Object read(JsonInput in) {
        return this.delegate.read(in);
    }

    @Override  // unnamed.ValueAdapter
    public final void write(JsonOutput out, Object value) {
        Type runtimeType;
        Type declared = this.declaredType;
        // A null value, or a declared type such as a parameterized type, keeps the declared type
        // and goes straight to the delegate.
        if(value != null && (declared == Object.class || (declared instanceof TypeVariable) || (declared instanceof Class))) {
            runtimeType = value.getClass();
        }
        else {
            runtimeType = declared;
        }

        ValueAdapter delegateAdapter = this.delegate;
        if(runtimeType != declared) {
            TypeDescriptor typeDescriptor = new TypeDescriptor(runtimeType);
            ValueAdapter runtimeAdapter = this.gson.getAdapter(typeDescriptor);
            // The runtime adapter is used unless it is reflective and the delegate is not. For
            // example, with declared type Animal and a Dog value, a custom Animal delegate is used
            // only when Dog's adapter is reflective.
            ValueAdapter chosen = !(runtimeAdapter instanceof ReflectiveAdapter) || (delegateAdapter instanceof ReflectiveAdapter) ? runtimeAdapter : delegateAdapter;
            chosen.write(out, value);
            return;
        }
        delegateAdapter.write(out, value);
    }
}
