package cn.com.melrevik.communication.message;

import cn.com.melrevik.communication.message.exception.FMCommunicationMessageException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Platform message: a 2-byte message code followed by its tags. Each tag is written as tag byte,
 * length (1 byte below 0x80, else 0x81 + 1 byte or 0x82 + 2 bytes) and value.
 */
public class Message {
    private final int code;
    private final List<MessageTag> tags = new ArrayList<>();

    public Message(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * A null tag is skipped.
     */
    public void addTag(MessageTag tag) {
        if (tag != null) {
            tags.add(tag);
        }
    }

    public List<MessageTag> getTags() {
        return tags;
    }

    /**
     * First tag with this id (compared as a byte, so -95 finds 0xA1); null when absent.
     */
    public MessageTag getTag(int tag) {
        byte t = (byte) tag;
        for (MessageTag messageTag : tags) {
            if (messageTag.getTag() == t) {
                return messageTag;
            }
        }
        return null;
    }

    public byte[] toBytes() throws FMCommunicationMessageException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write((code >>> 8) & 0xFF);
        out.write(code & 0xFF);
        for (MessageTag tag : tags) {
            byte[] value = tag.getBytes();
            int len = value.length;
            if (len > MessageTag.MAX_LENGTH) {
                throw new FMCommunicationMessageException("tag value too long: " + len);
            }
            out.write(tag.getTag());
            if (len < 0x80) {
                out.write(len);
            } else if (len <= 0xFF) {
                out.write(0x81);
                out.write(len);
            } else {
                out.write(0x82);
                out.write((len >>> 8) & 0xFF);
                out.write(len & 0xFF);
            }
            out.write(value, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * Reads the tags of body (without the message code) into a message with the given code.
     */
    static Message parse(int code, byte[] body) throws FMCommunicationMessageException {
        if (body == null) {
            throw new FMCommunicationMessageException("message body is null");
        }
        Message message = new Message(code);
        int i = 0;
        while (i < body.length) {
            if (i + 2 > body.length) {
                throw new FMCommunicationMessageException("truncated tag at " + i);
            }
            MessageTag tag = new MessageTag(body[i]);
            int len = body[i + 1] & 0xFF;
            i += 2;
            if (len == 0x81 || len == 0x82) {
                int n = len - 0x80;
                if (i + n > body.length) {
                    throw new FMCommunicationMessageException("truncated length at " + i);
                }
                len = 0;
                for (int k = 0; k < n; k++) {
                    len = (len << 8) | (body[i + k] & 0xFF);
                }
                i += n;
            } else if (len > 0x82) {
                throw new FMCommunicationMessageException("bad length byte " + len);
            }
            if (i + len > body.length) {
                throw new FMCommunicationMessageException("truncated value at " + i);
            }
            byte[] value = new byte[len];
            System.arraycopy(body, i, value, 0, len);
            tag.setBytes(value);
            message.addTag(tag);
            i += len;
        }
        return message;
    }
}
