/*
 * Declares item queries by key and context, plus sets of selected, pending and all keys, with
 * DEFAULT_SOURCE bound to eR.l.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface ItemRepository extends yz0 {
   eR DEFAULT_SOURCE = eR.l;

   Collection queryItems(we0 key, Wf0 context);

   Set getSelectedKeys();

   Set getPendingKeys();

   Collection findItems(we0 key, Wf0 context);

   Set getAllKeys();
}
