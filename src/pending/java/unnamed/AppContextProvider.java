/*
 * Serves several loader and factory roles from one Android Context. It opens raw resources as
 * InputStreams and closes them, picks a data loader by mode, builds a SQLite helper from a
 * configuration holder, wires a RuntimeComponent object graph, and answers package-manager and
 * instant-app queries. Most methods read the context field, so it must be set before
 * buildComponent, createConfiguration or the package queries run. It can be set through the
 * two-argument constructor or by assigning the public field. getMimeType is static and needs no
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Binder;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public final class AppContextProvider implements DataLoaderFactory, RawResourceOpener, DatabaseHelperFactory {
  /**
   * Selects the loader returned by createDataFetcher: 2 gives a ContextDataLoader, and any other
   * value gives an IndexedDataLoader.
   */
  public final int mode;
  public Context context;

  /**
   * Leaves context null and mode at 1, so the caller must assign context before using any
   * context-based method.
   */
  public AppContextProvider() {
    this.mode = 1;
  }

  /**
   * Never returns null: a null name, a name without a dot or an unrecognised extension all yield
   * text/plain.
   */
  public static String getMimeType(String file) {
    String str = null;
    if (file == null) {
      return "text/plain";
    }
    // The platform's name-based guess wins, and the extension table below is consulted only when
    // that guess is null.
    String contentType = URLConnection.guessContentTypeFromName(file);
    if (contentType != null) {
      str = contentType;
    } else {
      // Only the text after the last dot counts, and it is lower-cased. For example, "clip.tar.GZ"
      // maps through "gz" to application/gzip when the platform guess is null, while "file." gives
      // an empty extension and falls through to text/plain.
      int dotNdx = file.lastIndexOf('.');
      if (dotNdx != -1) {
        String extension =
            file.substring(dotNdx + 1).toLowerCase();
        switch (extension) {
          case "apng": {
            str = "image/apng";
          }
          break;

          case "flac": {
            str = "audio/flac";
          }
          break;

          case "bmp": {
            str = "image/bmp";
          }
          break;

          case "mjs":
          case "js": {
            str = "text/javascript";
          }
          break;

          case "tif":
          case "tiff": {
            str = "image/tiff";
          }
          break;

          case "mht":
          case "mhtml": {
            str = "multipart/related";
          }
          break;

          case "m4v":
          case "mp4": {
            str = "video/mp4";
          }
          break;

          case "png": {
            str = "image/png";
          }
          break;

          case "m4a": {
            str = "audio/x-m4a";
          }
          break;

          case "opus":
          case "oga":
          case "ogg": {
            str = "audio/ogg";
          }
          break;

          case "svg":
          case "svgz": {
            str = "image/svg+xml";
          }
          break;

          case "jfif":
          case "jpg":
          case "pjp":
          case "pjpeg":
          case "jpeg": {
            str = "image/jpeg";
          }
          break;

          case "ogv":
          case "ogm": {
            str = "video/ogg";
          }
          break;

          case "webm": {
            str = "video/webm";
          }
          break;

          case "zip": {
            str = "application/zip";
          }
          break;

          case "ico": {
            str = "image/x-icon";
          }
          break;

          case "gz":
          case "tgz": {
            str = "application/gzip";
          }
          break;

          case "mpeg":
          case "mpg": {
            str = "video/mpeg";
          }
          break;

          case "mp3": {
            str = "audio/mpeg";
          }
          break;

          case "wasm": {
            str = "application/wasm";
          }
          break;

          case "html":
          case "htm":
          case "ehtml":
          case "shtm":
          case "shtml": {
            str = "text/html";
          }
          break;
          case "json": {
            str = "application/json";
          }
          break;
          case "pdf": {
            str = "application/pdf";
          }
          break;
          case "wav": {
            str = "audio/wav";
          }
          break;
          case "webp": {
            str = "image/webp";
          }
          break;
          case "xml": {
            str = "text/xml";
          }
          break;
          case "css": {
            str = "text/css";
          }
          break;

          case "xht":
          case "xhtm":
          case "xhtml": {
            str = "application/xhtml+xml";
          }
          break;

          case "gif": {
            str = "image/gif";
          }
          break;

          case "woff": {
            str = "application/font-woff";
          }
          break;
        }
      }
    }
    if (str == null) {
      return "text/plain";
    }
    return str;
  }

  @Override
  public Class getDataClass() {
    return InputStream.class;
  }

  /**
   * Expects the InputStream produced by loadResource; any other object fails the cast with
   * ClassCastException.
   */
  @Override
  public void close2(Object data) throws IOException {
    ((InputStream) data).close();
  }

  /**
   * Wires the graph bottom-up. A kind-3 SwitchingFactory over the context is the root that the
   * wrapper, derived and store factories build on. The same storeProvider reference is passed into
   * several slots of the service factory and all three stage factories, so they share one
   * instance. Finally, a kind-1 ServiceProvider combines the three stages into rootProvider.
   */
  public RuntimeComponent buildComponent() {
    Context context = this.context;
    if (context != null) {
      RuntimeComponent component = new RuntimeComponent();
      component.defaultProvider = CachedProviders.cached(BaseFactory.INSTANCE);
      SwitchingFactory contextFactory = new SwitchingFactory(3, context);
      component.contextFactory = contextFactory;
      SwitchingFactory wrapperFactory = new SwitchingFactory(0, contextFactory);
      component.creationProvider = CachedProviders.cached(new CompositeFactory(contextFactory, wrapperFactory, 0));
      SwitchingFactory sourceFactory = component.contextFactory;
      // Stored on the component first because it is read back from there when storeProvider is
      // built.
      component.derivedFactory = new SwitchingFactory(2, sourceFactory);
      ValueProvider derivedProvider =
          CachedProviders.cached(new SwitchingFactory(1, sourceFactory));
      SwitchingFactory derivedFactory = component.derivedFactory;
      ValueProvider storeProvider = CachedProviders.cached(new CompositeFactory(derivedFactory, derivedProvider, 1));
      component.storeProvider = storeProvider;
      SimpleFactory simpleFactory = new SimpleFactory(1);
      SwitchingFactory ownerFactory = component.contextFactory;
      ServiceProvider serviceProvider = new ServiceProvider(ownerFactory, storeProvider, simpleFactory, 0);
      ValueProvider provider = component.defaultProvider;
      ValueProvider provider2 = component.creationProvider;
      FirstStageFactory firstStage = new FirstStageFactory(provider, provider2, serviceProvider, storeProvider, storeProvider);
      SecondStageFactory secondStage =
          new SecondStageFactory(ownerFactory, provider2, storeProvider, serviceProvider, provider, storeProvider, storeProvider);
      ThirdStageFactory thirdStage =
          new ThirdStageFactory(provider, storeProvider, serviceProvider, storeProvider);
      component.rootProvider = CachedProviders.cached(new ServiceProvider(firstStage, secondStage, thirdStage, 1));
      return component;
    }
    // Reached only when context is null.
    throw new IllegalStateException(
        Context.class.getCanonicalName() + " must be set");
  }

  /**
   * The theme is ignored, and the returned stream is left open for the caller, who closes it
   * through close2.
   */
  @Override
  public Object loadResource(Resources resources, int id, Resources.Theme theme) {
    return resources.openRawResource(id);
  }

  /**
   * Takes the flag first and the package name second, the reverse of
   * PackageManager.getApplicationInfo. NameNotFoundException propagates unchanged.
   */
  public ApplicationInfo getApplicationInfo2(int flag, String name)
      throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager().getApplicationInfo(name, flag);
  }

  /**
   * Checks the callback, then the context, then a non-empty name, and throws
   * IllegalArgumentException at the first one missing.
   */
  @Override
  public DatabaseHelper createConfiguration(ConfigHolder config) {
    DatabaseCallback callback = (DatabaseCallback) config.owner;
    if (callback != null) {
      Context context = this.context;
      if (context != null) {
        String name = (String) config.cachedValue;
        if (!TextUtils.isEmpty(name)) {
          // A fresh holder is built from this provider's context, the name and the callback, with
          // the flag set to true. Its fields are then read back as the helper's arguments.
          ConfigHolder noBackupConfig =
              new ConfigHolder(context, name, callback, true);
          Context context2 = (Context) noBackupConfig.key;
          return new SqliteDatabaseHelper(context2,
              (String) noBackupConfig.cachedValue,
              (DatabaseCallback) noBackupConfig.owner,
              noBackupConfig.initialized);
        }
        throw new IllegalArgumentException(
            "Must set a non-null database name to a configuration that uses the no backup directory.");
      }
      throw new IllegalArgumentException(
          "Must set a non-null context to create the configuration.");
    }
    throw new IllegalArgumentException(
        "Must set a callback to create the configuration.");
  }


  /**
   * Uses the same argument order as getApplicationInfo2: flag first, package name second.
   */
  public PackageInfo getPackageInfo2(int flag, String name)
      throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager().getPackageInfo(name, flag);
  }

  public AppContextProvider(Context context, int i) {
    this.mode = i;
    this.context = context;
  }

  /**
   * With the no-argument constructor's mode 1 this takes the default branch and yields
   * IndexedDataLoader(context, 1). Mode 2 passes this provider itself to the ContextDataLoader.
   */
  @Override
  public DataLoader createDataFetcher(LoaderRegistry registry) {
    switch(this.mode) {
      case 2:
        return new ContextDataLoader(this.context, this);
      default:
        return new IndexedDataLoader(this.context, 1);
    }
  }

  /**
   * Outside a binder transaction, Binder.getCallingUid returns this process's own uid, so the
   * first branch then checks whether this app itself is an instant app.
   */
  public boolean isCallerInstantApp() {
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return PlatformUtils.isInstantApp(this.context);
    }
    // For another caller the answer needs the platform's instant-app query, and the result is
    // false wherever SdkChecks reports that query as unsupported.
    if (!SdkChecks.supportsInstantAppQuery()) {
      return false;
    }
    String name = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
    // A uid that resolves to no name counts as not instant.
    if (name != null) {
      return this.context.getPackageManager().isInstantApp(name);
    }
    return false;
  }
}
