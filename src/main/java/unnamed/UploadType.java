/*
 * A single constant, so code switching on it has only PHOTO_ORDER to handle.
 */
package unnamed;

/**
 * What an upload ticket is for; the server keeps it with the ticket and reports it back. Photo
 * orders are the only uploads the app makes.
 */
public enum UploadType {
    PHOTO_ORDER
}
