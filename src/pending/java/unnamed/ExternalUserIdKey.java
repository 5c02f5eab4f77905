/*
 * Singleton preference key with a fixed key string and a null default; the private constructor
 * keeps INSTANCE the only object.
 */
package unnamed;

public final class ExternalUserIdKey extends PreferenceKey {
    public static final ExternalUserIdKey INSTANCE = new ExternalUserIdKey();

    private static final String defaultValue = null;
    private static final String key = "jalsano_external_user_id";

    private ExternalUserIdKey() {
        super(null);
    }

    @Override
    public String getDefault() {
        return defaultValue;
    }

    @Override
    public String getKey() {
        return key;
    }
}
