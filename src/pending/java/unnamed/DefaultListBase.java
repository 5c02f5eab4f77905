/*
 * Final concrete ListBase with an empty constructor and one passing another ListBase to the
 * superclass.
 */
package unnamed;

public final class DefaultListBase extends ListBase {
    public DefaultListBase() {
    }
    public DefaultListBase(ListBase listBase) {
        super(listBase);
    }
}
