/*
 * Abstract random-access list base that passes false to its ListFlags parent.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableListBase extends ListFlags implements RandomAccess, ProtoList {
    protected ImmutableListBase() {
        super(false);
    }
}
