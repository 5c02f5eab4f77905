/*
 * Copies two view ids from the generated R class into constants.
 */
package unnamed;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int touch_interceptor_layout;
    public static final int webView;

    static {
        touch_interceptor_layout = R.id.touch_interceptor_layout;
        webView = R.id.webView;
    }
}
