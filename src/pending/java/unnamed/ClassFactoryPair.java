/*
 * Immutable pairing of a Class with a Factory, storing both references without checks.
 */
package unnamed;

public final class ClassFactoryPair {
    public final Class clazz;
    public final Factory factory;

    public ClassFactoryPair(Class clazz, Factory factory) {
        this.clazz = clazz;
        this.factory = factory;
    }
}
