/*
 * Exposes a property setter that is created lazily on first use. Both constructors set up the same
 * LazyInitializer, and set and getSetter read the same lazy value, so both use one setter object.
 */
package unnamed;

public final class MutablePropertySetterImpl extends ReflectedProperty implements MutablePropertySetter {

   public final Object setterLazy;




   public MutablePropertySetterImpl(DeclarationContainer owner, PropertyMetadata descriptor) {
      super(owner, descriptor);
      this.setterLazy = RangeChecks.lazy(LazyMode.PUBLICATION,
            new LazyInitializer(19, this));
   }


   public MutablePropertySetterImpl(DeclarationContainer owner, String name, String signature, Object receiver) {
      super(owner, name, signature, receiver);
      this.setterLazy = RangeChecks.lazy(LazyMode.PUBLICATION, new LazyInitializer(19, this));
   }





   @Override
   public final void set(Object value) {
      ((SetterCaller) ((LazyHolder) this.setterLazy).getValue()).call(value);
   }



   @Override
   public final PropertySetter getSetter() {
      return (SetterCaller) ((LazyHolder) this.setterLazy).getValue();
   }
}
