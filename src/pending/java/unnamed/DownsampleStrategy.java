/*
 * Defines four fixed strategies, chosen by mode, that turn two source and two target dimensions
 * into a float scale factor and an integer sample size. Mode 0 (sizeClamp) reuses fitInside for
 * both answers. defaultStrategy is the same instance as centerOutside, which also seeds
 * strategyKey along with a fixed key string.
 */
package unnamed;

public final class DownsampleStrategy {
    public static final DownsampleStrategy centerOutside;

    public static final DownsampleStrategy defaultStrategy;

    public static final DownsampleStrategy fitInside;
    public static final boolean useExactRatio = true;

    public static final DownsampleStrategy none;

    public static final DownsampleStrategy sizeClamp;

    public static final LoadOption strategyKey;
    public final int mode;

    static {
        int i = 0;

        fitInside = new DownsampleStrategy(2);
        sizeClamp = new DownsampleStrategy(i);
        int i2 = 1;
        centerOutside = new DownsampleStrategy(i2);
        none = new DownsampleStrategy(3);
        DownsampleStrategy downsampleStrategy = centerOutside;
        defaultStrategy = downsampleStrategy;
        strategyKey = LoadOption.create(downsampleStrategy, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
    }

    public DownsampleStrategy(int i) {

        this.mode = i;
    }

    /**
     * Case 0 answers 2 when its clamped factor is exactly 1.0 and otherwise defers to fitInside,
     * which answers 2 because useExactRatio is the constant true.
     */
    public final int sampleSize(int i, int i2, int i3, int i4) {
        boolean z;
        switch (this.mode) {
            case 0:
                // Unscaled images fall back to the fit-inside sample size.
                if (scaleFactor(i, i2, i3, i4) == 1.0f) {
                    z = true;

                    return z ? 2 : fitInside.sampleSize(i, i2, i3, i4);
                }
                z = false;

                return z ? 2 : fitInside.sampleSize(i, i2, i3, i4);
            case 1:
                return 2;
            case 2:
                if (useExactRatio) {
                    return 2;
                }
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Example with i=400, i2=200, i3=100, i4=100: centerOutside gives max(0.25, 0.5)=0.5,
     * fitInside gives min(0.25, 0.5)=0.25, and sizeClamp gives min(1.0, 0.25)=0.25. For an 800x800
     * target, fitInside's 2.0 is clamped to 1.0 in mode 0.
     */
    public final float scaleFactor(int i, int i2, int i3, int i4) {
        switch (this.mode) {
            case 0:

                return Math.min(1.0f, fitInside.scaleFactor(i, i2, i3, i4));
            case 1:

                return Math.max((float) i3 / i, (float) i4 / i2);
            case 2:
                if (useExactRatio) {

                    return Math.min((float) i3 / i, (float) i4 / i2);
                }
                // Otherwise scale down by the largest power of two that fits.
                int i5 = Math.max(i2 / i4, i / i3);
                if (i5 == 0) {
                    return 1.0f;
                }
                return 1.0f / Integer.highestOneBit(i5);
            default:
                return 1.0f;
        }
    }
}
