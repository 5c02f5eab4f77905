/*
 * Factory of model loaders whose kind is fixed by the constructor's int. Code 1 pairs a
 * DataUriOpener with a data-URI loader, and code 2 builds a UrlLoader over a value created at
 * construction. Any other code uses a shared HttpClient with a URL loader, as does the constructor
 * that takes a client.
 */
package unnamed;

public final class ExecutorSupplierFactory implements ModelLoaderFactory {
    /**
     * Created lazily at most once by double-checked locking; volatile makes the finished client
     * visible to every thread.
     */
    public static volatile HttpClient defaultExecutor;

    public int type;

    public final Object value;

    public ExecutorSupplierFactory(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.value = new DataUriOpener(5);
                return;
            case 2:
                this.value = new FirebaseMessagingKey(9);
                return;
            default:
                if (defaultExecutor == null) {
                    synchronized (ExecutorSupplierFactory.class) {
                        if (defaultExecutor == null) {
                            defaultExecutor = new HttpClient();
                        }
                    }
                }
                // Any unmatched code is normalized to 0 so that build takes the HttpClient branch;
                // for example, new ExecutorSupplierFactory(7) ends with type 0.
                this.type = 0;
                this.value = defaultExecutor;
                return;
        }
    }

    @Override // unnamed.ModelLoaderFactory
    public final ModelLoader build(CertificateBuilder certificateBuilder) {
        switch (this.type) {
            case 0:
                // Type 3 makes MultiTypeModelLoader take its default branch, which treats models
                // as ImageUrl and fetches them over this client.
                return new MultiTypeModelLoader(3, (HttpClient) this.value);
            case 1:
                return new MultiTypeModelLoader(1, (DataUriOpener) this.value);
            default:
                return new UrlLoader((FirebaseMessagingKey) this.value);
        }
    }

    public ExecutorSupplierFactory(HttpClient client) {
        this.type = 0;
        this.value = client;
    }
}
