/*
 * Builds a new object on each get call, chosen by variant. Variant 0 makes a Config from the
 * context held by firstProvider, secondProvider's value and thirdProvider's settings. Any other
 * variant makes a NetworkEngine from a new Codec and Validator plus the HTTP caller, token store
 * and bound executor supplied by the three providers. Each branch casts the providers to the
 * concrete types it expects, so the providers passed in must match the variant.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider implements InstanceProvider {
    public final int variant;
    public final InstanceProvider firstProvider;
    public final ValueProvider secondProvider;
    public final InstanceProvider thirdProvider;

    public ServiceProvider(InstanceProvider firstProvider,
                           ValueProvider secondProvider,
                           InstanceProvider thirdProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0: {
                Context context = (Context) ((ContextHolder) firstProvider).context;
                Context2 DB = (Context2) secondProvider.get();
                Settings Settings = (Settings) ((SettingsSupplier) thirdProvider).get();
                return new Config(context, DB, Settings);
            }

            default: {
                Codec codec = new Codec(14);
                Validator validator = new Validator(10);
                HttpCaller restCall = (HttpCaller) ((ClientSupplier) firstProvider).get();
                TokenStore authenticationManager = (TokenStore) ((TokenSupplier) secondProvider).get();
                BoundExecutorImpl boundExecutorImpl = (BoundExecutorImpl) ((BoundExecutorFactory) thirdProvider).get();
                return new NetworkEngine(codec, validator, restCall, authenticationManager, boundExecutorImpl);
            }
        }
    }
}
