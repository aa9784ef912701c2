package cn.com.melrevik.communication.message.exception;

/**
 * A platform message that cannot be built or parsed.
 */
public class FMCommunicationMessageException extends Exception {

    public FMCommunicationMessageException(String message) {
        super(message);
    }

    public FMCommunicationMessageException(String message, Throwable cause) {
        super(message, cause);
    }
}
