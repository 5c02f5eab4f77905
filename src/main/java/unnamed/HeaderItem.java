package unnamed;

/**
 * A section header row of the order detail list: its title and a note on the right (the expected
 * delivery date, or empty).
 */
public final class HeaderItem {
    public final String title;
    public final String notes;

    public HeaderItem(String title, String notes) {
        this.title = title;
        this.notes = notes;
    }
}
