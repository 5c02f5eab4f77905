/*
 * Answers temporal field and query requests by combining a date part with a fallback source.
 * Date-based fields go to the primary part when it is non-null, and every other field goes to the
 * fallback. Queries for chronology and zone return the stored values, and the precision query is
 * forwarded to the fallback. All other queries let the lookup read from this accessor, which
 * routes it back through the field methods below.
 */
package unnamed;

public final class OverlayTemporalAccessor extends TemporalAccessorBase {

    public final TemporalSource fallback;
    public final DatePart primary;
    public final CalendarSystem chronology;
    public final TimeZoneId zone;

    public OverlayTemporalAccessor(DatePart primary, final TemporalSource fallback, final CalendarSystem chronology, final TimeZoneId zone) {
        this.primary = primary;
        this.fallback = fallback;
        this.chronology = chronology;
        this.zone = zone;
    }

    @Override
    public final Object query(final TemporalLookup lookup) {
        // The loop body runs once. break is the only path to the fallback query below, and only
        // the precision lookup takes it.
        do {
            Object fallback;
            if (lookup == CoroutineBuilders.CHRONOLOGY) {
                fallback = this.chronology;
            }
            else if (lookup == CoroutineBuilders.ZONE) {
                fallback = this.zone;
            }
            else {
                if (lookup == CoroutineBuilders.PRECISION) {
                    break;
                }
                fallback = lookup.queryFrom(this);
            }
            return fallback;
        } while (true);
        return this.fallback.query(lookup);
    }

    @Override
    public final ValueSpan range(final FieldKey field) {
        if (primary != null && field.isDateBased()) {
            return primary.range(field);
        }
        return fallback.range(field);
    }

    @Override
    public final boolean isSupported(final FieldKey field) {
        // When primary handles a date-based field its answer is final, so the fallback is not
        // asked even if primary reports false.
        DatePart e = this.primary;
        boolean b = false;
        if (e != null && field.isDateBased()) {
            b = e.isSupported(field);
        }
        else if (this.fallback.isSupported(field)) {
            b = true;
        }
        return b;
    }

    @Override
    public final long getLong(final FieldKey field) {
        if (primary != null && field.isDateBased()) {
            return primary.getLong(field);
        }
        return fallback.getLong(field);
    }
}
