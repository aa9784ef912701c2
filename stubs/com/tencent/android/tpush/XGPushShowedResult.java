// Stand-in for the push SDK (not served by any registry): notification result.
package com.tencent.android.tpush;

public class XGPushShowedResult {

    private String customContent = "";

    public String getCustomContent() {
        return customContent;
    }
}
