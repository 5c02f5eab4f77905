/*
 * Caches the device's current UTC offset in minutes and a lowercase language-country tag. refresh
 * computes both values, and each getter calls the base class's ensureInitialized before returning
 * its field.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleOffsetState extends InitializableComponent
{
    public long offsetMinutes;
    public String localeTag;

    @Override
    public final boolean refresh()
    {
        Calendar cal = Calendar.getInstance();
        // Zone offset plus daylight offset, in milliseconds, truncated to minutes: UTC+5:30 is
        // 19800000 ms, which gives 330.
        this.offsetMinutes =
                TimeUnit.MINUTES.convert(
                        cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // A default locale with language en and country US yields the parts en and us.
        this.localeTag =
                Strings.concat(
                        locale.getLanguage().toLowerCase(Locale.ENGLISH),
                        "-",
                        locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    public final long getOffsetMinutes() {
        ensureInitialized();
        return offsetMinutes;
    }
    public final String getLocaleTag() {
        ensureInitialized();
        return localeTag;
    }

    public LocaleOffsetState(ComponentHost host) {
        super(host);
    }
}
