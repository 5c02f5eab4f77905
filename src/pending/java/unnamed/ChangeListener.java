/*
 * Receives a ChangeEvent each time a change is reported to it.
 */
package unnamed;

public interface ChangeListener {
    void onChanged(ChangeEvent change);
}
