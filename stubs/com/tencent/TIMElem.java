// Stand-in for the IM SDK (not served by any registry): one element of a message.
package com.tencent;

public abstract class TIMElem {

    public abstract TIMElemType getType();
}
