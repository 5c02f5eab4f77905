/*
 * A one-method callback that receives an Intent delivered to the app.
 */
package unnamed;

import android.content.Intent;

/**
 * Handles one delivered intent (e.g. finishing the work started for it).
 */
public interface IntentHandler {

    void handle(Intent intent);
}
