package cn.com.melrevik.script.bean;

import cn.com.melrevik.communication.message.MessageTag;
import cn.com.melrevik.communication.message.exception.FMCommunicationMessageException;
import cn.com.melrevik.script.exception.FMScriptHandleException;

import java.util.ArrayList;
import java.util.List;

/**
 * APDU script sent by the platform. The script tag's value holds the APDUs one after another,
 * each preceded by its length (1 byte below 0x80, else 0x81 + 1 byte or 0x82 + 2 bytes).
 */
public class ScriptRequest {
    private MessageTag scriptTag;
    private final List<ScriptApdu> apdus = new ArrayList<>();

    public void setScriptTag(MessageTag tag) throws FMCommunicationMessageException, FMScriptHandleException {
        parse(tag);
    }

    public MessageTag getScriptTag() {
        return scriptTag;
    }

    public void parse(MessageTag tag) throws FMCommunicationMessageException, FMScriptHandleException {
        if (tag == null) {
            throw new FMCommunicationMessageException("script tag is null");
        }
        byte[] data = tag.getBytes();
        List<ScriptApdu> list = new ArrayList<>();
        int i = 0;
        while (i < data.length) {
            int len = data[i] & 0xFF;
            i++;
            if (len == 0x81 || len == 0x82) {
                int n = len - 0x80;
                if (i + n > data.length) {
                    throw new FMScriptHandleException("truncated script length",
                            FMScriptHandleException.ScriptHandleExceptionType.DATA_INVALID);
                }
                len = 0;
                for (int k = 0; k < n; k++) {
                    len = (len << 8) | (data[i + k] & 0xFF);
                }
                i += n;
            }
            if (len < 4 || i + len > data.length) {
                throw new FMScriptHandleException("bad script apdu at " + i,
                        FMScriptHandleException.ScriptHandleExceptionType.DATA_INVALID);
            }
            byte[] apdu = new byte[len];
            System.arraycopy(data, i, apdu, 0, len);
            list.add(new ScriptApdu(list.size(), apdu));
            i += len;
        }
        this.scriptTag = tag;
        this.apdus.clear();
        this.apdus.addAll(list);
    }

    public List<ScriptApdu> getApdus() {
        return apdus;
    }
}
