/*
 * Mutable data holder with public fields for a typed key/value setting, its tags, a backoff policy
 * and a start and end time.
 */
package unnamed;

import java.util.Set;

public final class ConversationSettings {

    public int type;

    public String key;

    public String value;

    public boolean required;

    public boolean enabled;

    public Set tags;

    public DefaultBackoffPolicy backoffPolicy;

    public long startTime;

    public long endTime;
}
