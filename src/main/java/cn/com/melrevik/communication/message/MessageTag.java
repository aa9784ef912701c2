package cn.com.melrevik.communication.message;

import cn.com.melrevik.communication.message.exception.FMCommunicationMessageException;

import java.io.UnsupportedEncodingException;

/**
 * One tag-length-value item of a platform message. Strings are UTF-8, ints 4 bytes big-endian.
 */
public class MessageTag {
    /** Largest value the 2-byte length form can carry. */
    public static final int MAX_LENGTH = 0xFFFF;

    private final byte tag;
    private byte[] value = new byte[0];

    public MessageTag(byte tag) {
        this.tag = tag;
    }

    public byte getTag() {
        return tag;
    }

    public byte[] getBytes() {
        return value;
    }

    public void setBytes(byte[] bytes) throws FMCommunicationMessageException {
        if (bytes == null) {
            bytes = new byte[0];
        }
        if (bytes.length > MAX_LENGTH) {
            throw new FMCommunicationMessageException("tag value too long: " + bytes.length);
        }
        this.value = bytes;
    }

    public void setBytesValue(byte[] bytes) throws FMCommunicationMessageException {
        setBytes(bytes);
    }

    public void setStringValue(String text) throws FMCommunicationMessageException {
        try {
            setBytes(text == null ? new byte[0] : text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new FMCommunicationMessageException("UTF-8 not supported", e);
        }
    }

    public String getStringValue() {
        try {
            return new String(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(value);
        }
    }

    public void setInt(int v) throws FMCommunicationMessageException {
        setBytes(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }

    public void setIntValue(int v) throws FMCommunicationMessageException {
        setInt(v);
    }

    public int getIntValue() {
        int v = 0;
        for (byte b : value) {
            v = (v << 8) | (b & 0xFF);
        }
        return v;
    }
}
