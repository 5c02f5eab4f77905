/*
 * Reads the signed-in user's settings from the Config box through TagDatabase.getString, one
 * transaction per read, and turns the stored strings into typed values.
 */
package unnamed;

import io.objectbox.BoxStore;

/**
 * The signed-in user's settings kept in the Config box: the chosen local office (key 4026535937),
 * whether prices are shown as ranges (4026535938) and the company (4026535939). Each value is
 * stored as a string; a missing key is removed with RemoveValueTask.
 */
public final class SessionRepository extends TagDatabase {
    public SessionRepository(BoxStore boxStore) {
        super(boxStore);
    }

    /** The saved local office seq, or null when none is saved. */
    public final Long getLocalOfficeSeq() {
        String value = getString(4026535937L);
        // Stored values are decimal numbers; a value Long.valueOf cannot parse throws
        // NumberFormatException.
        return value == null ? null : Long.valueOf(value);
    }

    /** True only when "true" was saved; false when nothing is saved yet. */
    public final boolean isUsePriceRange() {
        // parseBoolean ignores case and maps null to false, so "TRUE" also counts.
        return Boolean.parseBoolean(getString(4026535938L));
    }

    /**
     * The id the server keys the signed-in user's orders and quotes by: the company seq saved from
     * the user info (key 4026535939); null until the main screen has saved it.
     */
    public final Long getUserId() {
        String value = getString(4026535939L);
        return value == null ? null : Long.valueOf(value);
    }
}
