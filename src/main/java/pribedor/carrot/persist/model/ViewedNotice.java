package pribedor.carrot.persist.model;

import io.objectbox.annotation.Entity;

import lombok.NonNull;

/**
 * This class is used to check whether user have already viewed a notice or not.
 */
@Entity
public class ViewedNotice {
    long id;
    String hash;

    public static ViewedNotice ofHash(@NonNull String hash) {
        return new ViewedNotice(hash);
    }

    public ViewedNotice() {

    }

    /**
     * Private, so callers go through ofHash. The hash is stored without any checks.
     */
    private ViewedNotice(@NonNull String hash) {
        this.hash = hash;
    }
}
