/*
 * Model loader whose accepted model type is fixed by type: 0 takes byte arrays, 1 takes strings, 2
 * takes files and any other value takes ImageUrl. buildLoadData pairs a cache key with a fetcher
 * built from the stored factory, whose class must match the same type or the cast fails.
 */
package unnamed;

import java.io.File;

public final class MultiTypeModelLoader implements ModelLoader {

    public final int type;

    public final Object factory;

    public MultiTypeModelLoader(int type, Object factory) {
        this.type = type;
        this.factory = factory;
    }

    @Override // unnamed.ModelLoader
    public final boolean handles(Object obj) {
        // The casts reject a model of the wrong type with ClassCastException rather than returning
        // false. Only type 1 filters by value, accepting text that starts with data:image, such as
        // data:image/png;base64,... .
        switch (this.type) {
            case 0:
                byte[] bytes = (byte[]) obj;
                return true;
            case 1:
                return obj.toString().startsWith("data:image");
            case 2:
                File file = (File) obj;
                return true;
            default:
                ImageUrl url = (ImageUrl) obj;
                return true;
        }
    }

    @Override // unnamed.ModelLoader
    public final LoadData buildLoadData(Object obj, int i, int i2, DecodeOptions decodeOptions) {
        // For types 0 to 2 the cache key wraps the model in ObjectKey; an ImageUrl is used as its
        // own key.
        switch (this.type) {
            case 0:
                byte[] bytes = (byte[]) obj;
                return new LoadData(new ObjectKey(bytes), new ByteArrayFetcher(1, bytes, (ByteDeserializer) this.factory));
            case 1:
                return new LoadData(new ObjectKey(obj), new ModelFetcher(0, obj.toString(), (DataUriOpener) this.factory));
            case 2:
                File file = (File) obj;
                return new LoadData(new ObjectKey(file), new ModelFetcher(1, file, (FileOpener) this.factory));
            default:
                ImageUrl url = (ImageUrl) obj;
                return new LoadData(url, new HttpUrlFetcher((HttpClient) this.factory, url));
        }
    }
}
