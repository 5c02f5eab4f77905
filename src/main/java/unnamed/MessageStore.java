/*
 * One write operation keyed by an int id, with a status and message text.
 */
package unnamed;

/**
 * Keeps a record of messages: each one by id, with its status and text.
 */
public interface MessageStore {
    void insertMessage(int id, MessageStatus status, String message);
}
