/*
 * Sets a request draft's body from one method parameter by running the value through a converter.
 * Every failure is reported against the method and parameter index, so the error names the
 * argument that went wrong.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public final class BodyParameterHandler extends RangeChecks {
    public final Method method;
    public final int parameterIndex;
    public final BodyConverter converter;

    public BodyParameterHandler(Method method, int parameterIndex, BodyConverter converter) {
        this.method = method;
        this.parameterIndex = parameterIndex;
        this.converter = converter;
    }

    @Override
    public final void apply(final RequestDraft builder, final Object value) {
        int parameterIndex = this.parameterIndex;
        Method method = this.method;
        // A null value is rejected up front, so the converter never receives null.
        if (value == null) {
            throw Intrinsics_Kt.parameterError(method, parameterIndex, "Body parameter value must not be null.");
        }
        RequestBodyPart it = null;
        try {
            // keeps the IOException catch valid
            if (false) {
                throw (IOException) null;
            }
            // The converter's result must be a RequestBodyPart. An IOException during conversion
            // is rethrown as a parameter error that includes the value in its message.
            it = (RequestBodyPart) this.converter.convert(value);
        } catch (IOException e) {
            throw Intrinsics_Kt.parameterErrorWithCause(method, e, parameterIndex, "Unable to convert " + value + " to RequestBody");
        }
        builder.body = it;
    }
}
