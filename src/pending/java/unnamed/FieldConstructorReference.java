/*
 * Represents FieldDescriptor's one-argument constructor as a callable function object. Name, owner
 * and JVM signature describe that constructor taking a Field. invoke casts its single argument to
 * Field and returns a new FieldDescriptor. INSTANCE is the shared instance.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldConstructorReference extends FunctionReferenceBase implements SingleArgFunction {
	public static final FieldConstructorReference INSTANCE = new FieldConstructorReference(1);


	@Override
	public final String getName() {
		return "<init>";
	}


	@Override
	public final KClassType getOwner() {
		return ReflectionLookup.factory.classOf(FieldDescriptor.class);
	}


	@Override
	public final String getSignature() {
		return "<init>(Ljava/lang/reflect/Field;)V";
	}


	public FieldConstructorReference(int i) {
		super(i);
	}


	@Override
	public final Object invoke(Object obj) {
		Field field = (Field) obj;
		return new FieldDescriptor(field);
	}
}
