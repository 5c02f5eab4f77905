/*
 * Abstract base where subclasses must implement onData; applySettings by default only rejects null
 * arguments and may be overridden.
 */
package unnamed;

public abstract class ProtocolHandler {
   public static final DefaultSettings DEFAULT_SETTINGS = new DefaultSettings();

   public void applySettings(Connection connection, IndexedIntMask settings) {
      Intrinsics.checkNotNullParameter(connection, "connection");
      Intrinsics.checkNotNullParameter(settings, "settings");
   }

   public abstract void onData(DataFrame frame);
}
