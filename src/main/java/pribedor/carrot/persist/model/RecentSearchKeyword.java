/*
 * ObjectBox entity for one search keyword with a long timestamp. The keyword can be read back
 * through a getter, while the timestamp has only a setter.
 */
package pribedor.carrot.persist.model;

import io.objectbox.annotation.Entity;

@Entity
public class RecentSearchKeyword {
    long id;
    String keyword;
    long timestamp;

    public final String getKeyword() {
        return keyword;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
