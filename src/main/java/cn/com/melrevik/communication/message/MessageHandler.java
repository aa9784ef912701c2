package cn.com.melrevik.communication.message;

import cn.com.melrevik.communication.message.exception.FMCommunicationMessageException;

import java.util.Arrays;

/**
 * Builds and parses platform messages.
 */
public class MessageHandler {

    public Message createMessage(int code) {
        return new Message(code);
    }

    public MessageTag createTag(byte tag) throws FMCommunicationMessageException {
        return new MessageTag(tag);
    }

    /**
     * A full platform reply: its first 2 bytes are the code, the rest the tags.
     */
    public Message parseMessage(byte[] data) throws FMCommunicationMessageException {
        if (data == null || data.length < 2) {
            throw new FMCommunicationMessageException("message shorter than its code");
        }
        int code = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        return Message.parse(code, Arrays.copyOfRange(data, 2, data.length));
    }

    /**
     * The tags of a reply whose code was already taken off.
     */
    public Message parseMessage(int code, byte[] body) throws FMCommunicationMessageException {
        return Message.parse(code, body);
    }

    public Message parseTypedMessage(int code, byte[] body) throws FMCommunicationMessageException {
        return Message.parse(code, body);
    }
}
