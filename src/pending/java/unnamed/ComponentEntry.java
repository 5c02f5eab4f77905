/*
 * Immutable holder that ties a ComponentConfig and a CustomTabsCallbackStub to a ComponentName,
 * keeping the references passed in.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentEntry {
    public final ComponentConfig config;
    public final CustomTabsCallbackStub handler;
    public final ComponentName component;

    public ComponentEntry(ComponentConfig config, CustomTabsCallbackStub handler,
                          ComponentName component) {
        this.config = config;
        this.handler = handler;
        this.component = component;
    }
}
