// Stand-in for the push SDK (not served by any registry): pass-through text message.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
