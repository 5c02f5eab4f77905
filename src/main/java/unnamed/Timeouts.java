/*
 * Shares one timeout of three minutes, held as 180000 milliseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Timeouts
{
    public static final long TIMEOUT_MILLIS;

    static
    {
        TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(3);
    }
}
