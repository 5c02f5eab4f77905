/*
 * Builds an instance chosen by kind on each get call. Kind 0 returns a ContextService from the
 * Context held by creator and the object produced by factory. Any other kind returns a
 * StoreService from ClockSource(14), TimerSource(10), StoreDefaults.DEFAULT, the StoreSchema
 * obtained from creator, and factory itself.
 */
package unnamed;

import android.content.Context;

public final class SwitchingProvider implements InstanceProvider {
  public final int kind;
  public final InstanceProvider creator;
  public final ProviderHandle factory;

  public SwitchingProvider(InstanceProvider creator, ProviderHandle factory, int kind) {
      this.kind = kind;
    this.creator = creator;
    this.factory = factory;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:

          // Kind 0 reads creator's stored instance field instead of calling get. Both casts
          // require InstanceFactory implementations.
          Context context = (Context) ((InstanceFactory) creator).instance;
          Object delegateContexts = ((InstanceFactory) factory).get();
          return new ContextService(context, (ContextDependency) delegateContexts);
      default:
          ClockSource clock = new ClockSource(14);
          TimerSource timer = new TimerSource(10);
          StoreDefaults defaults = StoreDefaults.DEFAULT;
          Object localVariableStorage = ((InstanceFactory) creator).get();
          StoreSchema stringTable = (StoreSchema) localVariableStorage;
          return new StoreService(
                  clock, timer, defaults, stringTable, factory);
    }
  }
}
