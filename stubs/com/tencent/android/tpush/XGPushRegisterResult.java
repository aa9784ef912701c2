// Stand-in for the push SDK (not served by any registry): registration result.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
