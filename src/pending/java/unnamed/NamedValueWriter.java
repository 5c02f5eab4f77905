/*
 * Parameter handler that turns an argument into text with toString and adds it to a RequestBuilder
 * under a fixed name. Kind 0 adds it as a named value and any other kind as a named param, and
 * both keep the encoded flag.
 */
package unnamed;

public final class NamedValueWriter extends ParameterHandler {

    public final int kind;

    public final String name;

    public final ByteStrings converter;

    public final boolean encoded;

    public NamedValueWriter(int kind, String str, boolean z) {
        this.kind = kind;
        ByteStrings byteStrings = ByteStrings.INSTANCE;
        // The name is required; a null name fails here with the message "name == null".
        Intrinsics_Kt.checkNotNull(str, "name == null");
        this.name = str;
        this.converter = byteStrings;
        this.encoded = z;
    }

    @Override // unnamed.ParameterHandler
    public final void apply(RequestBuilder builder, Object obj) {
        switch (this.kind) {
            case 0:
                // A null argument adds nothing, so an absent parameter leaves the request
                // unchanged.
                if (obj != null) {
                    this.converter.getClass();
                    String value = obj.toString();
                    if (value != null) {
                        builder.addNamedValue(this.name, value, this.encoded);
                    }
                }
                return;
            default:
                if (obj != null) {
                    this.converter.getClass();
                    String value = obj.toString();
                    if (value != null) {
                        builder.addNamedParam(this.name, value, this.encoded);
                    }
                }
                return;
        }
    }
}
