/*
 * Abstract list base that adds only the RandomAccess marker to AbstractRandomAccessBase.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends AbstractRandomAccessBase implements RandomAccess {
}
