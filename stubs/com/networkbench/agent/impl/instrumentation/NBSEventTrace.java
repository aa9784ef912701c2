// Stand-in for the NetworkBench APM agent (not served by any registry): event tracing hooks, all no-ops.
package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;
import android.view.View;

public class NBSEventTrace {

    public static void onClickEvent(View view) {
    }

    public static void onTouchEvent(View view, MotionEvent event) {
    }
}
