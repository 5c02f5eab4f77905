// Stand-in for the crash reporter's report transport (not served): the transport context that
// queued reports are sent under.
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;

public final class RequestQueue {
    public final TransportContext request;

    public RequestQueue(TransportContext request) {
        this.request = request;
    }
}
