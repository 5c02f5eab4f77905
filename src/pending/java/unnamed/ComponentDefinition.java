/*
 * Describes a component: the types it provides, its dependencies, scope and type numbers, its
 * factory and its registrars. The constructor wraps each set in a read-only view, so the
 * definition cannot be changed through its fields. builderFor and builderOf start builders, and
 * create makes a finished definition whose factory wraps a given object.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDefinition {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int scope;
    public final int type;
    public final ComponentFactory factory;
    public final Set registrars;

    public ComponentDefinition(String name, Set set, Set set2, int i, int i2, ComponentFactory componentFactory, Set set3) {
        this.name = name;
        this.providedInterfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.scope = i;
        this.type = i2;
        this.factory = componentFactory;
        this.registrars = Collections.unmodifiableSet(set3);
    }

    public static ComponentBuilder builderFor(QualifiedType qualifiedType) {
        // The extras array is empty, so the loop and addAll change nothing and the builder
        // provides exactly the given type.
        QualifiedType[] additionalTypes = new QualifiedType[0];
        ComponentBuilder componentDescriptor = new ComponentBuilder();
        componentDescriptor.factory = null;
        HashSet provided = new HashSet<>();
        componentDescriptor.providedInterfaces = provided;
        componentDescriptor.dependencies = new HashSet<>();
        componentDescriptor.scope = 0;
        componentDescriptor.type = 0;
        componentDescriptor.registrars = new HashSet<>();
        provided.add(qualifiedType);
        for (QualifiedType additionalType : additionalTypes) {
            EventLogger.checkNotNull(additionalType, "Null interface");
        }
        Collections.addAll((HashSet) componentDescriptor.providedInterfaces, additionalTypes);
        return componentDescriptor;
    }

    public static ComponentBuilder builderOf(Class cls) {
        // Passes no extra interfaces to the builder.
        return new ComponentBuilder(cls, new Class[0]);
    }

    public static ComponentDefinition create(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet<>();
        HashSet hashSet2 = new HashSet<>();
        HashSet hashSet3 = new HashSet<>();
        // e.g. create(o, A.class, B.class) provides A and B, with no dependencies or registrars,
        // scope 0, type 0 and a null name.
        hashSet.add(QualifiedType.of(cls));
        for (Class cls2 : clsArr) {
            EventLogger.checkNotNull(cls2, "Null interface");
            hashSet.add(QualifiedType.of(cls2));
        }
        // The provided and dependency sets are copied before the constructor wraps them.
        return new ComponentDefinition(null, new HashSet<>(hashSet), new HashSet<>(hashSet2), 0, 0, new BinderFourArgLambda(18, obj), hashSet3);
    }

    @Override
    public final String toString() {
        // The scope prints unlabelled after the brace, e.g. {0, type=0, deps=[]} for default
        // numbers and no dependencies.
        String arrays = Arrays.toString(this.providedInterfaces.toArray());
        String arrays2 = Arrays.toString(this.dependencies.toArray());
        return "Component<" + arrays + ">{" + this.scope + ", type=" + this.type + ", deps=" + arrays2 + "}";
    }

}
