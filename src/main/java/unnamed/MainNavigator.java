package unnamed;

/**
 * Navigator of the main screen, held by MainActivity.navigator. The screens it opens are opened
 * by the activity's own handlers (Listener, MainActivityHandler), so it has no members yet.
 */
public final class MainNavigator {
}
