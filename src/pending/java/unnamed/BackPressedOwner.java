package unnamed;

/**
 * A LifecycleOwner that also supplies a BackPressHelper.
 */
public interface BackPressedOwner extends LifecycleOwner {

    /**
     * Retrieve the {@link BackPressHelper} for this LifecycleOwner.
     * @return The {@link BackPressHelper} for this component.
     */
    BackPressHelper getOnBackPressedDispatcher();
}
