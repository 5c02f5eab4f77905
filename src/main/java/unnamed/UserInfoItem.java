/*
 * Immutable once built. UserInfoViewModel fills key from a string resource and value from the
 * server, and skips empty values.
 */
package unnamed;

/**
 * One row of the user info list: a label and the value shown beside it.
 */
public final class UserInfoItem {
    private final String key;
    private final String value;

    public UserInfoItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public String value() {
        return value;
    }
}
