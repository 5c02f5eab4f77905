/*
 * Subclasses must supply execute; onStart is an optional hook with an empty default.
 */
package unnamed;

public abstract class TaskBase {
    public void onStart() {
    }

    public abstract void execute();
}
