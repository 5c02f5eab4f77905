/*
 * Logging target with debug, info and error levels plus a reset operation.
 */
package unnamed;

public interface LogSink {
    void reset();

    void debug(String msg);

    void info(String msg);

    void error(String msg);
}
