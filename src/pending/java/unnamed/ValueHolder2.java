/*
 * Holds one Scheduler value and bases equality and hashing on it. clone returns a shallow copy
 * that shares the same Scheduler.
 */
package unnamed;

public final class ValueHolder2 implements Cloneable {
    public Scheduler value;
    @Override
    public final ValueHolder2 clone() {
        try {
            return (ValueHolder2)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final boolean isSameAs(Object o) {
        if(o instanceof ValueHolder2) {
            ValueHolder2 other = (ValueHolder2)o;
            return Equality.areEqual(this.value, other.value);
        }
        return false;
    }

    public final int computeHash() {
        Scheduler tmp = this.value;
        // Equal holders have equal values, so the hash comes from the value alone; a null value
        // hashes to 0.
        return tmp != null ? tmp.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof ValueHolder2) ? this.isSameAs(o) : false;
    }

    @Override
    public final int hashCode() {
        return this.computeHash();
    }
}
