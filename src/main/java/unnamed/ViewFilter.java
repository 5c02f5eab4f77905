/*
 * A single-method predicate that decides whether a given View matches.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {

    boolean test(View view);

}
