/*
 * A single no-argument action, run through execute.
 */
package unnamed;

public interface Task3 {
    void execute();
}
