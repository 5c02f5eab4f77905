/*
 * Reads a JSON map into a Map supplied by a provider, using separate bound adapters for keys and
 * values. The input may be JSON null, which yields null, an array of two-element key and value
 * arrays, or an object whose names are read as keys. A repeated key stops reading with a parse
 * error.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

public final class MapTypeAdapter extends ValueAdapter {

    public final BoundAdapter keyAdapter;
    public final BoundAdapter valueAdapter;
    public final ValueProvider mapProvider;

    public MapTypeAdapter(Registry registry, ObjectContext context, Type keyType, ValueAdapter keyTypeAdapter, Type valueType, ValueAdapter valueTypeAdapter, ValueProvider mapProvider) {
        this.keyAdapter = new BoundAdapter(context, keyTypeAdapter, keyType);
        this.valueAdapter = new BoundAdapter(context, valueTypeAdapter, valueType);
        this.mapProvider = mapProvider;
    }

    @Override
    public final Object read(InputReader reader) {
        Map map;
        int peek = reader.peek();
        // Token 9 is consumed with nextNull and token 1 opens the array form; any other token is
        // read as an object.
        if (peek == 9) {
            reader.nextNull();
            map = null;
        } else {
            map = (Map) this.mapProvider.provide();
            BoundAdapter valueBound = valueAdapter;
            BoundAdapter keyBound = keyAdapter;
            ValueAdapter valueTypeAdapter = valueBound.typeAdapter;
            ValueAdapter keyTypeAdapter = keyBound.typeAdapter;
            // In the array form, [[1,"a"],[2,"b"]] yields {1=a, 2=b}; each inner array must hold
            // exactly one key and one value, or its endArray fails.
            if (peek == 1) {
                reader.beginArray();
                while (reader.hasNext()) {
                    reader.beginArray();
                    Object keyRead = keyTypeAdapter.read(reader);
                    // put returns the earlier value for the key, so a key seen twice fails here.
                    if (map.put(keyRead, valueTypeAdapter.read(reader)) != null) {
                        throw new JsonParseError(ExceptionUtils.describe(keyRead, "duplicate key: "));
                    }
                    reader.endArray();
                }
                reader.endArray();
            } else {
                reader.beginObject();
                while (reader.hasNext()) {
                    // Turns the pending name token into a value token so the key adapter can read it.
                    int i = reader.peeked;
                    if (i == 0) {
                        i = reader.doPeek();
                    }
                    // Pending name codes 13, 12 and 14 become value codes 9, 8 and 10, so in
                    // {"5":"x"} the name "5" is read by the key adapter like any value.
                    if (i == 13) {
                        reader.peeked = 9;
                    } else if (i == 12) {
                        reader.peeked = 8;
                    } else if (i == 14) {
                        reader.peeked = 10;
                    } else {
                        // Anything other than a name, such as a value where a key belongs, fails
                        // with the reader's location.
                        throw new IllegalStateException("Expected a name but was " + ExceptionUtils.describeToken(reader.peek()) + reader.locationString());
                    }
                    Object keyRead = keyTypeAdapter.read(reader);
                    if (map.put(keyRead, valueTypeAdapter.read(reader)) != null) {
                        throw new JsonParseError(ExceptionUtils.describe(keyRead, "duplicate key: "));
                    }
                }
                reader.endObject();
            }
        }
        return map;
    }
}
