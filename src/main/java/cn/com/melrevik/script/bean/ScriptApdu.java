package cn.com.melrevik.script.bean;

/**
 * One command APDU of a script, with its place in the script.
 */
public class ScriptApdu {
    private final int index;
    private final byte[] apdu;

    public ScriptApdu(int index, byte[] apdu) {
        this.index = index;
        this.apdu = apdu;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getApdu() {
        return apdu;
    }
}
