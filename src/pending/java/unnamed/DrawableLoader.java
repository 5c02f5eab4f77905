/*
 * Acts as a drawable source, a loader factory and a metadata loader over one Context. The
 * constructor's mode decides what createLoader returns: 0 wraps this object in a ResourceIdLoader,
 * 2 builds a UriLoader, and any other value wraps the Integer-to-InputStream loader taken from the
 * registry. That includes the 1 set by the one-argument constructor. loadData hands its work to a
 * DispatchRunnable running on a one-thread background executor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Opens {@link Drawable}s by resource id, builds loaders for them depending on {@link #mode}
 * and loads emoji metadata on a single background thread.
 */
public final class DrawableLoader implements LoaderFactory, DrawableSource, MetadataLoader {
    public final int mode;

    public final Context context;

    public DrawableLoader(Context context) {
        this.mode = 1;

        // Stores the application context, which is not tied to the lifetime of the Context passed
        // in.
        this.context = context.getApplicationContext();
    }

    public DrawableLoader(Context context, int i) {
        this.mode = i;

        this.context = context;
    }

    @Override
    public Class getResourceClass() {
        return Drawable.class;
    }
    @Override
    public void recycle(Object obj) {
        // There is nothing to release; the cast only throws ClassCastException for an object that
        // is not a Drawable.
        Drawable drawable = (Drawable) obj;
    }
    @Override
    public void loadData(SchedulerHub onComplete) {
        final NamedThreadFactory threadFactory =
                new NamedThreadFactory("EmojiCompatInitializer", 0);
        // With zero core threads and an unbounded queue, tasks wait in the queue and run one at a
        // time on at most one thread. Because core timeout is allowed, that thread ends after 15
        // idle seconds.
        final ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(
                        /* corePoolSize= */ 0,
                        /* maximumPoolSize= */ 1,
                        /* keepAliveTime= */ 15,
                        TimeUnit.SECONDS,
                        new LinkedBlockingDeque<Runnable>(),
                        threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new DispatchRunnable(this, onComplete, threadPoolExecutor, 6));
    }
    @Override
    public Object loadDrawable(Resources resources, int value, Resources.Theme theme) {
        Context context = this.context;
        // The resources argument is ignored; the stored context supplies both context arguments.
        return ResourceDrawables.getDrawable(context, context, value, theme);
    }
    @Override
    public DataLoader createLoader(LoaderRegistry factory) {
        switch (this.mode) {
            case 0:
                Context context = this.context;
                return new ResourceIdLoader(context, this);
            case 2:
                return new UriLoader(this.context, 0);
            default:
                DataLoader multiModelLoader = factory.build(Integer.class, InputStream.class);
                Context context2 = this.context;
                return new ResourceIdLoader(context2, multiModelLoader);
        }
    }
}
