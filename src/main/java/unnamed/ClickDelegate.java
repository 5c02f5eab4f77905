/*
 * A single no-argument method, so a lambda can implement it, but it must end by throwing.
 */
package unnamed;

/**
 * A click action that never returns normally (it finishes by throwing, e.g. to leave the screen
 * through an error path); ViewClickHandler kind 7 calls perform() with the delegate as payload.
 */
public interface ClickDelegate {
    void perform();
}
