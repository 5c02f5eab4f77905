/*
 * Abstract base holding an insertion-ordered, duplicate-free set of listeners.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerFragment extends androidx.fragment.app.m {
   public final LinkedHashSet listeners = new LinkedHashSet<>();
}
