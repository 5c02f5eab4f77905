/*
 * Builds a static registry at class load that maps three classes to their encoders. Each class put
 * into the encoder map is removed from the value-encoder map, so it sits in only one of them. Both
 * maps are copied before being passed to DataFetcher with the fallback encoder.
 */
package unnamed;

import java.util.HashMap;

public abstract class ConverterRegistry {
   public static final DataFetcher registry;

   static {
      HashMap encoders = new HashMap();
      HashMap valueEncoders = new HashMap();
      DefaultEncoder fallback = SessionAwaiter.defaultEncoder;
      encoders.put(ConverterRegistry.class, RegistryEncoder.INSTANCE);
      valueEncoders.remove(ConverterRegistry.class);
      encoders.put(ScopedSharedPreferences.class, PreferencesEncoder.INSTANCE);
      valueEncoders.remove(ScopedSharedPreferences.class);
      encoders.put(ResourcesProvider.class, ResourcesEncoder.INSTANCE);
      valueEncoders.remove(ResourcesProvider.class);
      registry = new DataFetcher(new HashMap(encoders), new HashMap(valueEncoders), fallback, 19);
   }
}
