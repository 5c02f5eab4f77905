/*
 * Two custom API error codes, kept as static long values for comparison.
 */
package pribedor.carrot.network.rest.model.common;

public class ApiCustomErrorCode {
    public static long NO_PAYMENT_INFORMATION = 1200003;
    public static long NOT_REGISTERED_PAYMENT = 1200023;
}
