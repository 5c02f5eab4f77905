/*
 * Static helpers for Y80 maps: summing a size over their entries, merging one into another, and
 * clearing the a flag.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapFieldSupport {
    public static int computeMapFieldSize(int i, Object obj, Object obj2) {
        Y80 y80 = (Y80) obj;
        W80 w80 = (W80) obj2;
        if (y80.isEmpty()) {
            return 0;
        }
        int size = 0;
        for (Map.Entry entry : (Set<Map.Entry>) y80.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            w80.getClass();
            int x0 = Mn.x0(i);
            int a = W80.a(w80.a, key, value);
            // Each entry adds Mn.x0 of field number i, plus Mn.z0 of the entry size, plus the
            // entry size itself; an empty map adds 0.
            size += Mn.z0(a) + a + x0;
        }
        return size;
    }

    public static Y80 mergeMapFields(Object obj, Object obj2) {
        Y80 y80 = (Y80) obj;
        Y80 y802 = (Y80) obj2;
        if (!y802.isEmpty()) {
            // When a is false, the target is replaced by e() before the merge, so callers must
            // keep the returned map rather than obj.
            if (!y80.a) {
                y80 = y80.e();
            }
            y80.c();
            if (!y802.isEmpty()) {
                y80.putAll(y802);
            }
        }
        return y80;
    }

    public static void makeImmutable(Object obj) {
        ((Y80) obj).a = false;
    }
}
