/*
 * Handles a tap on one entry of the popup menu built by WebViewHandler.showRightViewPopup. onClick
 * goes through the same trace and dispatch path as the icon listener, and handleClick calls that
 * entry's own JavaScript callback with an empty payload and then dismisses the popup. Each entry
 * gets its own listener, but all of them share the one PopupWindow.
 */
package com.galvalio.o2o.jsbridge;

import android.view.View;
import android.widget.PopupWindow;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.jsbridge.model.message.RightViewModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.jsbridge.api.StringCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PopupItemClickListener implements View.OnClickListener {
    final PopupWindow window;
    final RightViewModel model;
    final WebViewHandler handler;

    PopupItemClickListener(WebViewHandler handler, RightViewModel model, PopupWindow window) {
        this.handler = handler;
        this.model = model;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Object[] args = new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)};
            // 点击经事件切面分发，最终执行 handleClick
            EventDispatcher.getInstance().dispatch(new ViewClickInvoker21(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The page is called first and the popup is dismissed afterwards; the empty callback discards
     * the page's reply, so the popup closes without waiting for it.
     */
    static final void handleClick(PopupItemClickListener listener, View v, JoinPoint point) {
        listener.handler.webView.callHandler(listener.model.getJsCallBack(), "", new StringCallback() {
            @Override
            public void onResult(String result) {
            }
        });
        listener.window.dismiss();
    }

    /**
     * Throws the caught Throwable as it is, whether checked or not, through generic erasure.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initAspect();
    }

    /**
     * Runs once when the class loads, before any click can use joinPoint.
     */
    private static void initAspect() {
        Factory factory = new Factory("WebViewHandler.java", PopupItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.jsbridge.WebViewHandler$28", "android.view.View", "v", "", "void"), 561);
    }
}
