// Stand-in for ObjectBox (objectbox-java): runs a built query over the Box's current objects.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.InternalAccess;

public class Query<T> {
    private final Box<T> box;
    private final List<Predicate<T>> conditions;
    private final Comparator<T> order;

    Query(Box<T> box, List<Predicate<T>> conditions, Comparator<T> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    /** The matching objects, in id order unless the query has an order. */
    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : InternalAccess.all(box)) {
            if (conditions.stream().allMatch(condition -> condition.test(entity))) {
                result.add(entity);
            }
        }
        if (order != null) {
            result.sort(order);
        }
        return result;
    }
}
