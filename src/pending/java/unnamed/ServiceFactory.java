/*
 * Provider whose kind chooses what get builds from one wrapped provider. Kinds 0 to 5 read the
 * value field of that provider cast to ValueProvider, so for those kinds it must be a
 * ValueProvider. Any other kind calls the provider's get and wraps the result in a
 * DependentComponent. Kinds 2 and 3 differ only in the key default, PRIMARY or SECONDARY, and the
 * ContextSupplier index, 0 or 1.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements ServiceProvider2 {
    public final int kind;
    public final Provider provider;

    public ServiceFactory(Provider provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {

        switch (this.kind) {
            case 0:
                // Kinds 0, 4 and 5 construct a new object on every call.
                return new SourceComponent((SourceDependency) ((ValueProvider) this.provider).value);
            case 1:
                ContextHolder firebaseApp = (ContextHolder) ((ValueProvider) this.provider).value;
                Intrinsics.q(firebaseApp, "firebaseApp");
                AppInstances instances = AppInstances.INSTANCE;
                return AppInstances.forApp(firebaseApp);
            case 2:
                Context context = (Context) ((ValueProvider) this.provider).value;
                Intrinsics.q(context, "appContext");
                return ByteStrings.create(new FirebaseMessagingKey(KeyDefaults.PRIMARY), new ContextSupplier(context, 0));
            case 3:
                Context context1 = (Context) ((ValueProvider) this.provider).value;
                Intrinsics.q(context1, "appContext");
                return ByteStrings.create(new FirebaseMessagingKey(KeyDefaults.SECONDARY), new ContextSupplier(context1, 1));
            case 4:
                return new ContextComponent((Context) ((ValueProvider) this.provider).value);
            case 5:
                return new ContextModule((Context) ((ValueProvider) this.provider).value);
            default:
                return new DependentComponent((ProvidedDependency) this.provider.get());
        }
    }
}
