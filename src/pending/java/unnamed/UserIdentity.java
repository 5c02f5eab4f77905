/*
 * Value object holding a nullable user id, a nullable device id and a required property map.
 * Equality, hashing and text output all use these three fields. A second constructor takes a bit
 * mask to null out ids and supplies Maps.EMPTY as the map.
 */
package unnamed;

import java.util.Map;

public final class UserIdentity {
   public final String userId;
   public final String deviceId;
   public final Map userProperties;

   public UserIdentity(String userId, String deviceId, Map userProperties) {
      // Only the map is checked; either id may be null.
      Intrinsics.checkNotNullParameter(userProperties, "userProperties");
      this.userId = userId;
      this.deviceId = deviceId;
      this.userProperties = userProperties;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserIdentity)) {
         return false;
      } else {
         UserIdentity identity = (UserIdentity)other;
         if (!Intrinsics.areEqual(this.userId, identity.userId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceId, identity.deviceId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.userProperties, identity.userProperties);
         }
      }
   }

   // Bit 0 of flags drops userId, bit 1 drops deviceId.
   public UserIdentity(String userId, String deviceId, int flags) {
      // Example: flags 3 nulls both ids, and flags 2 keeps userId but nulls deviceId.
      this((flags & 1) != 0 ? null : userId, (flags & 2) != 0 ? null : deviceId, Maps.EMPTY);
   }

   @Override
   public final int hashCode() {
      String userId = this.userId;
      // A null id hashes as 0, so with both ids null the result equals the map's own hash.
      int hash = userId != null ? userId.hashCode() : 0;

      hash *= 31;
      String deviceId = this.deviceId;
      int deviceHash = deviceId != null ? deviceId.hashCode() : 0;

      // The fold is (userHash*31 + deviceHash)*31 + mapHash, which matches the fields equals
      // compares.
      hash = (hash + deviceHash) * 31;
      Map properties = this.userProperties;
      return hash + properties.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Identity(userId=");
      builder.append(this.userId);
      builder.append(", deviceId=");
      builder.append(this.deviceId);
      builder.append(", userProperties=");
      return StringFormatter.format(builder, this.userProperties, ')');
   }
}
