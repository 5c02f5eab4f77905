/*
 * Describes one of two primitive array types chosen by kind: 0 means byte arrays and any other
 * value means int arrays, and each method switches on kind to give length, element size or pool
 * name.
 */
package unnamed;

public final class ArrayPoolKind {

    public final int kind;

    public ArrayPoolKind(int kind) {
        this.kind = kind;
    }

    /**
     * The cast follows kind, so an array of the other type throws ClassCastException.
     */
    public final int length(Object array) {
        switch (kind) {
            case 0:
                return ((byte[]) array).length;
            default:
                return ((int[]) array).length;
        }
    }

    public final int elementSize() {
        switch (kind) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }

    public final String poolName() {
        switch (kind) {
            case 0:
                return "ByteArrayPool";
            default:
                return "IntegerArrayPool";
        }
    }
}
