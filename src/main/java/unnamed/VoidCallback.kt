package unnamed

/** A callback without arguments or result, e.g. run once a list has been applied. */
typealias VoidCallback = Runnable
