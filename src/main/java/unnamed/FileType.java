/*
 * Two-value tag telling whether a received upload is handled as an image or as a plain file.
 */
package unnamed;

/**
 * Kind of a file received under an upload ticket: an image, or any other file.
 */
public enum FileType {
    IMAGE,
    FILE
}
