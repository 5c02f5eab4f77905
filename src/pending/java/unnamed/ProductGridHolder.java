package unnamed;

public final class ProductGridHolder extends androidx.recyclerview.widget.o {
    public final OrderItemBinding binding;
    public final androidx.fragment.app.m listener;

    public ProductGridHolder(OrderItemBinding binding, ProductGridListener listener) {
        super(binding.root);
        // The listener must not be null.
        KotlinChecks.checkParameterNotNull(listener, "listener");
        this.binding = binding;
        // Stored as androidx.fragment.app.m; any other listener type throws ClassCastException.
        this.listener = (androidx.fragment.app.m)listener;
    }
}
