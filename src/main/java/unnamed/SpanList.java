/*
 * Turns its style and link entries into fresh span objects on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The spans TextFormatter.format(SpanList, ...) puts on every argument of a formatted text: each
 * entry (a StyleEntry or a LinkEntry) gives one new span per argument.
 */
public final class SpanList {
    public final List<?> entries;

    public SpanList(List<?> entries) {
        this.entries = entries;
    }

    public List<Object> newSpans() {
        // Fresh objects each call: setting a span already on a Spannable moves it, so reusing one
        // would mark only the last argument.
        List<Object> spans = new ArrayList<>(entries.size());
        for (Object entry : entries) {
            spans.add(entry instanceof StyleEntry ? ((StyleEntry) entry).newSpan() : ((LinkEntry) entry).newSpan());
        }
        return spans;
    }
}
