/*
 * A key of up to three classes, compared by value so it can index hash-based collections. The
 * fields are mutable and the no-argument constructor leaves them null. Changing a key while it is
 * stored breaks lookups for it.
 */
package unnamed;

public final class MultiClassKey {
   public Class<?> first;
   public Class<?> second;
   public Class<?> third;

   public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public MultiClassKey() {}

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && MultiClassKey.class == other.getClass()) {
         MultiClassKey key = (MultiClassKey)other;
         // first and second must be non-null here; third may be null and is compared through
         // rV0.b.
         return !this.first.equals(key.first)
            ? false
            : (!this.second.equals(key.second) ? false : rV0.b(this.third, key.third));
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Consistent with equals, a null third contributes 0, giving (h1*31 + h2)*31.
      return (this.first.hashCode() * 31 + this.second.hashCode()) * 31 + (this.third != null ? this.third.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
   }
}
