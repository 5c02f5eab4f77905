/*
 * Immutable title and note pair for one header row. Only key may change after construction, and it
 * starts at -1.
 */
package unnamed;

/**
 * A section header row of the order detail list: its title and a note on the right (the expected
 * delivery date, or empty).
 */
public final class HeaderItem extends BaseItem {
    public final String title;
    public final String notes;

    public HeaderItem(String title, String notes) {
        this.title = title;
        this.notes = notes;
    }

    /**
     * The group the header heads (for an order's lines, the group's expected delivery date, -1 when
     * there is none); headers with the same key stand for the same row.
     */
    public long key = -1L;
}
