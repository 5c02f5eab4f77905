/*
 * LifecycleOwner that also hands out its SavedStateRegistry.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
