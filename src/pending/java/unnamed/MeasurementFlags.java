/*
 * Declares one boolean measurement flag, false by default, built by a FlagBuilder on FlagConfig's
 * content URI.
 */
package unnamed;

public final class MeasurementFlags implements MeasurementFlagSet {
    public static final FlagValue updateWithAnalyticsFixFlag = new FlagBuilder(FlagConfig.getContentUri(), true, true)
            .createBoolean("measurement.collection.service.update_with_analytics_fix", false);
}
