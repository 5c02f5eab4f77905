/*
 * Wraps the upload ticket API so it can be handed around as one object.
 */
package unnamed;

/**
 * A photo order's upload: the ticket calls (register the ticket, send each file under it, commit
 * it into an order) go through this API.
 */
public final class UploadSession {
    public final UploadTicketApi api;

    public UploadSession(UploadTicketApi api) {
        this.api = api;
    }
}
