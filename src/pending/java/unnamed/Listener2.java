package unnamed;

/**
 * Single-method callback interface whose method is handed a SchedulerHub.
 */
public interface Listener2 {

    void onEvent(final SchedulerHub hub);
}
