/*
 * ObjectBox entity holding one string value under a long id, which setId lets callers choose.
 */
package pribedor.carrot.persist.model;

import io.objectbox.annotation.Entity;

@Entity
public class Config {
    long id;
    String value;

    public final String getValue() {
        return value;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
