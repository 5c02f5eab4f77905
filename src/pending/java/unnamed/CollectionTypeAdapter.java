/*
 * JSON adapter for collections that writes and reads an array, delegating each element to
 * elementAdapter. Kind 0 reads into an ArrayList; every other kind reads into a LinkedHashSet,
 * which keeps first-seen order and drops duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionTypeAdapter extends TypeAdapter {
    public static final AdapterFactory FACTORY = new AdapterFactory(2);
    public final int kind;
    public final TypeAdapter elementAdapter;

    public CollectionTypeAdapter(TypeAdapter typeAdapter, int i) {
        super();
        this.kind = i;
        this.elementAdapter = typeAdapter;
    }

    public final void writeCollection(JsonWriter out, Collection collection) {
        out.beginArray();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            this.elementAdapter.write(out, it.next());
        }
        ((JsonUtf8Writer) out).closeScope(1, 2, ']');
    }

    @Override
    public final void write(JsonWriter out, Object value) {
        switch (this.kind) {
            case 1:
                // Kind 1 requires a Set, and any other value throws ClassCastException; other
                // kinds accept any Collection.
                writeCollection(out, (Set) value);
                return;
            default:
                writeCollection(out, (Collection) value);
                return;
        }
    }

    @Override
    public final Object read(JsonReader in) {
        Collection linkedHashSet;
        switch (this.kind) {
            case 0:
                linkedHashSet = new ArrayList();
                break;
            default:
                linkedHashSet = new LinkedHashSet();
                break;
        }
        in.beginArray();
        while (in.hasNext()) {
            // In set kinds, repeated elements collapse: [1,1,2] reads back as two elements, 1 and
            // 2.
            linkedHashSet.add(this.elementAdapter.read(in));
        }
        in.endArray();
        return linkedHashSet;
    }

    @Override
    public final String toString() {
        // Gives the element adapter's text followed by ".collection()".
        StringBuilder sb = new StringBuilder();
        sb.append(this.elementAdapter);
        sb.append(".collection()");
        return sb.toString();
    }
}
