// Stand-in for the IM SDK (not served by any registry): message element kinds.
package com.tencent;

public enum TIMElemType {
    Custom
}
