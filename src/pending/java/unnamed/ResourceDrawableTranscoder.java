/*
 * Uses one Resources object both to build ResourceUriLoader instances with the shared UnitLoader
 * and to wrap decoded resources as LazyDrawableResource.
 */
package unnamed;

import android.content.res.Resources;

public final class ResourceDrawableTranscoder implements ResourceConverter, LoaderFactory {
    public final Resources resources;

    public ResourceDrawableTranscoder(Resources resources) {
        this.resources = resources;
    }

    @Override
    public LoaderInstance createDecoder(LoaderRegistry options) {
        UnitLoader pool = UnitLoader.INSTANCE;
        return new ResourceUriLoader(this.resources, pool);
    }

    @Override
    public SizedSupplier transcode(SizedSupplier resource, DecodeOptions options) {
        // A null resource gives null back instead of a wrapper.
        if (resource == null) {
            return null;
        }
        return new LazyDrawableResource(this.resources, resource);
    }
}
