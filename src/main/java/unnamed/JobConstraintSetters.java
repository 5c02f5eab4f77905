/*
 * Static wrappers that set the storage-not-low and battery-not-low requirements on a
 * JobInfo.Builder, passing the flag through unchanged.
 */
package unnamed;

import android.app.job.JobInfo;

public abstract class JobConstraintSetters {

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean state) {
        builder.setRequiresStorageNotLow(state);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean state) {
        builder.setRequiresBatteryNotLow(state);
    }
}
