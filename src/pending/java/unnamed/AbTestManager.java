/*
 * Decides whether a keyed feature is enabled and builds per-key host URLs from remote values.
 * isFeatureEnabled needs both a config (from j1) and a record (from R1) for the key, otherwise it
 * returns false. It then returns true in three cases: config.G() holds and u().n() is 100; the
 * checker accepts the key with the record's i() value; or the seed lands inside the percentage
 * bucket.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public final class AbTestManager extends va1 {
   public AbTestManager(fb1 service) {
      super(service);
   }

   public final boolean isFeatureEnabled(String key, String seed) {
      fb1.J(this.b.a);
      m61 config = this.b.a.j1(key);
      if (config == null) {
         return false;
      } else {
         fb1.J(this.b.c);
         A61 record = this.b.c.R1(key);
         if (record == null) {
            return false;
         } else if (config.G() && config.u().n() == 100) {
            return true;
         } else {
            zb1 checker = ((y71)this.a).l;
            y71.d(checker);
            // When the checker refuses, the seed is bucketed. A hashCode of -237 gives |-237 %
            // 100| = 37, enabled only if n() exceeds 37; a null or empty seed never qualifies.
            if (checker.K1(key, record.i())) {
               return true;
            } else if (!TextUtils.isEmpty(seed) && Math.abs(seed.hashCode() % 100) < config.u().n()) {
               return true;
            } else {
               return false;
            }
         }
      }
   }

   public final String buildHostUrl(String key) {
      fb1.J(this.b.a);
      String prefix = this.b.a.k1(key);
      if (!TextUtils.isEmpty(prefix)) {
         Uri uri = Uri.parse((String)c61.r.a(null));
         Uri.Builder builder = uri.buildUpon();
         // A non-empty prefix p turns an authority host into p.host, keeping scheme and path.
         builder.authority(prefix + "." + uri.getAuthority());
         return builder.build().toString();
      } else {
         return (String)c61.r.a(null);
      }
   }

   public static final boolean isInRemoteList(String value) {
      String list = (String)c61.t.a(null);
      if (TextUtils.isEmpty(list)) {
         return false;
      } else {
         // Matching ignores case and the spaces around each comma-separated entry.
         String[] entries = list.split(",");
         int count = entries.length;

         for(int index = 0; index < count; ++index) {
            if (value.equalsIgnoreCase(entries[index].trim())) {
               return true;
            }
         }

         return false;
      }
   }
}
