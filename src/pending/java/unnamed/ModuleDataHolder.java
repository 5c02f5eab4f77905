/*
 * Holds a container's module data behind the value that TextFormatter.createLazy builds from an
 * IndexedLambda over the container. It also keeps one property reference that describes the
 * moduleData getter for reflective access.
 */
package unnamed;

public abstract class ModuleDataHolder {
    public static final FragmentProperty[] properties;
    public final LazyValue lazyModuleData;

    public ModuleDataHolder(DeclarationContainer container) {
        this.lazyModuleData = TextFormatter.createLazy(null, new IndexedLambda(18, container));
    }

    static {
        ReflectionProvider factory = ReflectionFactory.factory;
        KotlinClassReference kClass = factory.getOrCreateKotlinClass(ModuleDataHolder.class);
        properties = new FragmentProperty[]{factory.property1(new PropertyReferenceImpl(kClass, "moduleData", "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;"))};
    }
}
