package cn.com.melrevik.script.bean;

import cn.com.melrevik.communication.message.MessageTag;
import cn.com.melrevik.communication.message.exception.FMCommunicationMessageException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Responses of the APDUs a script ran, in order. The response tags carry the responses in the
 * length-prefixed form of ScriptRequest.
 */
public class ScriptResult {
    /** Tag answering a 0xA0/0xA1 script with the last response only. */
    public static final byte TAG_RESPONSE = (byte) 0xA2;
    /** Tag carrying every response of the script. */
    public static final byte TAG_FULL_RESPONSE = (byte) 0xA3;
    /** Tag answering an extended (0xA1) script: every response with its index. */
    public static final byte TAG_EXTENDED_RESPONSE = (byte) 0xA4;

    private final List<byte[]> responses = new ArrayList<>();

    public void addResponse(byte[] response) {
        responses.add(response);
    }

    public List<byte[]> getResponses() {
        return responses;
    }

    public int getCount() {
        return responses.size();
    }

    public int size() {
        return responses.size();
    }

    public MessageTag toResponseTag() throws FMCommunicationMessageException {
        MessageTag tag = new MessageTag(TAG_RESPONSE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!responses.isEmpty()) {
            writeItem(out, responses.get(responses.size() - 1));
        }
        tag.setBytes(out.toByteArray());
        return tag;
    }

    public MessageTag toFullResponseTag() throws FMCommunicationMessageException {
        MessageTag tag = new MessageTag(TAG_FULL_RESPONSE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] response : responses) {
            writeItem(out, response);
        }
        tag.setBytes(out.toByteArray());
        return tag;
    }

    public MessageTag toExtendedResponseTag() throws FMCommunicationMessageException {
        MessageTag tag = new MessageTag(TAG_EXTENDED_RESPONSE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < responses.size(); i++) {
            out.write(i & 0xFF);
            writeItem(out, responses.get(i));
        }
        tag.setBytes(out.toByteArray());
        return tag;
    }

    private static void writeItem(ByteArrayOutputStream out, byte[] item) {
        int len = item == null ? 0 : item.length;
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
        if (len > 0) {
            out.write(item, 0, len);
        }
    }
}
