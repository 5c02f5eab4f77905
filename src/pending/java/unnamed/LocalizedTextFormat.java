/*
 * Abstract text formatter for date fields: subclasses render a value at a given width and locale
 * and list possible values; the static cache is shared by all subclasses.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public abstract class LocalizedTextFormat {
    public abstract String format(DateField field, long value, TextWidth textWidth, Locale locale);
    public abstract Iterator getPossibleValues(DateField field, TextWidth textWidth, Locale locale);
    public static final AtomicReference cache = new AtomicReference();
}
