/*
 * A KProperty whose getter and delegate are each built on first use by a LazyInitializer over this
 * property, kind 0 for the getter and kind 1 for the delegate. get and invoke call the getter,
 * while getGetter and getUnderlyingAccessor return that same cached GetterImpl.
 */
package unnamed;

public class LazyProperty extends PropertyBase implements KProperty {

	public final Object getterLazy;
	public final Object delegateLazy;

	/**
	 * Both constructors reject null arguments before the superclass constructor runs, then build
	 * the same two lazies.
	 */
	public LazyProperty(DeclarationContainer container, String name, String signature, Object boundReceiver) {
		Intrinsics.checkNotNullParameter(container, "container");
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(signature, "signature");
		super(container, name, signature, boundReceiver);

		// Requested with PUBLICATION mode; the getter is not built until get, invoke, getGetter or
		// getUnderlyingAccessor first asks for it.
		getterLazy = RangeChecks.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(this, 0));
		delegateLazy = RangeChecks.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(this, 1));
	}

	public LazyProperty(DeclarationContainer container, PropertyDescriptor descriptor) {
		Intrinsics.checkNotNullParameter(container, "container");
		Intrinsics.checkNotNullParameter(descriptor, "descriptor");
		super(container, descriptor);

		getterLazy = RangeChecks.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(this, 0));
		delegateLazy = RangeChecks.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(this, 1));
	}

	@Override
	public final Object get() {
		return ((GetterImpl) ((Lazy) getterLazy).getValue()).call();
	}

	@Override
	public final Object getDelegate() {
		return ((Lazy) delegateLazy).getValue();
	}

	@Override
	public final Object invoke() {
		return get();
	}

	@Override
	public final Getter getGetter() {
		return (GetterImpl) ((Lazy) getterLazy).getValue();
	}

	@Override
	public final UnderlyingAccessor getUnderlyingAccessor() {
		return (GetterImpl) ((Lazy) getterLazy).getValue();
	}
}
