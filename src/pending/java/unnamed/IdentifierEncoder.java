/*
 * Encodes a value by writing the Yb field a under the "identifier" key of the given Gi0 context;
 * INSTANCE offers a shared instance.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements Fi0 {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final MH IDENTIFIER_KEY = MH.a("identifier");

    @Override
    public final void a(Object value, Object context) throws IOException {
        tt source = (tt) value;
        Gi0 encoderContext = (Gi0) context;
        encoderContext.a(IDENTIFIER_KEY, ((Yb) source).a);
    }
}
