/*
 * Resolves a key through the shared provider registry on each invoke: index 0 uses the owner's
 * primary key and any other index its fallback key, both read at call time.
 */
package unnamed;

public final class ProviderInvoker extends LambdaBase implements VoidCallback {
    public final int index;
    public final ProviderOwner owner;

    public ProviderInvoker(ProviderOwner owner, int i) {
        super(0);
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ProviderRegistry.instance.resolve(this.owner.primaryKey);
            default:
                return ProviderRegistry.instance.resolve(this.owner.fallbackKey);
        }
    }
}
