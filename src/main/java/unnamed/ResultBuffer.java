/*
 * Holds a list of items plus a read position, and reports whether that position still lies before
 * the list's end.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultBuffer {
    public final ArrayList items;
    public int position;

    public ResultBuffer() {
        this.items = new ArrayList();
        // Starting at 128 means hasRemaining stays false until the list holds more than 128 items.
        this.position = 128;
    }


    public ResultBuffer(ArrayList items, int mode) {
        switch (mode) {
            case 2:
                // In either branch the position ends at 0, because an int field that is never
                // assigned keeps Java's default of 0.
                this.position = 0;
                this.items = items;
                break;
            default:
                this.items = items;
        }
    }

    public final boolean hasRemaining() {
        return this.position < this.items.size();
    }
}
