package hk.com.solderia.backend.message;

/**
 * Marks a screen that shows the messages of one conversation.
 */
public interface IMessage {
}
