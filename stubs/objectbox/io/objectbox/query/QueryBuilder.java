// Stand-in for ObjectBox (objectbox-java): builds an in-memory query over a Box from conditions
// and orders (only those the app uses: a string equal and a descending order).
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.InternalAccess;
import io.objectbox.Property;

public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();
    private Comparator<T> order;

    /**
     * The store handle and entity name are ignored here; ObjectBox's constructor passes them to
     * its native code to create the builder.
     */
    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder stringOrder) {
        conditions.add(entity -> {
            Object stored = InternalAccess.valueOf(property, entity);
            if (stored == null || value == null) {
                return false;
            }
            return stringOrder == StringOrder.CASE_SENSITIVE ? stored.equals(value)
                    : ((String) stored).equalsIgnoreCase(value);
        });
        return this;
    }

    /** Orders by the property's value, largest first; nulls come last. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> orderDesc(Property<T> property) {
        Comparator<T> byValue = Comparator.comparing(entity -> (Comparable) InternalAccess.valueOf(property, entity),
                Comparator.nullsFirst(Comparator.<Comparable>naturalOrder()).reversed());
        order = order == null ? byValue : order.thenComparing(byValue);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }
}
