/*
 * Gives every subclass a toString that writes the object through ElementWriter into a lenient
 * JsonTextWriter and returns the buffered text. Any IOException is rethrown as an AssertionError.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class PrettyPrintable {
    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonTextWriter jsonWriter = new JsonTextWriter(stringWriter);
            jsonWriter.lenient = true;
            ElementAdapter adapter = Adapters.ELEMENT;
            ElementWriter.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
