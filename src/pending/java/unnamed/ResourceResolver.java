/*
 * Maps a Class to its TypeInfo and reports which classes it handles.
 */
package unnamed;

public interface ResourceResolver {
    TypeInfo resolve(Class object);

    boolean canHandle(Class clazz);
}
