/*
 * Returns a new array of the given length, filled from a SecureRandom taken from a shared
 * RandomPool.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class RandomBytes {
    public static final RandomPool randomPool = new RandomPool(8);

    public static byte[] randomBytes(int length) {
        byte[] arr = new byte[length];
        SecureRandom localSecureRandom = (SecureRandom) randomPool.get();
        localSecureRandom.nextBytes(arr);
        return arr;
    }
}
