// Stand-in for the IM SDK (not served by any registry): element carrying custom bytes.
package com.tencent;

public class TIMCustomElem extends TIMElem {

    private byte[] data = new byte[0];

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
