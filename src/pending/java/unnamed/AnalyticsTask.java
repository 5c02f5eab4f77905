/*
 * Service task that makes one measurement-service call when executed; kind picks the call, and the
 * stored payload is cast to the type that call expects. Every branch reads the owner's service and
 * null-checks it first, so the service must be set before execute runs. The general constructor
 * takes any kind, and the exception constructor fixes kind 2.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsTask extends ServiceTask
{
    public final int kind;

    public final Object payload;

    public final MeasurementClient owner;

    /**
     * Passes true to the base task, while the exception constructor passes false.
     */
    public AnalyticsTask(MeasurementClient client, Object object, int kind) {
        super(client, true);
        this.kind = kind;
        this.payload = object;
        this.owner = client;
    }

    public AnalyticsTask(MeasurementClient client, Exception e) {
        super(client, false);
        this.kind = 2;
        this.payload = e;
        this.owner = client;
    }

    @Override
    public final void execute()
    {
        switch (this.kind) {
            case 0: {
                MeasurementService service = this.owner.service;
                NullChecks.checkNotNull(service);
                // timestamp is inherited from the base task.
                service.setConditionalUserProperty((Bundle)this.payload, timestamp);
                return;
            }
            case 1: {
                MeasurementService service = this.owner.service;
                NullChecks.checkNotNull(service);
                BatchUploadListener listener = (BatchUploadListener)this.payload;
                service.retrieveAndUploadBatches(new BatchUploadCallback(listener));
                return;
            }
            case 2: {
                MeasurementService service = this.owner.service;
                NullChecks.checkNotNull(service);
                Exception e = (Exception)this.payload;
                // Logs at level 5 with a fixed message, the exception in the first slot and
                // wrapped nulls in the other two.
                service.logHealthData(5, "Error with data collection. Data lost.", new WrappedObject(e), new WrappedObject(null), new WrappedObject(null));
                return;
            }
            default: {
                MeasurementService service = this.owner.service;
                NullChecks.checkNotNull(service);
                service.registerOnMeasurementEventListener((MeasurementEventListener)this.payload);
            }
        }

    }
}
