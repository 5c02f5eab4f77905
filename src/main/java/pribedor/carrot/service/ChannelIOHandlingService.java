/*
 * Looks up seven services in the shared service locator when the service is created: a
 * broadcaster, an app graph holder, settings, a tag database, the application, a Moshi instance,
 * and the locator itself. All of them are held only in locals inside onCreate.
 */
package pribedor.carrot.service;

import com.squareup.moshi.Moshi;

import java.io.Serializable;

import pribedor.carrot.CarrotApplication;

import unnamed.BaseService;
import unnamed.Broadcaster;
import unnamed.AppGraphHolder;
import unnamed.TagDatabase;
import unnamed.Settings;
import unnamed.AppContext;
import unnamed.ServiceLocator;

public class ChannelIOHandlingService extends BaseService implements Serializable {
  private static final long serialVersionUID = 4678985877189885768L;
  public static final int initialFlag = 0;

  @Override
  public final void onCreate() {
    super.onCreate();
    // The locator is reached through the static AppContext.instance, so the application must
    // already be set there before this service is created.
    ServiceLocator locator = AppContext.instance.application.serviceLocator;
    Broadcaster broadcaster = (Broadcaster) locator.broadcaster.get();
    AppGraphHolder graphHolder = (AppGraphHolder) locator.appGraphProvider.get();
    Settings settings = (Settings) locator.settings.get();
    TagDatabase tagDatabase = (TagDatabase) locator.tagDatabase.get();
    CarrotApplication application = (CarrotApplication) locator.application.get();
    Moshi session = (Moshi) locator.sessionProvider.get();
  }
}
