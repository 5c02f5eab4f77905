/*
 * Service base that returns no binder, so bindService clients never get a connection; start it
 * instead.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A plain started service: it offers no binding.
 */
public abstract class BaseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
