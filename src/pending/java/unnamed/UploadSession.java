package unnamed;

/**
 * A photo order's upload: the ticket API its register, file and commit calls go through.
 */
public final class UploadSession {
    public final UploadTicketApi api;

    public UploadSession(UploadTicketApi api) {
        this.api = api;
    }
}
