/*
 * Holds a source and caches, at construction, the name string it reports, taken from the source's
 * getNameAndDescriptor.
 */
package unnamed;

public final class NamedResource extends CoroutineUtilsKt {
    public final NameAndDescriptor source;

    public NamedResource(NameAndDescriptor source) {
        this.source = source;
        this.name = source.getNameAndDescriptor();
    }

    public final String name;

    @Override public final String getName() {
        return name;
    }
}
