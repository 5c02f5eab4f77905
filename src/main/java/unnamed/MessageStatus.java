package unnamed;

/**
 * Why a stored message was given up on.
 */
public enum MessageStatus {
    /** It stayed unsent past the store's age limit. */
    MESSAGE_TOO_OLD
}
