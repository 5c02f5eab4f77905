/*
 * Final unchecked exception carrying only a message, passed unchanged to RuntimeException.
 */
package unnamed;

public final class SimpleRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 8517344746016032542L;
    public SimpleRuntimeException(String str) {
        super(str);
    }
}
