/*
 * An activity that handles WeChat callbacks through its superclass. It turns the numeric result
 * code into a localized message and reports its lifecycle to a tracing agent. Each lifecycle
 * override notifies the agent and then delegates to the superclass, except onCreate, which
 * delegates first.
 */
package com.mirero.app.wanhui.wxapi;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.mirero.app.wanhui.R;
import com.mirero.sns.wxapi.WeChatActivity;

/**
 * 微信的回调类
 *
 */
@NBSInstrumented
public class WXEntryActivity extends WeChatActivity implements TraceFieldInterface {

    /** 根据微信返回的结果码取得提示文字 */
    @Override
    protected String getResultMessage(int resultCode) {
        // Codes map as follows: -2 gives the cancelled text, -1 the failed text and 0 the success
        // text. Any other value, such as 5, falls to the unknown text.
        String res;
        switch (resultCode) {
        case -2:
            res = getString(R.string.wechat_result_cancelled);
            break;
        case -1:
            res = getString(R.string.wechat_result_failed);
            break;
        case 0:
            res = getString(R.string.wechat_result_success);
            break;
        default:
            res = getString(R.string.wechat_result_unknown);
            break;
        }

        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass creation runs before tracing starts, so its work falls outside the trace.
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());


    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The post-create event is recorded before the superclass handles the callback.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());

        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are both reported under the runtime class name, so the agent can pair
        // each start with the matching stop for this screen.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
