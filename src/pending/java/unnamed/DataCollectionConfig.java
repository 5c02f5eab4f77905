/*
 * Gathers data-collection settings for a client. It keeps the application context of the given
 * context and an install time, and copies ids, key, user agent, expiry and the collection flag
 * from the init params when they are given. Without params the strings stay null,
 * collectionEnabled stays true and expiry stays 0.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class DataCollectionConfig
{
    public final Context appContext;
    public final Long installTime;

    public String appId;
    public String apiKey;
    public String installationId;
    public String userAgent;

    /**
     * Null unless the params carry an extras bundle; then it holds that bundle's
     * dataCollectionDefaultEnabled value, which is true when the key is absent.
     */
    public Boolean defaultEnabled;
    public boolean collectionEnabled = true;

    public MeasurementInitParams settings;
    public long expiry;

    public DataCollectionConfig(
            Context context,
            final MeasurementInitParams metadata,
            Long installTime) {
        NullChecks.checkNotNull(context);
        Context appContext = context.getApplicationContext();
        NullChecks.checkNotNull(appContext);
        this.appContext = appContext;
        this.installTime = installTime;

        if (metadata != null) {
            this.settings = metadata;
            this.appId = metadata.appId;
            this.apiKey = metadata.apiKey;
            this.installationId = metadata.installationId;
            this.collectionEnabled = metadata.collectionEnabled;
            this.expiry = metadata.expiry;
            this.userAgent = metadata.userAgent;

            BaseBundle bundle = metadata.extras;
            if (bundle != null) {
                this.defaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
