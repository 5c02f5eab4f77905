/*
 * Joins CallbackBase and ValueCallback into one type with no members of its own.
 */
package unnamed;

public interface CombinedCallback extends CallbackBase, ValueCallback {

}
