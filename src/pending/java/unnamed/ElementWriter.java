/*
 * Writes each element of a collection value through a wrapped element writer; it handles Iterables
 * when kind is 0 and arrays of any component type otherwise.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ElementWriter extends RangeChecks {

    public final RangeChecks elementWriter;
    public final int kind;

    public ElementWriter(RangeChecks elementWriter, int kind) {
        this.kind = kind;
        this.elementWriter = elementWriter;
    }

    @Override
    public final void writeElements(RequestAssembler writer, Object value) {

        switch (kind) {
            case 0:
                Iterable elements = (Iterable) value;
                // A null value writes nothing instead of failing.
                if (elements != null) {
                    for (Object element : elements) {
                        this.elementWriter.writeElements(writer, element);
                    }
                }
                break;
            default:
                if (value != null) {
                    // java.lang.reflect.Array also handles primitive arrays, boxing each primitive
                    // before the element writer sees it.
                    int length = Array.getLength(value);
                    for (int i = 0; i < length; i++) {
                        Object item = Array.get(value, i);
                        this.elementWriter.writeElements(writer, item);
                    }
                }
        }
    }
}
