package unnamed;

/**
 * A view over a shared array of pairs that returns one slot from each pair.
 */
public final class OffsetImmutableList extends ImmutableListBase {
    // Values are stored in pairs; offset selects which slot of each pair this list exposes.
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public OffsetImmutableList(int offset, Object[] elements, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        CheckUtils.checkElementIndex(index, this.length);
        // Example: with offset 1, index 2 reads elements[5], the second slot of the third pair.
        Object element = this.elements[index * 2 + this.offset];
        // Throws on a null slot, so a null element is never returned.
        element.getClass();
        return element;
    }

    @Override
    public int size() {
        return this.length;
    }
}
