/*
 * Static accessor that returns the int-array set from PlatformUtils.createIntArraySet on each
 * call.
 */
package unnamed;

import java.util.Set;

public abstract class IdSetProvider {
    public static Set<int[]> getIdSets() {
        return PlatformUtils.createIntArraySet();
    }
}
