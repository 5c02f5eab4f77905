/*
 * Chooses a random-number platform once at class load, using the legacy one when the SDK level is
 * known and below 34. It derives bounded ints from the raw random bits that subclasses supply.
 */
package unnamed;

public abstract class PlatformHolder
{
    public static final DefaultPlatform DEFAULT = new DefaultPlatform();
    public static final RandomPlatform IMPLEMENTATION;

    static
    {
        final Integer sdkInt = VersionInfo.sdkInt;
        IMPLEMENTATION = ((sdkInt != null && sdkInt < 34) ? new LegacyPlatform() : new ModernPlatform());
    }

    public int nextIntInRange(final int i, final int i2) {
        if (i2 <= i) {
            throw new IllegalArgumentException("Random range is empty: [" + i + ", " + i2 + ").");
        }
        final int i3 = i2 - i;
        // the range width overflowed, so draw until a value falls inside it
        if (i3 <= 0 && i3 != Integer.MIN_VALUE) {
            int nextRawInt;
            do {
                nextRawInt = this.nextRawInt();
            } while (i > nextRawInt || nextRawInt >= i2);
            return nextRawInt;
        }
        int i4;
        // A power-of-two width takes exactly as many bits as it needs, e.g. width 8 takes
        // nextBits(3) for 0..7; other widths reject draws from the last partial block of the
        // 31-bit space so every remainder is equally likely.
        if ((-i3 & i3) == i3) {
            i4 = this.nextBits(31 - Integer.numberOfLeadingZeros(i3));
        }
        else {
            int nextRawInt;
            int n2;
            do {
                nextRawInt = this.nextRawInt() >>> 1;
                n2 = nextRawInt % i3;
            } while (i3 - 1 + (nextRawInt - n2) < 0);
            i4 = n2;
        }
        return i + i4;
    }

    public abstract int nextBits(final int p0);

    public abstract int nextRawInt();
}
